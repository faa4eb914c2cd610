/*
 * Records a planned visit to a branch office as a Realm row keyed by a string: the place id, float
 * coordinates and the ids of the deals involved. Public getters and setters forward to the
 * realmGet$/realmSet$ pairs, so managed objects read and write through Realm.
 */
package co.ralbemex.offrie.data.entity.local;

import io.realm.BranchOfficeVisitIntentionLocalRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BranchOfficeVisitIntentionLocal extends RealmObject implements BranchOfficeVisitIntentionLocalRealmProxyInterface {

    /**
     * No constructor takes the key, so callers call setKey before copying the object into Realm.
     * Realm keeps the key unique among these rows.
     */
    @PrimaryKey
    private String key;
    private String googlePlaceId;
    /**
     * Floats like BranchOfficeLocal's coordinates, so only about seven significant digits survive.
     */
    private float latitude;
    private float longitude;
    /**
     * Stored as plain strings rather than links to DealLocal rows, so deleting a deal does not
     * remove its id from this list. On an unmanaged object the list is null until setDealIds runs.
     */
    private RealmList<String> dealIds;

    public BranchOfficeVisitIntentionLocal() {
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
    public String realmGet$googlePlaceId() {
        return googlePlaceId;
    }

    @Override
    public void realmSet$googlePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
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
    public RealmList<String> realmGet$dealIds() {
        return dealIds;
    }

    @Override
    public void realmSet$dealIds(RealmList<String> dealIds) {
        this.dealIds = dealIds;
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getGooglePlaceId() {
        return realmGet$googlePlaceId();
    }

    public void setGooglePlaceId(String googlePlaceId) {
        realmSet$googlePlaceId(googlePlaceId);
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

    public RealmList<String> getDealIds() {
        return realmGet$dealIds();
    }

    public void setDealIds(RealmList<String> dealIds) {
        realmSet$dealIds(dealIds);
    }
}
