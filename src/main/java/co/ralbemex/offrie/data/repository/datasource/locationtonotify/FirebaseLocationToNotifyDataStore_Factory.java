/*
 * Stateless Dagger factory shared as one INSTANCE. Each get constructs a new
 * FirebaseLocationToNotifyDataStore, which looks up its database reference in its constructor.
 */
package co.ralbemex.offrie.data.repository.datasource.locationtonotify;

import dagger.internal.Factory;

public final class FirebaseLocationToNotifyDataStore_Factory implements Factory<FirebaseLocationToNotifyDataStore> {
  private static final FirebaseLocationToNotifyDataStore_Factory INSTANCE = new FirebaseLocationToNotifyDataStore_Factory();

  @Override
  public FirebaseLocationToNotifyDataStore get() {
    return new FirebaseLocationToNotifyDataStore();
  }

  public static FirebaseLocationToNotifyDataStore_Factory create() {
    return INSTANCE;
  }
}
