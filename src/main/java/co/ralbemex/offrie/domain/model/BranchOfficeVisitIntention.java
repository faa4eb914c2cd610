package co.ralbemex.offrie.domain.model;

import java.util.List;

/**
 * The light form of a branch office used to detect visits: where it is and which deal ids it
 * offers. The visit checks remove ids from dealIds, so it must be a mutable list.
 */
public class BranchOfficeVisitIntention {

    private String id;
    private String googlePlaceId;
    private List<String> dealIds;
    /**
     * Boxed, as the backend sends them; a missing coordinate stays null.
     */
    private Float latitude;
    private Float longitude;

    public List<String> getDealIds() {
        return dealIds;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public String getId() {
        return id;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setDealIds(List<String> dealIds) {
        this.dealIds = dealIds;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }
}
