/*
 * Dagger factory for OffrieEventRepository: get() resolves the event holder from its provider and
 * calls the package-private constructor, which code in other packages cannot reach directly.
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.events.EventDataStoreHolder;

import javax.inject.Provider;

public final class OffrieEventRepository_Factory implements Factory<OffrieEventRepository> {
  private final Provider<EventDataStoreHolder> eventDataStoreHolderProvider;

  public OffrieEventRepository_Factory(Provider<EventDataStoreHolder> eventDataStoreHolderProvider) {
    this.eventDataStoreHolderProvider = eventDataStoreHolderProvider;
  }

  @Override
  public OffrieEventRepository get() {
    return new OffrieEventRepository(eventDataStoreHolderProvider.get());
  }

  public static OffrieEventRepository_Factory create(
      Provider<EventDataStoreHolder> eventDataStoreHolderProvider) {
    return new OffrieEventRepository_Factory(eventDataStoreHolderProvider);
  }

  /**
   * Builds from an already resolved holder and skips the provider, returning a new repository on
   * each call.
   */
  public static OffrieEventRepository newOffrieEventRepository(EventDataStoreHolder eventDataStoreHolder) {
    return new OffrieEventRepository(eventDataStoreHolder);
  }
}
