/*
 * Firebase bean for a branch office: address, description, name and place id as text, a nested
 * PlaceRemote location and a map of DealRemote objects. Unknown properties are ignored on read,
 * and the key is kept out of the stored data by @Exclude and must be set separately.
 */
package co.ralbemex.offrie.data.entity.remote;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Map;

@IgnoreExtraProperties
public class BranchOfficeRemote {

    private String address;
    private String description;
    @Exclude
    private String key;
    private String name;
    private String googlePlaceId;
    private PlaceRemote location;
    /**
     * Nested deals keyed by string; null when the stored data has no deals property.
     */
    private Map<String, DealRemote> deals;


    public String getAddress() {
        return address;
    }

    public Map<String, DealRemote> getDeals() {
        return deals;
    }

    public String getDescription() {
        return description;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    @Exclude
    public String getKey() {
        return key;
    }

    public PlaceRemote getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeals(Map<String, DealRemote> deals) {
        this.deals = deals;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The stored property name comes from the setter name, googlePlaceId, not from the underscored
     * parameter.
     */
    public void setGooglePlaceId(String google_place_id) {
        this.googlePlaceId = google_place_id;
    }

    @Exclude
    public void setKey(String key) {
        this.key = key;
    }

    public void setLocation(PlaceRemote location) {
        this.location = location;
    }


    public void setName(String name) {
        this.name = name;
    }


}
