// Stand-in for com.google.android.gms.common.api.Result (play-services-basement): the value a
// PendingResult delivers, which always carries a Status.
package com.google.android.gms.common.api;

/** A result of a Play services call. */
public interface Result {

  Status getStatus();
}
