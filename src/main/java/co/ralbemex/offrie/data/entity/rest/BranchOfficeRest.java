/*
 * Holds a branch office's address lines, country, place id, numeric id, coordinates, name, phones,
 * schedule and nested deals, with no logic beyond getters and setters. The JSON mapper fills and
 * reads each field only through these accessors.
 */
package co.ralbemex.offrie.data.entity.rest;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A branch office as the backend sends it, with the deals offered there when the query asks for
 * them. Coordinates are boxed, so an absent one stays null.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BranchOfficeRest {

    private String address1;
    private String address2;
    private String country;
    /**
     * Null when the JSON had no array here. The getter hands out this list itself, not a copy.
     */
    private List<DealRest> deals;
    private String googlePlaceId;
    /**
     * A primitive, so it is 0 when the JSON had no id, and it is still written as 0.
     */
    private int id;
    /**
     * Held at float precision, so only about seven significant digits survive; for example,
     * 4.6097102 is kept only to about 4.60971.
     */
    private Float latitude;
    private Float longitude;
    private String name;
    private String phone1;
    private String phone2;
    /**
     * A single free-form string; nothing here parses it.
     */
    private String schedule;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCountry() {
        return country;
    }

    public List<DealRest> getDeals() {
        return deals;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public int getId() {
        return id;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeals(List<DealRest> deals) {
        this.deals = deals;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
