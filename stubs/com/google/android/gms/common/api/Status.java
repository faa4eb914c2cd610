// Stand-in for com.google.android.gms.common.api.Status (play-services-basement): a status code,
// its message and, when the user can fix the cause, the PendingIntent that resolves it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/** Outcome of a Play services call. Code 0 is success; 6 means a resolution is required. */
public final class Status implements Result {

  public static final Status RESULT_SUCCESS = new Status(0);

  private final int statusCode;
  private final String statusMessage;
  private final PendingIntent resolution;

  public Status(int statusCode) {
    this(statusCode, null);
  }

  public Status(int statusCode, String statusMessage) {
    this(statusCode, statusMessage, null);
  }

  public Status(int statusCode, String statusMessage, PendingIntent resolution) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.resolution = resolution;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  /** Codes up to 0 are successes, as Play services counts them. */
  public boolean isSuccess() {
    return statusCode <= 0;
  }

  public boolean hasResolution() {
    return resolution != null;
  }

  public PendingIntent getResolution() {
    return resolution;
  }

  /** Starts the resolution's intent for a result in the activity; nothing when there is none. */
  public void startResolutionForResult(Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if (resolution != null) {
      activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
  }

  @Override
  public Status getStatus() {
    return this;
  }

  @Override
  public String toString() {
    return "Status{statusCode=" + statusCode + ", resolution=" + resolution + "}";
  }
}
