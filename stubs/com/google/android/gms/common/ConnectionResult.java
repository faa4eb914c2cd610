// Stand-in for com.google.android.gms.common.ConnectionResult (play-services-base): the outcome
// of a GoogleApiClient connection, as the stand-in GoogleApiClient reports it.
package com.google.android.gms.common;

/** Result of a connection attempt: a code, and a message when the attempt failed. */
public final class ConnectionResult {

  public static final int SUCCESS = 0;
  public static final int SERVICE_MISSING = 1;

  private final int errorCode;
  private final String errorMessage;

  public ConnectionResult(int errorCode) {
    this(errorCode, null);
  }

  public ConnectionResult(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public boolean isSuccess() {
    return errorCode == SUCCESS;
  }

  @Override
  public String toString() {
    return "ConnectionResult{statusCode=" + errorCode + ", message=" + errorMessage + "}";
  }
}
