/*
 * Dagger factory that builds a new AgreementsCache on every get call, taking its
 * SharedPreferencesStore from the injected provider at that moment. The static create method only
 * wraps a provider into such a factory.
 */
package co.ralbemex.offrie.data.cache;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class AgreementsCache_Factory implements Factory<AgreementsCache> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public AgreementsCache_Factory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public AgreementsCache get() {
    return new AgreementsCache(sharedPreferencesStoreProvider.get());
  }

  public static AgreementsCache_Factory create(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new AgreementsCache_Factory(sharedPreferencesStoreProvider);
  }
}
