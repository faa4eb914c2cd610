// Stand-in for com.google.android.gms.common.api.PendingResults (play-services-base): makes
// PendingResults for results already known, as the Play services stand-ins produce them.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** Factory of PendingResults. */
public final class PendingResults {

  private PendingResults() {
  }

  /** A PendingResult whose callback gets the given result in the next main-thread turn. */
  public static <R extends Result> PendingResult<R> immediatePendingResult(final R result) {
    return new PendingResult<R>() {
      @Override
      public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
      }

      @Override
      public R await() {
        return result;
      }
    };
  }
}
