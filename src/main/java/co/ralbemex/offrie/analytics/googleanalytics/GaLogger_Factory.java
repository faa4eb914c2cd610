/*
 * A Dagger factory whose get() builds a new GaLogger on each call, using the Context the injected
 * provider returns at that moment.
 */
package co.ralbemex.offrie.analytics.googleanalytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GaLogger_Factory implements Factory<GaLogger> {
  private final Provider<Context> contextProvider;

  public GaLogger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GaLogger_Factory create(Provider<Context> contextProvider) {
    return new GaLogger_Factory(contextProvider);
  }

  @Override
  public GaLogger get() {
    return new GaLogger(contextProvider.get());
  }
}
