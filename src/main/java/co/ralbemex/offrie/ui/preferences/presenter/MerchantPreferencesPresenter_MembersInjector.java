/*
 * Fills in the members of an existing MerchantPreferencesPresenter. Its only injected dependency
 * is the RealmMerchantDataStore declared by its parent, so the work is delegated to the parent's
 * injector.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractMerchantPresenter_MembersInjector;

public final class MerchantPreferencesPresenter_MembersInjector implements MembersInjector<MerchantPreferencesPresenter> {
  private final javax.inject.Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  public MerchantPreferencesPresenter_MembersInjector(
      javax.inject.Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {  
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
  }

  public static MembersInjector<MerchantPreferencesPresenter> create(
      javax.inject.Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider) {  
    return new MerchantPreferencesPresenter_MembersInjector(realmMerchantDataStoreProvider);
  }

  @Override
  public void injectMembers(MerchantPreferencesPresenter instance) {  
    // A value is taken from the provider on every call and passed to the parent's injector for
    // this instance.
    AbstractMerchantPresenter_MembersInjector.injectRealmMerchantDataStore(instance, realmMerchantDataStoreProvider.get());
  }

}
