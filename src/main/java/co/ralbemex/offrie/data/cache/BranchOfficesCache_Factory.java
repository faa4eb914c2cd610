/*
 * Dagger factory that constructs a new BranchOfficesCache on each get call, passing the
 * AgreementsCache obtained from its provider. The static create method wraps a provider into such
 * a factory.
 */
package co.ralbemex.offrie.data.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchOfficesCache_Factory implements Factory<BranchOfficesCache> {
  private final Provider<AgreementsCache> agreementsCacheProvider;

  public BranchOfficesCache_Factory(Provider<AgreementsCache> agreementsCacheProvider) {
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public BranchOfficesCache get() {
    return new BranchOfficesCache(agreementsCacheProvider.get());
  }

  public static BranchOfficesCache_Factory create(Provider<AgreementsCache> agreementsCacheProvider) {
    return new BranchOfficesCache_Factory(agreementsCacheProvider);
  }
}
