/*
 * Injects the one field HomePresenter inherits, the data store, into an already built presenter by
 * delegating to the base class injector; the constructor is not involved, so the repository has to
 * be supplied when the instance is created.
 */
package co.ralbemex.offrie.ui.home.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractMerchantPresenter_MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  public HomePresenter_MembersInjector(
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
    return new HomePresenter_MembersInjector(realmMerchantDataStoreProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // Asks the provider once per injected instance.
    AbstractMerchantPresenter_MembersInjector.injectRealmMerchantDataStore(
        instance, realmMerchantDataStoreProvider.get());
  }
}
