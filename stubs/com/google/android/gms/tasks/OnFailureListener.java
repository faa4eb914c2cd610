// Stand-in for com.google.android.gms.tasks.OnFailureListener (play-services-tasks).
package com.google.android.gms.tasks;

/** Told the exception of a Task that failed. */
public interface OnFailureListener {

  void onFailure(Exception exception);
}
