// Stand-in for io.realm.UserLocalRealmProxyInterface, which Realm's annotation processor generates
// for UserLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

public interface UserLocalRealmProxyInterface {
    /**
     * Both list accessors use a raw RealmList in this stub, whereas the interface Realm generates
     * declares the list's element type.
     */
    RealmList realmGet$agreements();
    Boolean realmGet$appNotifications();
    String realmGet$birthdate();
    RealmList realmGet$categories();
    String realmGet$email();
    Boolean realmGet$emailNotifications();
    String realmGet$gender();
    Boolean realmGet$generalNotifications();
    String realmGet$key();
    String realmGet$name();
    String realmGet$phone();
    String realmGet$photoUrl();
    void realmSet$agreements(RealmList agreements);
    void realmSet$appNotifications(Boolean appNotifications);
    void realmSet$birthdate(String birthdate);
    void realmSet$categories(RealmList categories);
    void realmSet$email(String email);
    void realmSet$emailNotifications(Boolean emailNotifications);
    void realmSet$gender(String gender);
    void realmSet$generalNotifications(Boolean generalNotifications);
    void realmSet$key(String key);
    void realmSet$name(String name);
    void realmSet$phone(String phone);
    void realmSet$photoUrl(String photoUrl);
}
