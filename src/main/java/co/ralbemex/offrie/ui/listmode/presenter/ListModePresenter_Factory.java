package co.ralbemex.offrie.ui.listmode.presenter;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;

import javax.a.a_2;

public final class ListModePresenter_Factory implements b_2<ListModePresenter> {
  private final a_2<DealRepository> dealRepositoryProvider;
  private final a_2<RealmDealDataStore> realmDealDataStoreProvider;
  private final a_2<EventRepository> eventRepositoryProvider;

  public ListModePresenter_Factory(a_2<DealRepository> dealRepositoryProvider, a_2<RealmDealDataStore> realmDealDataStoreProvider, a_2<EventRepository> eventRepositoryProvider) {
      this.dealRepositoryProvider = dealRepositoryProvider;
      this.realmDealDataStoreProvider = realmDealDataStoreProvider;
      this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public ListModePresenter get() {
    // The repository goes through the constructor. The two base-class fields are set right after,
    // before the instance is returned.
    ListModePresenter instance = new ListModePresenter(dealRepositoryProvider.get());
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
    return instance;
  }

  public static ListModePresenter_Factory create(a_2<DealRepository> dealRepositoryProvider, a_2<RealmDealDataStore> realmDealDataStoreProvider, a_2<EventRepository> eventRepositoryProvider) {
    return new ListModePresenter_Factory(dealRepositoryProvider, realmDealDataStoreProvider, eventRepositoryProvider);
  }

  /**
   * A presenter made here has realmDealDataStore and eventRepository null until a members injector
   * runs on it.
   */
  public static ListModePresenter newListModePresenter(DealRepository dealRepository) {  
    return new ListModePresenter(dealRepository);
  }
}
