/*
 * Injects ListModePresenter's inherited fields. injectMembers takes one RealmDealDataStore and one
 * EventRepository from its providers and leaves the field writes to
 * AbstractDealPresenter_MembersInjector. It sets no DealRepository, which the presenter receives
 * only through its constructor.
 */
package co.ralbemex.offrie.ui.listmode.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.EventRepository;

public final class ListModePresenter_MembersInjector implements MembersInjector<ListModePresenter> {
  public static MembersInjector<ListModePresenter> create(javax.inject.Provider<RealmDealDataStore> realmDealDataStoreProvider, javax.inject.Provider<EventRepository> eventRepositoryProvider) {
    return new ListModePresenter_MembersInjector(realmDealDataStoreProvider, eventRepositoryProvider);
  }

  private final javax.inject.Provider<RealmDealDataStore> realmDealDataStoreProvider;
  private final javax.inject.Provider<EventRepository> eventRepositoryProvider;

  public ListModePresenter_MembersInjector(javax.inject.Provider<RealmDealDataStore> realmDealDataStoreProvider, javax.inject.Provider<EventRepository> eventRepositoryProvider) {
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public void injectMembers(ListModePresenter instance) {
    // Same order as the factory's get(): the store first, then the event repository.
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
  }
}
