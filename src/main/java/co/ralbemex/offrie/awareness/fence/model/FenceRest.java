/*
 * A plain data holder for a fence as exchanged in JSON, read and written by
 * FenceRest$$JsonObjectMapper through its getters and setters. All properties are boxed, so a key
 * missing from the JSON or given as null stays null instead of turning into zero or false.
 */
package co.ralbemex.offrie.awareness.fence.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * With private fields, this policy leaves the accessors as the mapper's only route in; the JSON
 * key names match the field names, such as fenceId.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FenceRest {
  private Boolean active;
  private String defaultNotificationMessage;
  /**
   * This name, and the JSON key dwellTimeInMills, use Mills, while OffrieFence spells the matching
   * field dwellTimeInMillis.
   */
  private Long dwellTimeInMills;
  private Integer fenceId;
  private Double latitude;
  private Double longitude;
  private Integer notificationsPerDay;
  private Double radius;
  private Boolean showsNotification;

  public Boolean getActive() {
    return active;
  }

  public String getDefaultNotificationMessage() {
    return defaultNotificationMessage;
  }

  public Long getDwellTimeInMills() {
    return dwellTimeInMills;
  }

  public Integer getFenceId() {
    return fenceId;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public Integer getNotificationsPerDay() {
    return notificationsPerDay;
  }

  public Double getRadius() {
    return radius;
  }

  public Boolean getShowsNotification() {
    return showsNotification;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public void setDefaultNotificationMessage(String defaultNotificationMessage) {
    this.defaultNotificationMessage = defaultNotificationMessage;
  }

  public void setDwellTimeInMills(Long dwellTimeInMills) {
    this.dwellTimeInMills = dwellTimeInMills;
  }

  public void setFenceId(Integer fenceId) {
    this.fenceId = fenceId;
  }

  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  public void setNotificationsPerDay(Integer notificationsPerDay) {
    this.notificationsPerDay = notificationsPerDay;
  }

  public void setRadius(Double radius) {
    this.radius = radius;
  }

  public void setShowsNotification(Boolean showsNotification) {
    this.showsNotification = showsNotification;
  }
}
