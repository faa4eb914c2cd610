// Stand-in for io.realm.MerchantLocalRealmProxyInterface, which Realm's annotation processor generates
// for MerchantLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

import co.ralbemex.offrie.data.entity.local.DealLocal;

public interface MerchantLocalRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$logo();
    void realmSet$logo(String logo);
    boolean realmGet$favorite();
    void realmSet$favorite(boolean favorite);
    RealmList<DealLocal> realmGet$deals();
    void realmSet$deals(RealmList<DealLocal> deals);
}
