/*
 * Dagger factory that builds an EventDataStoreHolder around an EventRestDataStore. The instance
 * get resolves the provider on each call, create wraps a given provider, and
 * newEventDataStoreHolder builds a holder from a ready store.
 */
package co.ralbemex.offrie.data.repository.datasource.events;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDataStoreHolder_Factory implements Factory<EventDataStoreHolder> {
  private final Provider<EventRestDataStore> eventRestDataStoreProvider;

  public EventDataStoreHolder_Factory(Provider<EventRestDataStore> eventRestDataStoreProvider) {
    this.eventRestDataStoreProvider = eventRestDataStoreProvider;
  }

  @Override
  public EventDataStoreHolder get() {
    // The provider is queried here rather than in the constructor, so the REST store is resolved
    // only when a holder is requested.
    EventDataStoreHolder instance = new EventDataStoreHolder(eventRestDataStoreProvider.get());
    return instance;
  }

  public static EventDataStoreHolder_Factory create(
      Provider<EventRestDataStore> eventRestDataStoreProvider) {
    return new EventDataStoreHolder_Factory(eventRestDataStoreProvider);
  }

  public static EventDataStoreHolder newEventDataStoreHolder(
      EventRestDataStore eventRestDataStore) {
    return new EventDataStoreHolder(eventRestDataStore);
  }
}
