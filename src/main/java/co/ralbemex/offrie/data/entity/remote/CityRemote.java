/*
 * Bean for a city: a text identifier and name plus two LatLngRemote points held as northeast and
 * southwest. Unlike the other remote beans, it carries no Firebase annotations, so identifier is
 * an ordinary property and extra properties are not explicitly ignored.
 */
package co.ralbemex.offrie.data.entity.remote;

public class CityRemote {

    private String identifier;
    private String name;
    private LatLngRemote northeast;
    private LatLngRemote southwest;

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public LatLngRemote getNortheast() {
        return northeast;
    }

    public LatLngRemote getSouthwest() {
        return southwest;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNortheast(LatLngRemote northeast) {
        this.northeast = northeast;
    }

    public void setSouthwest(LatLngRemote southwest) {
        this.southwest = southwest;
    }

}
