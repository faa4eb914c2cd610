// Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base): the
// client that the Play services APIs (sign-in, location, awareness) are called through. The
// stand-in APIs run in-process, so connecting always succeeds, in the next main-thread turn.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/** A connection to Google Play services with the APIs it was built with. */
public class GoogleApiClient {

  /** Told when the client connects or its connection is suspended. */
  public interface ConnectionCallbacks {

    int CAUSE_SERVICE_DISCONNECTED = 1;
    int CAUSE_NETWORK_LOST = 2;

    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  /** Told when a connection attempt fails. */
  public interface OnConnectionFailedListener {

    void onConnectionFailed(ConnectionResult result);
  }

  /** Collects the callbacks and APIs of a new client. */
  public static final class Builder {

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
    private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
    private final List<Api<?>> apis = new ArrayList<>();
    private FragmentActivity autoManageActivity;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
      connectionCallbacks.add(callbacks);
      return this;
    }

    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      failedListeners.add(listener);
      return this;
    }

    public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
      apis.add(api);
      return this;
    }

    public <O extends Api.ApiOptions.HasOptions> Builder addApi(Api<O> api, O options) {
      apis.add(api);
      return this;
    }

    /** The client connects while the activity is started and disconnects when it stops. */
    public Builder enableAutoManage(FragmentActivity activity,
        OnConnectionFailedListener listener) {
      autoManageActivity = activity;
      failedListeners.add(listener);
      return this;
    }

    public GoogleApiClient build() {
      GoogleApiClient client = new GoogleApiClient(this);
      if (autoManageActivity != null) {
        client.manageWith(autoManageActivity);
      }
      return client;
    }
  }

  private final Context context;
  private final List<ConnectionCallbacks> connectionCallbacks;
  private final List<Api<?>> apis;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private boolean connecting;
  private boolean connected;

  private GoogleApiClient(Builder builder) {
    context = builder.context;
    connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
    apis = new ArrayList<>(builder.apis);
  }

  public Context getContext() {
    return context;
  }

  public boolean hasConnectedApi(Api<?> api) {
    return connected && apis.contains(api);
  }

  /** Connects in the next main-thread turn, then tells the connection callbacks. */
  public void connect() {
    if (connected || connecting) {
      return;
    }
    connecting = true;
    mainHandler.post(() -> {
      if (!connecting) {
        return;
      }
      connecting = false;
      connected = true;
      for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
        callbacks.onConnected(null);
      }
    });
  }

  public void disconnect() {
    connecting = false;
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  public boolean isConnecting() {
    return connecting;
  }

  private void manageWith(final FragmentActivity activity) {
    final Application application = activity.getApplication();
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity created, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity started) {
        if (started == activity) {
          connect();
        }
      }

      @Override
      public void onActivityResumed(Activity resumed) {
      }

      @Override
      public void onActivityPaused(Activity paused) {
      }

      @Override
      public void onActivityStopped(Activity stopped) {
        if (stopped == activity) {
          disconnect();
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
          application.unregisterActivityLifecycleCallbacks(this);
        }
      }
    });
  }
}
