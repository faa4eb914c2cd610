/*
 * A Serializable app-side fence holding the same nine values as FenceRest under partly different
 * names. fenceId becomes id, dwellTimeInMills becomes dwellTimeInMillis, notificationsPerDay
 * becomes maxNotificationsPerDay, radius becomes radiusInMeters, defaultNotificationMessage
 * becomes notificationMessage, and showsNotification becomes showNotification. Every field is a
 * boxed number, a Boolean or a String, all Serializable, so default Java serialization covers the
 * whole object. A null field marks a value that was never set.
 */
package co.ralbemex.offrie.awareness.fence.model;

import java.io.Serializable;

/**
 * Unlike FenceRest it carries no JSON annotation, and unlike OffrieFenceLocal it has no Realm base
 * class, so it stays a plain in-memory object.
 */
public class OffrieFence implements Serializable {
  private Boolean active;
  private Long dwellTimeInMillis;
  private Integer id;
  private Double latitude;
  private Double longitude;
  private Integer maxNotificationsPerDay;
  private String notificationMessage;
  private Double radiusInMeters;
  private Boolean showNotification;

  public Boolean getActive() {
    return active;
  }

  public Long getDwellTimeInMillis() {
    return dwellTimeInMillis;
  }

  public Integer getId() {
    return id;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public Integer getMaxNotificationsPerDay() {
    return maxNotificationsPerDay;
  }

  public String getNotificationMessage() {
    return notificationMessage;
  }

  public Double getRadiusInMeters() {
    return radiusInMeters;
  }

  public Boolean getShowNotification() {
    return showNotification;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public void setDwellTimeInMillis(Long dwellTimeInMillis) {
    this.dwellTimeInMillis = dwellTimeInMillis;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setMaxNotificationsPerDay(Integer maxNotificationsPerDay) {
    this.maxNotificationsPerDay = maxNotificationsPerDay;
  }

  public void setNotificationMessage(String notificationMessage) {
    this.notificationMessage = notificationMessage;
  }

  public void setRadiusInMeters(Double radiusInMeters) {
    this.radiusInMeters = radiusInMeters;
  }

  public void setShowNotification(Boolean showNotification) {
    this.showNotification = showNotification;
  }
}
