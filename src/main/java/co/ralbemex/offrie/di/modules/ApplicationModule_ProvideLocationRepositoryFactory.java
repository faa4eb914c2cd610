/*
 * Exposes LocationRepository by routing an OffrieLocationRepository from the held provider into
 * ApplicationModule.provideLocationRepository. It returns the result only when that result is
 * non-null.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieLocationRepository;
import co.ralbemex.offrie.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final ApplicationModule module;

  /**
   * Stored unchecked at construction. A null here shows up as a NullPointerException on the first
   * get(), not when the factory is created.
   */
  private final Provider<OffrieLocationRepository> offrieLocationRepositoryProvider;

  public ApplicationModule_ProvideLocationRepositoryFactory(
      ApplicationModule module, Provider<OffrieLocationRepository> offrieLocationRepositoryProvider) {
    this.module = module;
    this.offrieLocationRepositoryProvider = offrieLocationRepositoryProvider;
  }

  public static ApplicationModule_ProvideLocationRepositoryFactory create(
      ApplicationModule module, Provider<OffrieLocationRepository> offrieLocationRepositoryProvider) {
    return new ApplicationModule_ProvideLocationRepositoryFactory(module, offrieLocationRepositoryProvider);
  }

  /**
   * Static variant that takes the module and the repository directly, for use without a factory
   * instance or provider.
   */
  public static LocationRepository proxyProvideLocationRepository(
      ApplicationModule instance, OffrieLocationRepository offrieLocationRepository) {
    return Preconditions.checkNotNull(
        instance.provideLocationRepository(offrieLocationRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationRepository get() {
    // No memoisation here: reuse of one repository across calls comes only from the provider's
    // binding.
    return Preconditions.checkNotNull(
        module.provideLocationRepository(offrieLocationRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
