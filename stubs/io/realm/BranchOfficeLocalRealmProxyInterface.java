// Stand-in for io.realm.BranchOfficeLocalRealmProxyInterface, which Realm's annotation processor generates
// for BranchOfficeLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

import co.ralbemex.offrie.data.entity.local.DealLocal;

/**
 * Getter and setter pairs for each stored field of the branch office model, its list of deals
 * included; the interface declares them only.
 */
public interface BranchOfficeLocalRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$description();
    void realmSet$description(String description);
    String realmGet$googlePlaceId();
    void realmSet$googlePlaceId(String googlePlaceId);
    String realmGet$address1();
    void realmSet$address1(String address1);
    String realmGet$address2();
    void realmSet$address2(String address2);
    String realmGet$country();
    void realmSet$country(String country);
    float realmGet$latitude();
    void realmSet$latitude(float latitude);
    float realmGet$longitude();
    void realmSet$longitude(float longitude);
    String realmGet$phone1();
    void realmSet$phone1(String phone1);
    String realmGet$phone2();
    void realmSet$phone2(String phone2);
    String realmGet$schedule();
    void realmSet$schedule(String schedule);
    RealmList<DealLocal> realmGet$deals();
    void realmSet$deals(RealmList<DealLocal> deals);
}
