// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base): tells
// whether Google Play services can be used. Here the Play services stand-ins are always there.
package com.google.android.gms.common;

import android.content.Context;

/** Availability check of Google Play services on this device. */
public class GoogleApiAvailability {

  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  /** {@link ConnectionResult#SUCCESS}: the stand-ins in this build serve every API the app uses. */
  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
