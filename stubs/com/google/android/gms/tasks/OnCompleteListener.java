// Stand-in for com.google.android.gms.tasks.OnCompleteListener (play-services-tasks).
package com.google.android.gms.tasks;

/** Told when a Task completes, whether it succeeded or failed. */
public interface OnCompleteListener<TResult> {

  void onComplete(Task<TResult> task);
}
