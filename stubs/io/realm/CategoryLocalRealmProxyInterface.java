// Stand-in for io.realm.CategoryLocalRealmProxyInterface, which Realm's annotation processor generates
// for CategoryLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

public interface CategoryLocalRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$code();
    void realmSet$code(String code);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$icon();
    void realmSet$icon(String icon);
    String realmGet$mapPin();
    void realmSet$mapPin(String mapPin);
}
