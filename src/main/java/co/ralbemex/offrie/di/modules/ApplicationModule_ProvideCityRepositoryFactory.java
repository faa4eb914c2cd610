/*
 * Resolves CityRepository by obtaining an OffrieCityRepository from its provider and passing it to
 * ApplicationModule.provideCityRepository, whose result must be non-null. get() carries out the
 * lookup, while the static proxy holds the module call and the null check.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieCityRepository;
import co.ralbemex.offrie.domain.repository.CityRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCityRepositoryFactory
    implements Factory<CityRepository> {
  private final ApplicationModule module;

  /**
   * Fixed at construction and read on each call to get().
   */
  private final Provider<OffrieCityRepository> offrieCityRepositoryProvider;

  public ApplicationModule_ProvideCityRepositoryFactory(
      ApplicationModule module, Provider<OffrieCityRepository> offrieCityRepositoryProvider) {
    this.module = module;
    this.offrieCityRepositoryProvider = offrieCityRepositoryProvider;
  }

  @Override
  public CityRepository get() {
    return proxyProvideCityRepository(module, offrieCityRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideCityRepositoryFactory create(
      ApplicationModule module, Provider<OffrieCityRepository> offrieCityRepositoryProvider) {
    return new ApplicationModule_ProvideCityRepositoryFactory(
        module, offrieCityRepositoryProvider);
  }

  public static CityRepository proxyProvideCityRepository(
      ApplicationModule instance, OffrieCityRepository offrieCityRepository) {
    // checkNotNull hands back the module's value unchanged, or throws NullPointerException with
    // the message below when it is null.
    return Preconditions.checkNotNull(
        instance.provideCityRepository(offrieCityRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
