// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks): tasks already
// complete, for the stand-ins whose work is done in-process.
package com.google.android.gms.tasks;

/** Factory of completed tasks. */
public final class Tasks {

  private Tasks() {
  }

  public static <TResult> Task<TResult> forResult(TResult result) {
    TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
    source.setResult(result);
    return source.getTask();
  }

  public static <TResult> Task<TResult> forException(Exception exception) {
    TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
    source.setException(exception);
    return source.getTask();
  }
}
