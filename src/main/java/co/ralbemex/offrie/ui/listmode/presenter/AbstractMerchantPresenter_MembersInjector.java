package co.ralbemex.offrie.ui.listmode.presenter;

import b.a_2;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;

/**
 * Fills only realmMerchantDataStore. The view is never injected and must be set through setView.
 */
public final class AbstractMerchantPresenter_MembersInjector implements a_2<AbstractMerchantPresenter> {
  public static a_2<AbstractMerchantPresenter> create(javax.a.a_2<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
    return new AbstractMerchantPresenter_MembersInjector(realmMerchantDataStoreProvider);
  }

  private final javax.a.a_2<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  public AbstractMerchantPresenter_MembersInjector(javax.a.a_2<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
  
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
  }

  @Override
  public void injectMembers(AbstractMerchantPresenter instance) {
    // Takes a new value from the provider on every injection, so repeated injection may replace
    // the store.
    injectRealmMerchantDataStore(instance, realmMerchantDataStoreProvider.get());
  }

  public static void injectRealmMerchantDataStore(AbstractMerchantPresenter instance, RealmMerchantDataStore realmMerchantDataStore) {
    instance.realmMerchantDataStore = realmMerchantDataStore;
  }
}
