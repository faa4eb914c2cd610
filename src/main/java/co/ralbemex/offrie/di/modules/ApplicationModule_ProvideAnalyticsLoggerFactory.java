/*
 * Binds AnalyticsLogger to whatever ApplicationModule.provideAnalyticsLogger returns for a
 * GaLogger taken from the injected provider. get() performs the provider lookup and delegates to
 * the static proxy, which adds the null check.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.analytics.googleanalytics.GaLogger;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsLoggerFactory
    implements Factory<AnalyticsLogger> {
  private final ApplicationModule module;

  private final Provider<GaLogger> gaLoggerProvider;

  public ApplicationModule_ProvideAnalyticsLoggerFactory(
      ApplicationModule module, Provider<GaLogger> gaLoggerProvider) {
    this.module = module;
    this.gaLoggerProvider = gaLoggerProvider;
  }

  @Override
  public AnalyticsLogger get() {
    return proxyProvideAnalyticsLogger(module, gaLoggerProvider.get());
  }

  public static ApplicationModule_ProvideAnalyticsLoggerFactory create(
      ApplicationModule module, Provider<GaLogger> gaLoggerProvider) {
    return new ApplicationModule_ProvideAnalyticsLoggerFactory(module, gaLoggerProvider);
  }

  public static AnalyticsLogger proxyProvideAnalyticsLogger(
      ApplicationModule instance, GaLogger gaLogger) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of injecting null into a dependent class.
    return Preconditions.checkNotNull(
        instance.provideAnalyticsLogger(gaLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
