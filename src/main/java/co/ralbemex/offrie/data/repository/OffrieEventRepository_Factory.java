package co.ralbemex.offrie.data.repository;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.events.EventDataStoreHolder;

import javax.a.a_2;

/**
 * Needed because the repository constructor is package-private; each get() builds a new instance
 * from the provider's current holder.
 */
public final class OffrieEventRepository_Factory implements b_2<OffrieEventRepository> {
  private final a_2<EventDataStoreHolder> eventDataStoreHolderProvider;

  public OffrieEventRepository_Factory(a_2<EventDataStoreHolder> eventDataStoreHolderProvider) {
    this.eventDataStoreHolderProvider = eventDataStoreHolderProvider;
  }

  @Override
  public OffrieEventRepository get() {
    return new OffrieEventRepository(eventDataStoreHolderProvider.get());
  }

  public static OffrieEventRepository_Factory create(
      a_2<EventDataStoreHolder> eventDataStoreHolderProvider) {
    return new OffrieEventRepository_Factory(eventDataStoreHolderProvider);
  }

  /**
   * Static path for callers that already hold an EventDataStoreHolder and need no provider.
   */
  public static OffrieEventRepository newOffrieEventRepository(EventDataStoreHolder eventDataStoreHolder) {
    return new OffrieEventRepository(eventDataStoreHolder);
  }
}
