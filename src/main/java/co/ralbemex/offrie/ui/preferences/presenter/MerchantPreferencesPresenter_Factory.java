/*
 * Dagger factory for MerchantPreferencesPresenter, which takes two steps: construct it with the
 * repository, then set the RealmMerchantDataStore that its parent class receives by member
 * injection.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractMerchantPresenter_MembersInjector;

import javax.inject.Provider;

public final class MerchantPreferencesPresenter_Factory implements Factory<MerchantPreferencesPresenter> {
  private final Provider<MerchantRepository> repositoryProvider;

  /**
   * Feeds the parent class's injected data store, not the constructor.
   */
  private final Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  public MerchantPreferencesPresenter_Factory(
      Provider<MerchantRepository> repositoryProvider,
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
  }

  public static MerchantPreferencesPresenter_Factory create(
      Provider<MerchantRepository> repositoryProvider,
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {  
    return new MerchantPreferencesPresenter_Factory(repositoryProvider, realmMerchantDataStoreProvider);
  }

  @Override
  public MerchantPreferencesPresenter get() {
    // Both providers are queried on each get, giving a new presenter whose data store is set
    // before it is returned.
    MerchantPreferencesPresenter merchantPreferencesPresenter = new MerchantPreferencesPresenter(repositoryProvider.get());
    AbstractMerchantPresenter_MembersInjector.injectRealmMerchantDataStore(merchantPreferencesPresenter, realmMerchantDataStoreProvider.get());
    return merchantPreferencesPresenter;
  }

  /**
   * Builds with the repository only; the data store stays unset unless a members injector runs
   * afterwards.
   */
  public static MerchantPreferencesPresenter newMerchantPreferencesPresenter(
      MerchantRepository repository) {  
    return new MerchantPreferencesPresenter(repository);
  }

}
