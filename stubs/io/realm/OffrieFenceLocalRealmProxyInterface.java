// Stand-in for io.realm.OffrieFenceLocalRealmProxyInterface, which Realm's annotation processor generates
// for OffrieFenceLocal: the accessor pairs the model implements and Realm's proxy subclass overrides.
package io.realm;

public interface OffrieFenceLocalRealmProxyInterface {
    Boolean realmGet$active();
    Long realmGet$dwellTimeInMillis();
    Integer realmGet$id();
    Double realmGet$latitude();
    Double realmGet$longitude();
    Integer realmGet$maxNotificationsPerDay();
    String realmGet$notificationMessage();
    Double realmGet$radiusInMeters();
    Boolean realmGet$showNotification();
    void realmSet$active(Boolean active);
    void realmSet$dwellTimeInMillis(Long dwellTimeInMillis);
    void realmSet$id(Integer id);
    void realmSet$latitude(Double latitude);
    void realmSet$longitude(Double longitude);
    void realmSet$maxNotificationsPerDay(Integer maxNotificationsPerDay);
    void realmSet$notificationMessage(String notificationMessage);
    void realmSet$radiusInMeters(Double radiusInMeters);
    void realmSet$showNotification(Boolean showNotification);
}
