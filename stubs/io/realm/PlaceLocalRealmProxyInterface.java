// Stand-in for io.realm.PlaceLocalRealmProxyInterface, which Realm's annotation processor generates
// for PlaceLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

public interface PlaceLocalRealmProxyInterface {
    double realmGet$latitude();
    void realmSet$latitude(double latitude);
    double realmGet$longitude();
    void realmSet$longitude(double longitude);
}
