package co.ralbemex.offrie.data.repository.datasource.awareness;

import b.a.b_2;

import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;

import javax.a.a_2;

/**
 * Each get() builds a new RealmFenceDataStore, using the validator the provider returns at that
 * call.
 */
public final class RealmFenceDataStore_Factory implements b_2<RealmFenceDataStore> {
  private final a_2<FenceCacheValidator> cacheValidatorProvider;

  public RealmFenceDataStore_Factory(a_2<FenceCacheValidator> cacheValidatorProvider) {
    this.cacheValidatorProvider = cacheValidatorProvider;
  }

  @Override
  public RealmFenceDataStore get() {
    return new RealmFenceDataStore(cacheValidatorProvider.get());
  }

  public static RealmFenceDataStore_Factory create(a_2<FenceCacheValidator> cacheValidatorProvider) {
    return new RealmFenceDataStore_Factory(cacheValidatorProvider);
  }

  /**
   * Public route to the package-private constructor for callers that already hold a validator.
   */
  public static RealmFenceDataStore newRealmFenceDataStore(FenceCacheValidator cacheValidator) {
    return new RealmFenceDataStore(cacheValidator);
  }
}
