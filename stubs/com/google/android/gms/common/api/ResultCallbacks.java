// Stand-in for com.google.android.gms.common.api.ResultCallbacks (play-services-basement): a
// ResultCallback that splits results into success and failure by their Status.
package com.google.android.gms.common.api;

/** Routes a result to onSuccess or, when its status is not a success, to onFailure. */
public abstract class ResultCallbacks<R extends Result> implements ResultCallback<R> {

  public abstract void onSuccess(R result);

  public abstract void onFailure(Status status);

  @Override
  public final void onResult(R result) {
    Status status = result.getStatus();
    if (status.isSuccess()) {
      onSuccess(result);
    } else {
      onFailure(status);
    }
  }
}
