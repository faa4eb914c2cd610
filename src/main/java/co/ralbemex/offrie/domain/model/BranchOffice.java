/*
 * Holds one branch office's data as plain fields, each with a getter and a setter. No method
 * checks or derives a value, so any field never set keeps its Java default: null for text and the
 * deals map, and 0 for the coordinates and the distance. The deals map is stored and returned as
 * the same object, so it is shared with whoever passes it in or reads it.
 */
package co.ralbemex.offrie.domain.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A merchant's branch office, with the deals available there keyed by deal key. Serializable
 * because a Deal, which is serialized whole, holds its branch offices.
 */
public class BranchOffice implements Serializable {

    private String key;
    private String name;
    private String description;
    private String googlePlaceId;
    /**
     * There is no range check on either coordinate; an office whose position was never set sits at
     * 0, 0.
     */
    private double latitude;
    private double longitude;
    /**
     * First address line; the second one is kept apart.
     */
    private String address;
    /**
     * The second address line is stored apart from the first, and nothing here joins the two
     * lines.
     */
    private String address2;
    /**
     * The first phone number only.
     */
    private String phones;
    private String schedule;
    private String country;
    /**
     * The map is null until setDeals is called, so readers must check before they iterate it.
     */
    private Map<String, Deal> deals;
    /**
     * Distance in meters from the user's last location, set when the closest office is looked up.
     */
    private float currentDistanceFromUserLocation;

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns 0 until the setter runs, which looks the same as an office standing exactly at the
     * user's position.
     */
    public float getCurrentDistanceFromUserLocation() {
        return currentDistanceFromUserLocation;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this office.
     */
    public Map<String, Deal> getDeals() {
        return deals;
    }

    public String getDescription() {
        return description;
    }

    public String getGooglePlaceId() {
        return googlePlaceId;
    }

    public String getKey() {
        return key;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhones() {
        return phones;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrentDistanceFromUserLocation(float currentDistanceFromUserLocation) {
        this.currentDistanceFromUserLocation = currentDistanceFromUserLocation;
    }

    /**
     * Keeps the caller's map rather than a copy, so later changes to that map show here.
     */
    public void setDeals(Map<String, Deal> deals) {
        this.deals = deals;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGooglePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
}
