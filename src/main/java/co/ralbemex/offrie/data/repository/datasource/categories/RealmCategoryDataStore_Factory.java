/*
 * Dagger factory for the dependency-free Realm category store. create() returns one shared
 * factory, while get() builds a new store on every call.
 */
package co.ralbemex.offrie.data.repository.datasource.categories;

import dagger.internal.Factory;

public final class RealmCategoryDataStore_Factory implements Factory<RealmCategoryDataStore> {
  private static final RealmCategoryDataStore_Factory INSTANCE = new RealmCategoryDataStore_Factory();

  @Override
  public RealmCategoryDataStore get() {
    return new RealmCategoryDataStore();
  }

  public static RealmCategoryDataStore_Factory create() {
    return INSTANCE;
  }
}
