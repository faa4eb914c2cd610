/*
 * Supplies CityCloudDataStore instances to Dagger. The store takes no dependencies, so one shared
 * factory is enough, and each get() call still builds a new store.
 */
package co.ralbemex.offrie.data.repository.datasource.city;

import dagger.internal.Factory;

public final class CityCloudDataStore_Factory implements Factory<CityCloudDataStore> {
  private static final CityCloudDataStore_Factory INSTANCE = new CityCloudDataStore_Factory();

  public static CityCloudDataStore_Factory create() {
    return INSTANCE;
  }

  @Override
  public CityCloudDataStore get() {
    return new CityCloudDataStore();
  }

  public static CityCloudDataStore newCityCloudDataStore() {
    return new CityCloudDataStore();
  }
}
