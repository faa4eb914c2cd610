/*
 * Builds ListModePresenter instances. get() constructs a presenter with a DealRepository from its
 * provider, then sets the inherited store and event repository fields through
 * AbstractDealPresenter_MembersInjector, so the presenter it returns has all three dependencies.
 * newListModePresenter uses only the constructor and leaves realmDealDataStore and eventRepository
 * null.
 */
package co.ralbemex.offrie.ui.listmode.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;

import javax.inject.Provider;

public final class ListModePresenter_Factory implements Factory<ListModePresenter> {
  private final Provider<DealRepository> dealRepositoryProvider;
  private final Provider<RealmDealDataStore> realmDealDataStoreProvider;
  private final Provider<EventRepository> eventRepositoryProvider;

  public ListModePresenter_Factory(Provider<DealRepository> dealRepositoryProvider, Provider<RealmDealDataStore> realmDealDataStoreProvider, Provider<EventRepository> eventRepositoryProvider) {
      this.dealRepositoryProvider = dealRepositoryProvider;
      this.realmDealDataStoreProvider = realmDealDataStoreProvider;
      this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public ListModePresenter get() {
    // Constructor injection comes first and field injection after it; each get() asks all three
    // providers again.
    ListModePresenter instance = new ListModePresenter(dealRepositoryProvider.get());
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
    return instance;
  }

  public static ListModePresenter_Factory create(Provider<DealRepository> dealRepositoryProvider, Provider<RealmDealDataStore> realmDealDataStoreProvider, Provider<EventRepository> eventRepositoryProvider) {
    return new ListModePresenter_Factory(dealRepositoryProvider, realmDealDataStoreProvider, eventRepositoryProvider);
  }

  /**
   * The favorite callbacks and log methods need the inherited fields, so a presenter built here
   * must have ListModePresenter_MembersInjector applied before those are used.
   */
  public static ListModePresenter newListModePresenter(DealRepository dealRepository) {  
    return new ListModePresenter(dealRepository);
  }
}
