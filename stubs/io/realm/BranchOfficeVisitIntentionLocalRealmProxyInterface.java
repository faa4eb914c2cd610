// Stand-in for io.realm.BranchOfficeVisitIntentionLocalRealmProxyInterface, which Realm's annotation processor generates
// for BranchOfficeVisitIntentionLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

public interface BranchOfficeVisitIntentionLocalRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$googlePlaceId();
    void realmSet$googlePlaceId(String googlePlaceId);
    float realmGet$latitude();
    void realmSet$latitude(float latitude);
    float realmGet$longitude();
    void realmSet$longitude(float longitude);
    RealmList<String> realmGet$dealIds();
    void realmSet$dealIds(RealmList<String> dealIds);
}
