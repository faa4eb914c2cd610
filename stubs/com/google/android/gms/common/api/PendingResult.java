// Stand-in for com.google.android.gms.common.api.PendingResult (play-services-basement): the
// result of a GoogleApiClient call, handed to a ResultCallback on the main thread.
package com.google.android.gms.common.api;

/** A result that a callback receives once it is there. */
public abstract class PendingResult<R extends Result> {

  /** Hands the result to the callback on the main thread, as Play services does. */
  public abstract void setResultCallback(ResultCallback<? super R> callback);

  /** The result, for callers off the main thread that wait for it. */
  public abstract R await();
}
