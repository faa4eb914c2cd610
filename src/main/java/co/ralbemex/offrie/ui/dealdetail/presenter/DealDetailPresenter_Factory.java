/*
 * Builds a DealDetailPresenter in two steps. First the constructor receives five dependencies.
 * Then the AbstractDealPresenter fields for the Realm deal store and the event repository are set
 * through AbstractDealPresenter_MembersInjector. Each dependency comes from its own Provider at
 * the moment get() is called, so nothing is resolved when the factory itself is created.
 */
package co.ralbemex.offrie.ui.dealdetail.presenter;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.analytics.googleanalytics.GaLogger;
import co.ralbemex.offrie.data.repository.datasource.deals.RealmDealDataStore;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractDealPresenter_MembersInjector;

import javax.inject.Provider;

public final class DealDetailPresenter_Factory implements Factory<DealDetailPresenter> {
  private final Provider<DealRepository> dealRepositoryProvider;

  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<GaLogger> gaLoggerProvider;

  private final Provider<RealmDealDataStore> realmDealDataStoreProvider;

  public DealDetailPresenter_Factory(
      Provider<DealRepository> dealRepositoryProvider,
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<GaLogger> gaLoggerProvider,
      Provider<RealmDealDataStore> realmDealDataStoreProvider) {  
    this.dealRepositoryProvider = dealRepositoryProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.contextProvider = contextProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.gaLoggerProvider = gaLoggerProvider;
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
  }

  /**
   * Field injection happens after construction, so those two superclass fields are still unset
   * while the DealDetailPresenter constructor runs. The event repository Provider is asked twice,
   * once for the constructor and once for the field, and whether both calls return the same object
   * depends on how that Provider is scoped.
   */
  @Override
  public DealDetailPresenter get() {
    DealDetailPresenter instance =
        new DealDetailPresenter(
            dealRepositoryProvider.get(),
            merchantRepositoryProvider.get(),
            contextProvider.get(),
            eventRepositoryProvider.get(),
            gaLoggerProvider.get());
    AbstractDealPresenter_MembersInjector.injectRealmDealDataStore(instance, realmDealDataStoreProvider.get());
    AbstractDealPresenter_MembersInjector.injectEventRepository(instance, eventRepositoryProvider.get());
    return instance;
  }

  /**
   * Static creation method, equivalent to calling the constructor with the same six providers.
   */
  public static DealDetailPresenter_Factory create(
      Provider<DealRepository> dealRepositoryProvider,
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<GaLogger> gaLoggerProvider,
      Provider<RealmDealDataStore> realmDealDataStoreProvider) {  
    return new DealDetailPresenter_Factory(
        dealRepositoryProvider,
        merchantRepositoryProvider,
        contextProvider,
        eventRepositoryProvider,
        gaLoggerProvider,
        realmDealDataStoreProvider);
  }

  /**
   * Constructs the presenter without any field injection, so the inherited Realm deal store and
   * event repository fields stay unset unless DealDetailPresenter_MembersInjector is applied
   * afterwards.
   */
  public static DealDetailPresenter newDealDetailPresenter(
      DealRepository dealRepository,
      MerchantRepository merchantRepository,
      Context context,
      EventRepository eventRepository,
      GaLogger gaLogger) {  
    return new DealDetailPresenter(
        dealRepository,
        merchantRepository,
        context,
        eventRepository,
        gaLogger);
  }
}
