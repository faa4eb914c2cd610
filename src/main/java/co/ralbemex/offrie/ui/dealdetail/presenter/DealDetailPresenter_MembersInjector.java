/*
 * Sets the two fields DealDetailPresenter inherits from AbstractDealPresenter, the Realm deal
 * store and the event repository, on an instance that is already built. Each assignment is
 * delegated to AbstractDealPresenter_MembersInjector.
 */
package co.ralbemex.offrie.ui.dealdetail.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.EventRepository;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractDealPresenter_MembersInjector;

import javax.inject.Provider;

public final class DealDetailPresenter_MembersInjector implements MembersInjector<DealDetailPresenter> {
  private final Provider<RealmDealDataStore> realmDealDataStoreProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public DealDetailPresenter_MembersInjector(
      Provider<RealmDealDataStore> realmDealDataStoreProvider,
      Provider<EventRepository> eventRepositoryProvider) {  
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  /**
   * Each call pulls values from both providers again, so injecting twice may replace the fields
   * with different objects.
   */
  @Override
  public void injectMembers(DealDetailPresenter instance) {
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
  }

  /**
   * Static creation method taking the same two providers as the constructor.
   */
  public static MembersInjector<DealDetailPresenter> create(
      Provider<RealmDealDataStore> realmDealDataStoreProvider,
      Provider<EventRepository> eventRepositoryProvider) {  
    return new DealDetailPresenter_MembersInjector(realmDealDataStoreProvider, eventRepositoryProvider);
  }
}
