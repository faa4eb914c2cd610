package co.ralbemex.offrie.ui.listmode.presenter;

import b.a_2;

import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.EventRepository;

public final class ListModePresenter_MembersInjector implements a_2<ListModePresenter> {
  public static a_2<ListModePresenter> create(javax.a.a_2<RealmDealDataStore> realmDealDataStoreProvider, javax.a.a_2<EventRepository> eventRepositoryProvider) {
    return new ListModePresenter_MembersInjector(realmDealDataStoreProvider, eventRepositoryProvider);
  }

  private final javax.a.a_2<RealmDealDataStore> realmDealDataStoreProvider;
  private final javax.a.a_2<EventRepository> eventRepositoryProvider;

  public ListModePresenter_MembersInjector(javax.a.a_2<RealmDealDataStore> realmDealDataStoreProvider, javax.a.a_2<EventRepository> eventRepositoryProvider) {
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public void injectMembers(ListModePresenter instance) {
    // Only the base-class fields are set. The repository must already have come through the
    // constructor, so this cannot build a usable presenter by itself.
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
  }
}
