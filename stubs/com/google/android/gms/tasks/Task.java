// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): the result of an
// asynchronous call of the Firebase and Play services stand-ins. Listeners run on the thread
// that completes the task, or at once when it is already complete (the stand-ins complete
// their tasks in-process, so a caller waiting off the main thread is not blocked).
package com.google.android.gms.tasks;

import android.app.Activity;

/** An operation that completes with a result or an exception. */
public abstract class Task<TResult> {

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  /** The result of a successful task; throws RuntimeExecutionException for a failed one. */
  public abstract TResult getResult();

  public abstract Exception getException();

  public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

  /** As {@link #addOnSuccessListener(OnSuccessListener)}; the activity scopes the listener. */
  public abstract Task<TResult> addOnSuccessListener(Activity activity,
      OnSuccessListener<? super TResult> listener);

  public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

  /** As {@link #addOnFailureListener(OnFailureListener)}; the activity scopes the listener. */
  public abstract Task<TResult> addOnFailureListener(Activity activity,
      OnFailureListener listener);

  public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
