// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks): the
// producer side of a Task, which the Firebase and Play services stand-ins complete.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Owns a Task and completes it once, with a result or an exception. */
public class TaskCompletionSource<TResult> {

  private final CompletableTask<TResult> task = new CompletableTask<>();

  public Task<TResult> getTask() {
    return task;
  }

  public void setResult(TResult result) {
    task.complete(result, null);
  }

  public void setException(Exception exception) {
    task.complete(null, exception);
  }

  /** The Task that this source completes; its listeners wait in order until it does. */
  private static final class CompletableTask<TResult> extends Task<TResult> {

    private final List<OnCompleteListener<TResult>> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    void complete(TResult value, Exception failure) {
      List<OnCompleteListener<TResult>> toRun;
      synchronized (this) {
        if (complete) {
          throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = failure;
        toRun = new ArrayList<>(pending);
        pending.clear();
      }
      for (OnCompleteListener<TResult> listener : toRun) {
        listener.onComplete(this);
      }
    }

    @Override
    public synchronized boolean isComplete() {
      return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
      return complete && exception == null;
    }

    @Override
    public synchronized TResult getResult() {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return result;
    }

    @Override
    public synchronized Exception getException() {
      return exception;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
      return addOnCompleteListener(task -> {
        if (task.isSuccessful()) {
          listener.onSuccess(task.getResult());
        }
      });
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity,
        OnSuccessListener<? super TResult> listener) {
      // The activity is ignored here, so the listener is never removed; Play services drops an
      // activity-scoped listener when that activity stops.
      return addOnSuccessListener(listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
      return addOnCompleteListener(task -> {
        if (!task.isSuccessful()) {
          listener.onFailure(task.getException());
        }
      });
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
      return addOnFailureListener(listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
      synchronized (this) {
        if (!complete) {
          pending.add(listener);
          return this;
        }
      }
      // A listener added to a complete task runs at once on the caller's thread; Play services
      // posts listeners added without an executor to the main thread.
      listener.onComplete(this);
      return this;
    }
  }
}
