/*
 * Field injector for AbstractDealPresenter. It holds providers for the Realm deal store and the
 * event repository, and on injectMembers takes one instance from each and writes it into the
 * presenter's package-private fields. Its static inject methods are also called directly by
 * ListModePresenter_Factory and ListModePresenter_MembersInjector, so subclasses get the same two
 * fields set the same way.
 */
package co.ralbemex.offrie.ui.listmode.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.EventRepository;

public final class AbstractDealPresenter_MembersInjector implements MembersInjector<AbstractDealPresenter> {
  public static MembersInjector<AbstractDealPresenter> create(javax.inject.Provider<RealmDealDataStore> realmDealDataStoreProvider, javax.inject.Provider<EventRepository> eventRepositoryProvider) {
    return new AbstractDealPresenter_MembersInjector(realmDealDataStoreProvider, eventRepositoryProvider);
  }

  private final javax.inject.Provider<RealmDealDataStore> realmDealDataStoreProvider;
  private final javax.inject.Provider<EventRepository> eventRepositoryProvider;

  public AbstractDealPresenter_MembersInjector(javax.inject.Provider<RealmDealDataStore> realmDealDataStoreProvider, javax.inject.Provider<EventRepository> eventRepositoryProvider) {
  
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public void injectMembers(AbstractDealPresenter instance) {
    // Sets the store first, then the event repository. Each injectMembers call asks both providers
    // again, so whether instances are shared between presenters depends on how the providers are
    // scoped.
    injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
  }

  public static void injectRealmDealDataStore(AbstractDealPresenter instance, RealmDealDataStore realmDealDataStore) {
    // A direct field write, possible because this class sits in the same package as the presenter.
    instance.realmDealDataStore = realmDealDataStore;
  }

  public static void injectEventRepository(AbstractDealPresenter instance, EventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }
}
