/*
 * Dagger factory that assembles a BranchOfficeDataStoreHolder, which picks between the REST and
 * Realm branch-office stores using the branch-office cache validator. It holds three providers and
 * resolves them only in get, asking each again on every call. A new holder is made per call, while
 * whether the stores are shared depends on how the providers are scoped.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;

import javax.inject.Provider;

public final class BranchOfficeDataStoreHolder_Factory implements Factory<BranchOfficeDataStoreHolder> {
  private final Provider<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider;

  private final Provider<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider;

  private final Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider;

  public BranchOfficeDataStoreHolder_Factory(
      Provider<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider,
      Provider<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider,
      Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider) {
    this.branchOfficeRestDataStoreProvider = branchOfficeRestDataStoreProvider;
    this.realmBranchOfficeDataStoreProvider = realmBranchOfficeDataStoreProvider;
    this.branchOfficeCacheValidatorProvider = branchOfficeCacheValidatorProvider;
  }

  @Override
  public BranchOfficeDataStoreHolder get() {
    // Argument order matches the holder constructor: REST store, Realm store, then validator.
    return new BranchOfficeDataStoreHolder(
        branchOfficeRestDataStoreProvider.get(),
        realmBranchOfficeDataStoreProvider.get(),
        branchOfficeCacheValidatorProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers stay unresolved until get.
   */
  public static BranchOfficeDataStoreHolder_Factory create(
      Provider<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider,
      Provider<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider,
      Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider) {
    return new BranchOfficeDataStoreHolder_Factory(
        branchOfficeRestDataStoreProvider,
        realmBranchOfficeDataStoreProvider,
        branchOfficeCacheValidatorProvider);
  }
}
