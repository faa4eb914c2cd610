package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.data.repository.OffrieMerchantRepository;
import co.ralbemex.offrie.domain.repository.MerchantRepository;

import javax.a.a_2;

/**
 * Keeps no MerchantRepository of its own; each get() repeats the provider lookup and the module
 * call.
 */
public final class ApplicationModule_ProvideMerchantRepositoryFactory implements b_2<MerchantRepository> {
  private final ApplicationModule module;
  private final a_2<OffrieMerchantRepository> offrieMerchantRepositoryProvider;

  public ApplicationModule_ProvideMerchantRepositoryFactory(ApplicationModule module,
      a_2<OffrieMerchantRepository> offrieMerchantRepositoryProvider) {
    this.module = module;
    this.offrieMerchantRepositoryProvider = offrieMerchantRepositoryProvider;
  }

  @Override
  public MerchantRepository get() {
    // OffrieMerchantRepository goes in and only the domain-level MerchantRepository type leaves,
    // so the data-layer class stays out of callers' signatures.
    return c_2.a(
        module.provideMerchantRepository(offrieMerchantRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMerchantRepositoryFactory create(ApplicationModule module,
      a_2<OffrieMerchantRepository> offrieMerchantRepositoryProvider) {
    return new ApplicationModule_ProvideMerchantRepositoryFactory(module, offrieMerchantRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMerchantRepository(OffrieMerchantRepository)}.
   */
  public static MerchantRepository proxyProvideMerchantRepository(ApplicationModule instance, OffrieMerchantRepository offrieMerchantRepository) {
    // Same as get() with the repository supplied directly.
    return c_2.a(instance.provideMerchantRepository(offrieMerchantRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
