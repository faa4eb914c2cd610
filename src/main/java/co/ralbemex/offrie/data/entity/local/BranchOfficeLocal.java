/*
 * Stores one branch office as a Realm row keyed by a string: its name, description, place id, two
 * address lines, country, coordinates, two phone numbers, schedule and a list of linked DealLocal
 * rows. Callers use the public getters and setters, which forward to the realmGet$/realmSet$ pair
 * for each field. On a managed object Realm overrides that pair so reads and writes reach the
 * database, while on a new unmanaged object they touch the plain fields. setLocation is the one
 * method that does more than forward, turning a map LatLng into the stored float coordinates.
 */
package co.ralbemex.offrie.data.entity.local;

import com.google.android.gms.maps.model.LatLng;

import io.realm.BranchOfficeLocalRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class BranchOfficeLocal extends RealmObject implements BranchOfficeLocalRealmProxyInterface {

    /**
     * Unique among BranchOfficeLocal rows. A duplicate key clashes with the existing row when
     * copied into Realm, and the key of a managed object cannot be reassigned.
     */
    @PrimaryKey
    private String key;
    private String name;
    private String description;
    private String googlePlaceId;
    private String address1;
    private String address2;
    private String country;
    /**
     * Latitude and longitude are single-precision floats, keeping about seven significant digits;
     * both read 0 until set.
     */
    private float latitude;
    private float longitude;
    private String phone1;
    private String phone2;
    private String schedule;
    /**
     * Each entry is a link to a DealLocal row rather than a copy, and on an unmanaged object the
     * list stays null until setDeals is called. DealLocal.branchOffices points the other way, and
     * nothing in these classes keeps the two lists consistent.
     */
    private RealmList<DealLocal> deals;

    /**
     * Realm builds instances through this public no-argument constructor.
     */
    public BranchOfficeLocal() {
    }

    public BranchOfficeLocal(String key) {
        setKey(key);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$googlePlaceId() {
        return googlePlaceId;
    }

    @Override
    public void realmSet$googlePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
    }

    @Override
    public String realmGet$address1() {
        return address1;
    }

    @Override
    public void realmSet$address1(String address1) {
        this.address1 = address1;
    }

    @Override
    public String realmGet$address2() {
        return address2;
    }

    @Override
    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public float realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(float latitude) {
        this.latitude = latitude;
    }

    @Override
    public float realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public String realmGet$phone1() {
        return phone1;
    }

    @Override
    public void realmSet$phone1(String phone1) {
        this.phone1 = phone1;
    }

    @Override
    public String realmGet$phone2() {
        return phone2;
    }

    @Override
    public void realmSet$phone2(String phone2) {
        this.phone2 = phone2;
    }

    @Override
    public String realmGet$schedule() {
        return schedule;
    }

    @Override
    public void realmSet$schedule(String schedule) {
        this.schedule = schedule;
    }

    @Override
    public RealmList<DealLocal> realmGet$deals() {
        return deals;
    }

    @Override
    public void realmSet$deals(RealmList<DealLocal> deals) {
        this.deals = deals;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getGooglePlaceId() {
        return realmGet$googlePlaceId();
    }

    public void setGooglePlaceId(String googlePlaceId) {
        realmSet$googlePlaceId(googlePlaceId);
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public void setAddress1(String address1) {
        realmSet$address1(address1);
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public void setAddress2(String address2) {
        realmSet$address2(address2);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    /**
     * Narrows each double from the LatLng to float. Near a magnitude of 74 the float step is about
     * 0.0000076 degrees, so a longitude of -74.0721234 is kept as roughly -74.07212. A null
     * location throws NullPointerException before either field is written. Both setters go through
     * realmSet$, so on a managed object this must run inside a write transaction.
     */
    public void setLocation(LatLng location) {
        setLongitude((float) location.longitude);
        setLatitude((float) location.latitude);
    }

    public float getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(float latitude) {
        realmSet$latitude(latitude);
    }

    public float getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(float longitude) {
        realmSet$longitude(longitude);
    }

    public String getPhone1() {
        return realmGet$phone1();
    }

    public void setPhone1(String phone1) {
        realmSet$phone1(phone1);
    }

    public String getPhone2() {
        return realmGet$phone2();
    }

    public void setPhone2(String phone2) {
        realmSet$phone2(phone2);
    }

    public String getSchedule() {
        return realmGet$schedule();
    }

    public void setSchedule(String schedule) {
        realmSet$schedule(schedule);
    }

    /**
     * Returns the RealmList typed only as List, so callers must cast to reach Realm-specific
     * operations; setDeals, by contrast, takes a RealmList.
     */
    public List<DealLocal> getDeals() {
        return realmGet$deals();
    }

    public void setDeals(RealmList<DealLocal> deals) {
        realmSet$deals(deals);
    }
}
