/*
 * Dagger factory for EventRestDataStore. The instance get resolves the EventsApiRestImpl provider
 * on every call, while the static create and newEventRestDataStore helpers build the factory or
 * the store directly.
 */
package co.ralbemex.offrie.data.repository.datasource.events;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.events.EventsApiRestImpl;

import javax.inject.Provider;

public final class EventRestDataStore_Factory implements Factory<EventRestDataStore> {
  private final Provider<EventsApiRestImpl> eventsApiRestProvider;

  public EventRestDataStore_Factory(Provider<EventsApiRestImpl> eventsApiRestProvider) {
    this.eventsApiRestProvider = eventsApiRestProvider;
  }

  @Override
  public EventRestDataStore get() {
    // Each get builds a new store, and this factory keeps no instance of its own.
    EventRestDataStore instance = new EventRestDataStore(eventsApiRestProvider.get());
    return instance;
  }

  public static EventRestDataStore_Factory create(Provider<EventsApiRestImpl> eventsApiRestProvider) {
    return new EventRestDataStore_Factory(eventsApiRestProvider);
  }

  public static EventRestDataStore newEventRestDataStore(EventsApiRestImpl eventsApiRest) {
    return new EventRestDataStore(eventsApiRest);
  }
}
