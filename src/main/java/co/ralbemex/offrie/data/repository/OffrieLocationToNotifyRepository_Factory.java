/*
 * Dagger factory that creates a new OffrieLocationToNotifyRepository on each get(), resolving the
 * Firebase store from its provider only at that point.
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.locationtonotify.FirebaseLocationToNotifyDataStore;

import javax.inject.Provider;

public final class OffrieLocationToNotifyRepository_Factory implements Factory<OffrieLocationToNotifyRepository> {
  private final Provider<FirebaseLocationToNotifyDataStore> firebaseLocationToNotifyDataStoreProvider;

  public OffrieLocationToNotifyRepository_Factory(
      Provider<FirebaseLocationToNotifyDataStore> firebaseLocationToNotifyDataStoreProvider) {
    this.firebaseLocationToNotifyDataStoreProvider = firebaseLocationToNotifyDataStoreProvider;
  }

  @Override
  public OffrieLocationToNotifyRepository get() {
    return new OffrieLocationToNotifyRepository(firebaseLocationToNotifyDataStoreProvider.get());
  }

  /**
   * Only wraps the provider; no store is resolved until get() is called, so anything the provider
   * does on resolution happens then, not here.
   */
  public static OffrieLocationToNotifyRepository_Factory create(
      Provider<FirebaseLocationToNotifyDataStore> firebaseLocationToNotifyDataStoreProvider) {
    return new OffrieLocationToNotifyRepository_Factory(firebaseLocationToNotifyDataStoreProvider);
  }
}
