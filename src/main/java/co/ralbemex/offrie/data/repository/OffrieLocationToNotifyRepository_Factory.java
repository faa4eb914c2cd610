package co.ralbemex.offrie.data.repository;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.locationtonotify.FirebaseLocationToNotifyDataStore;

import javax.a.a_2;

/**
 * Builds a new repository on each get(), reading the data store from the provider at that moment
 * rather than when the factory is created.
 */
public final class OffrieLocationToNotifyRepository_Factory implements b_2<OffrieLocationToNotifyRepository> {
  private final a_2<FirebaseLocationToNotifyDataStore> firebaseLocationToNotifyDataStoreProvider;

  public OffrieLocationToNotifyRepository_Factory(
      a_2<FirebaseLocationToNotifyDataStore> firebaseLocationToNotifyDataStoreProvider) {
    this.firebaseLocationToNotifyDataStoreProvider = firebaseLocationToNotifyDataStoreProvider;
  }

  @Override
  public OffrieLocationToNotifyRepository get() {
    return new OffrieLocationToNotifyRepository(firebaseLocationToNotifyDataStoreProvider.get());
  }

  public static OffrieLocationToNotifyRepository_Factory create(
      a_2<FirebaseLocationToNotifyDataStore> firebaseLocationToNotifyDataStoreProvider) {
    return new OffrieLocationToNotifyRepository_Factory(firebaseLocationToNotifyDataStoreProvider);
  }
}
