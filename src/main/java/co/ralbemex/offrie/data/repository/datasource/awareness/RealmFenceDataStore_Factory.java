/*
 * Dagger factory for RealmFenceDataStore, whose constructor is package-private, so the store is
 * built here from a cache-validator provider.
 */
package co.ralbemex.offrie.data.repository.datasource.awareness;

import dagger.internal.Factory;

import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;

import javax.inject.Provider;

public final class RealmFenceDataStore_Factory implements Factory<RealmFenceDataStore> {
  private final Provider<FenceCacheValidator> cacheValidatorProvider;

  public RealmFenceDataStore_Factory(Provider<FenceCacheValidator> cacheValidatorProvider) {
    this.cacheValidatorProvider = cacheValidatorProvider;
  }

  @Override
  public RealmFenceDataStore get() {
    // Builds a new store on each call, taking the validator from the provider each time.
    return new RealmFenceDataStore(cacheValidatorProvider.get());
  }

  public static RealmFenceDataStore_Factory create(Provider<FenceCacheValidator> cacheValidatorProvider) {
    return new RealmFenceDataStore_Factory(cacheValidatorProvider);
  }

  /**
   * Builds a store directly from a given validator, without going through a provider.
   */
  public static RealmFenceDataStore newRealmFenceDataStore(FenceCacheValidator cacheValidator) {
    return new RealmFenceDataStore(cacheValidator);
  }
}
