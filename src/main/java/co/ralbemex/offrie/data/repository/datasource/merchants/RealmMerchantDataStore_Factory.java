/*
 * Stateless Dagger factory exposed as one shared INSTANCE. get and newRealmMerchantDataStore each
 * build a new RealmMerchantDataStore, which needs no dependencies because it opens Realm on each
 * call.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import dagger.internal.Factory;

public final class RealmMerchantDataStore_Factory implements Factory<RealmMerchantDataStore> {
  private static final RealmMerchantDataStore_Factory INSTANCE = new RealmMerchantDataStore_Factory();

  @Override
  public RealmMerchantDataStore get() {
    return new RealmMerchantDataStore();
  }

  public static RealmMerchantDataStore_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link RealmMerchantDataStore#RealmMerchantDataStore() RealmMerchantDataStore} */
  public static RealmMerchantDataStore newRealmMerchantDataStore() {
    return new RealmMerchantDataStore();
  }
}
