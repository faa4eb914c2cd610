/*
 * Supplies RealmDealDataStore instances to Dagger through one shared factory, creating a new store
 * on each get() call.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import dagger.internal.Factory;

public final class RealmDealDataStore_Factory implements Factory<RealmDealDataStore> {
  private static final RealmDealDataStore_Factory INSTANCE = new RealmDealDataStore_Factory();

  public static RealmDealDataStore_Factory create() {
    return INSTANCE;
  }

  @Override
  public RealmDealDataStore get() {
    return new RealmDealDataStore();
  }
}
