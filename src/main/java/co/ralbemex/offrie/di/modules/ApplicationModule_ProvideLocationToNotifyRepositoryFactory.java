/*
 * Supplies LocationToNotifyRepository by taking an OffrieLocationToNotifyRepository from its
 * provider and passing it to ApplicationModule.provideLocationToNotifyRepository. Construction
 * only stores the two references. All work happens in get() or in the static proxy, and each
 * rejects a null module result with NullPointerException carrying the message shown.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieLocationToNotifyRepository;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationToNotifyRepositoryFactory implements Factory<LocationToNotifyRepository> {
  private final ApplicationModule module;

  private final Provider<OffrieLocationToNotifyRepository> offrieLocationToNotifyRepositoryProvider;

  public ApplicationModule_ProvideLocationToNotifyRepositoryFactory(
      ApplicationModule module, Provider<OffrieLocationToNotifyRepository> offrieLocationToNotifyRepositoryProvider) {
    this.module = module;
    this.offrieLocationToNotifyRepositoryProvider = offrieLocationToNotifyRepositoryProvider;
  }

  /**
   * Adds nothing beyond the constructor: no null checks and no caching.
   */
  public static ApplicationModule_ProvideLocationToNotifyRepositoryFactory create(
      ApplicationModule module, Provider<OffrieLocationToNotifyRepository> offrieLocationToNotifyRepositoryProvider) {
    return new ApplicationModule_ProvideLocationToNotifyRepositoryFactory(module, offrieLocationToNotifyRepositoryProvider);
  }

  public static LocationToNotifyRepository proxyProvideLocationToNotifyRepository(
      ApplicationModule instance, OffrieLocationToNotifyRepository offrieLocationToNotifyRepository) {
    return Preconditions.checkNotNull(
        instance.provideLocationToNotifyRepository(offrieLocationToNotifyRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationToNotifyRepository get() {
    // Steps run in order: resolve the repository, call the module, check for null. An exception in
    // any step ends the call, and each get() repeats all three.
    return Preconditions.checkNotNull(
        module.provideLocationToNotifyRepository(offrieLocationToNotifyRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
