/*
 * Stores a fence in Realm with the same nine values as OffrieFence, keyed by id. Each public
 * getter and setter goes through a realmGet$ or realmSet$ method. For an object managed by Realm,
 * the generated proxy subclass overrides those methods to read and write the database; for an
 * instance made with new, they just read and write the plain fields below.
 */
package co.ralbemex.offrie.awareness.fence.model;

import io.realm.OffrieFenceLocalRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class OffrieFenceLocal extends RealmObject implements OffrieFenceLocalRealmProxyInterface {
  private Boolean active;
  private Long dwellTimeInMillis;
  /**
   * id is the primary key, so two stored fences cannot share the same id value.
   */
  @PrimaryKey
  private Integer id;
  private Double latitude;
  private Double longitude;
  private Integer maxNotificationsPerDay;
  private String notificationMessage;
  private Double radiusInMeters;
  private Boolean showNotification;

  /**
   * This class does not implement RealmObjectProxy, so the check passes only for subclass instances. A plain new
   * OffrieFenceLocal() skips it. Realm also needs this public no-argument constructor.
   */
  public OffrieFenceLocal() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Calling realmGet$ rather than reading the field lets a managed proxy answer from the database.
   * A direct field read would see this object's own field, not the stored value.
   */
  public Boolean getActive() {
    return realmGet$active();
  }

  public Long getDwellTimeInMillis() {
    return realmGet$dwellTimeInMillis();
  }

  public Integer getId() {
    return realmGet$id();
  }

  public Double getLatitude() {
    return realmGet$latitude();
  }

  public Double getLongitude() {
    return realmGet$longitude();
  }

  public Integer getMaxNotificationsPerDay() {
    return realmGet$maxNotificationsPerDay();
  }

  public String getNotificationMessage() {
    return realmGet$notificationMessage();
  }

  public Double getRadiusInMeters() {
    return realmGet$radiusInMeters();
  }

  public Boolean getShowNotification() {
    return realmGet$showNotification();
  }

  /**
   * These methods implement OffrieFenceLocalRealmProxyInterface for unmanaged objects, and their
   * names must keep matching that interface's methods.
   */
  @Override
  public Boolean realmGet$active() {
    return active;
  }

  @Override
  public Long realmGet$dwellTimeInMillis() {
    return dwellTimeInMillis;
  }

  @Override
  public Integer realmGet$id() {
    return id;
  }

  @Override
  public Double realmGet$latitude() {
    return latitude;
  }

  @Override
  public Double realmGet$longitude() {
    return longitude;
  }

  @Override
  public Integer realmGet$maxNotificationsPerDay() {
    return maxNotificationsPerDay;
  }

  @Override
  public String realmGet$notificationMessage() {
    return notificationMessage;
  }

  @Override
  public Double realmGet$radiusInMeters() {
    return radiusInMeters;
  }

  @Override
  public Boolean realmGet$showNotification() {
    return showNotification;
  }

  @Override
  public void realmSet$active(Boolean active) {
    this.active = active;
  }

  @Override
  public void realmSet$dwellTimeInMillis(Long dwellTimeInMillis) {
    this.dwellTimeInMillis = dwellTimeInMillis;
  }

  public void realmSet$id(Integer id) {
    this.id = id;
  }

  @Override
  public void realmSet$latitude(Double latitude) {
    this.latitude = latitude;
  }

  @Override
  public void realmSet$longitude(Double longitude) {
    this.longitude = longitude;
  }

  @Override
  public void realmSet$maxNotificationsPerDay(Integer maxNotificationsPerDay) {
    this.maxNotificationsPerDay = maxNotificationsPerDay;
  }

  @Override
  public void realmSet$notificationMessage(String notificationMessage) {
    this.notificationMessage = notificationMessage;
  }

  @Override
  public void realmSet$radiusInMeters(Double radiusInMeters) {
    this.radiusInMeters = radiusInMeters;
  }

  @Override
  public void realmSet$showNotification(Boolean showNotification) {
    this.showNotification = showNotification;
  }

  /**
   * On a managed object a set writes to the database, which Realm only allows inside a write
   * transaction; on an unmanaged object it only changes the field.
   */
  public void setActive(Boolean active) {
    realmSet$active(active);
  }

  public void setDwellTimeInMillis(Long dwellTimeInMillis) {
    realmSet$dwellTimeInMillis(dwellTimeInMillis);
  }

  /**
   * Setting id on a new object before it is stored decides which primary key it is stored under.
   */
  public void setId(Integer id) {
    realmSet$id(id);
  }

  public void setLatitude(Double latitude) {
    realmSet$latitude(latitude);
  }

  public void setLongitude(Double longitude) {
    realmSet$longitude(longitude);
  }

  public void setMaxNotificationsPerDay(Integer maxNotificationsPerDay) {
    realmSet$maxNotificationsPerDay(maxNotificationsPerDay);
  }

  public void setNotificationMessage(String notificationMessage) {
    realmSet$notificationMessage(notificationMessage);
  }

  public void setRadiusInMeters(Double radiusInMeters) {
    realmSet$radiusInMeters(radiusInMeters);
  }

  public void setShowNotification(Boolean showNotification) {
    realmSet$showNotification(showNotification);
  }
}
