/*
 * Supplies the MerchantRepository interface by taking an OffrieMerchantRepository from its
 * provider and handing it to ApplicationModule.provideMerchantRepository. Callers that depend on
 * the interface therefore receive whatever that module method returns for the concrete repository,
 * and get() redoes both steps on each call without keeping the result.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieMerchantRepository;
import co.ralbemex.offrie.domain.repository.MerchantRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMerchantRepositoryFactory implements Factory<MerchantRepository> {
  private final ApplicationModule module;
  private final Provider<OffrieMerchantRepository> offrieMerchantRepositoryProvider;

  public ApplicationModule_ProvideMerchantRepositoryFactory(ApplicationModule module,
      Provider<OffrieMerchantRepository> offrieMerchantRepositoryProvider) {
    this.module = module;
    this.offrieMerchantRepositoryProvider = offrieMerchantRepositoryProvider;
  }

  @Override
  public MerchantRepository get() {
    // checkNotNull returns the repository unchanged when it is present and throws a
    // NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        module.provideMerchantRepository(offrieMerchantRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMerchantRepositoryFactory create(ApplicationModule module,
      Provider<OffrieMerchantRepository> offrieMerchantRepositoryProvider) {
    return new ApplicationModule_ProvideMerchantRepositoryFactory(module, offrieMerchantRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMerchantRepository(OffrieMerchantRepository)}.
   */
  public static MerchantRepository proxyProvideMerchantRepository(ApplicationModule instance, OffrieMerchantRepository offrieMerchantRepository) {
    return Preconditions.checkNotNull(instance.provideMerchantRepository(offrieMerchantRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
