/*
 * Builds InternetStatusListener by handing an Android Context from its provider to
 * ApplicationModule.provideInternetStatusListener. It checks that the result is non-null.
 */
package co.ralbemex.offrie.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInternetStatusListenerFactory implements Factory<InternetStatusListener> {
  private final ApplicationModule module;

  /**
   * Which Context arrives depends on how Context is bound in the graph. This class passes it
   * through unchanged.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideInternetStatusListenerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideInternetStatusListenerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideInternetStatusListenerFactory(module, contextProvider);
  }

  /**
   * Direct path for callers that already have a Context. No provider is involved, but the null
   * check still applies.
   */
  public static InternetStatusListener proxyProvideInternetStatusListener(
      ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideInternetStatusListener(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InternetStatusListener get() {
    // Makes a fresh module call on each get(). Whether a new listener results depends on the
    // module method.
    return Preconditions.checkNotNull(
        module.provideInternetStatusListener(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
