package co.ralbemex.offrie.analytics.googleanalytics;

import android.content.Context;

import b.a.b_2;

import javax.a.a_2;

/**
 * Every get() builds a new GaLogger from the Context the provider returns at that moment. That
 * Context must be the OffrieApplication.
 */
public final class GaLogger_Factory implements b_2<GaLogger> {
  private final a_2<Context> contextProvider;

  public GaLogger_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GaLogger_Factory create(a_2<Context> contextProvider) {
    return new GaLogger_Factory(contextProvider);
  }

  @Override
  public GaLogger get() {
    return new GaLogger(contextProvider.get());
  }
}
