// Stand-in for com.google.android.gms.tasks.OnSuccessListener (play-services-tasks).
package com.google.android.gms.tasks;

/** Told the result of a Task that succeeded. */
public interface OnSuccessListener<TResult> {

  void onSuccess(TResult result);
}
