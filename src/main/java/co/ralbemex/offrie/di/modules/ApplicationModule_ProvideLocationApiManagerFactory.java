/*
 * Supplies LocationApiManager by taking a GoogleLocationApiManager from its provider and passing
 * it through ApplicationModule.provideLocationApiManager, so consumers use the interface rather
 * than the concrete manager. Both get() and the static proxy throw NullPointerException if the
 * module returns null.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.managers.impl.GoogleLocationApiManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationApiManagerFactory implements Factory<LocationApiManager> {
  private final ApplicationModule module;

  /**
   * Typed to the concrete manager. The graph must be able to supply a GoogleLocationApiManager for
   * this binding to resolve.
   */
  private final Provider<GoogleLocationApiManager> googleLocationApiManagerProvider;

  public ApplicationModule_ProvideLocationApiManagerFactory(
      ApplicationModule module, Provider<GoogleLocationApiManager> googleLocationApiManagerProvider) {
    this.module = module;
    this.googleLocationApiManagerProvider = googleLocationApiManagerProvider;
  }

  public static ApplicationModule_ProvideLocationApiManagerFactory create(
      ApplicationModule module, Provider<GoogleLocationApiManager> googleLocationApiManagerProvider) {
    return new ApplicationModule_ProvideLocationApiManagerFactory(module, googleLocationApiManagerProvider);
  }

  public static LocationApiManager proxyProvideLocationApiManager(
      ApplicationModule instance, GoogleLocationApiManager googleLocationApiManager) {
    return Preconditions.checkNotNull(
        instance.provideLocationApiManager(googleLocationApiManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationApiManager get() {
    // The provider runs before the module method, so an exception while building the manager
    // propagates from here unchanged.
    return Preconditions.checkNotNull(
        module.provideLocationApiManager(googleLocationApiManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
