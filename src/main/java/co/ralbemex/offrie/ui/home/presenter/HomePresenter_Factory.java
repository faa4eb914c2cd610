/*
 * Builds HomePresenter instances for dependency injection. get creates a presenter from the
 * repository provider, then sets the inherited data store through the base class injector, asking
 * each provider once per presenter. create wraps two providers into a factory, while
 * newHomePresenter only runs the constructor and leaves the data store field unset.
 */
package co.ralbemex.offrie.ui.home.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractMerchantPresenter_MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<MerchantRepository> merchantRepositoryProvider;

  private final Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  public HomePresenter_Factory(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
  }

  @Override
  public HomePresenter get() {
    // Constructor injection comes first because the field injection below needs an existing
    // instance.
    HomePresenter instance = new HomePresenter(merchantRepositoryProvider.get());
    AbstractMerchantPresenter_MembersInjector.injectRealmMerchantDataStore(
        instance, realmMerchantDataStoreProvider.get());
    return instance;
  }

  public static HomePresenter_Factory create(
      Provider<MerchantRepository> merchantRepositoryProvider,
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
    return new HomePresenter_Factory(merchantRepositoryProvider, realmMerchantDataStoreProvider);
  }

  public static HomePresenter newHomePresenter(MerchantRepository merchantRepository) {
    return new HomePresenter(merchantRepository);
  }
}
