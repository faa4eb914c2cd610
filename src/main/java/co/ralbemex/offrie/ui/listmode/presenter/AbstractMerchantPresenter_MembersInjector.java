/*
 * Sets AbstractMerchantPresenter's package-private realmMerchantDataStore from a provider when
 * injectMembers runs; the static setter lets callers write that field without building an
 * injector.
 */
package co.ralbemex.offrie.ui.listmode.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;

public final class AbstractMerchantPresenter_MembersInjector implements MembersInjector<AbstractMerchantPresenter> {
  public static MembersInjector<AbstractMerchantPresenter> create(javax.inject.Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
    return new AbstractMerchantPresenter_MembersInjector(realmMerchantDataStoreProvider);
  }

  private final javax.inject.Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  public AbstractMerchantPresenter_MembersInjector(javax.inject.Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {
  
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
  }

  @Override
  public void injectMembers(AbstractMerchantPresenter instance) {
    // Calls provider.get() once per injected instance, so whether the store is shared depends on
    // the provider's scope.
    injectRealmMerchantDataStore(instance, realmMerchantDataStoreProvider.get());
  }

  public static void injectRealmMerchantDataStore(AbstractMerchantPresenter instance, RealmMerchantDataStore realmMerchantDataStore) {
    // Only the store is injected here; the presenter's view stays unset until setView is called.
    instance.realmMerchantDataStore = realmMerchantDataStore;
  }
}
