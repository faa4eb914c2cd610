package co.ralbemex.offrie.data.entity.remote;

/**
 * A city corner as the remote data carries it. Boxed, so a missing coordinate stays null and the
 * city mapper can skip it.
 */
public class LatLngRemote {

    private Float latitude;
    private Float longitude;

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }
}
