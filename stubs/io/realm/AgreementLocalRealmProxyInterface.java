// Stand-in for io.realm.AgreementLocalRealmProxyInterface, which Realm's annotation processor generates
// for AgreementLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

public interface AgreementLocalRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String key);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$description();
    void realmSet$description(String description);
    String realmGet$iconUrl();
    void realmSet$iconUrl(String iconUrl);
    String realmGet$cardNetwork();
    void realmSet$cardNetwork(String cardNetwork);
    boolean realmGet$associatedToUser();
    void realmSet$associatedToUser(boolean associatedToUser);
}
