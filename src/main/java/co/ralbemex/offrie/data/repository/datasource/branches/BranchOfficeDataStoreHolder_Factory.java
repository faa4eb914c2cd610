package co.ralbemex.offrie.data.repository.datasource.branches;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;

import javax.a.a_2;

/**
 * Builds a new holder on every get(). Whether the two stores and the validator are shared depends
 * on the providers.
 */
public final class BranchOfficeDataStoreHolder_Factory implements b_2<BranchOfficeDataStoreHolder> {
  private final a_2<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider;

  private final a_2<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider;

  private final a_2<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider;

  public BranchOfficeDataStoreHolder_Factory(
      a_2<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider,
      a_2<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider,
      a_2<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider) {
    this.branchOfficeRestDataStoreProvider = branchOfficeRestDataStoreProvider;
    this.realmBranchOfficeDataStoreProvider = realmBranchOfficeDataStoreProvider;
    this.branchOfficeCacheValidatorProvider = branchOfficeCacheValidatorProvider;
  }

  @Override
  public BranchOfficeDataStoreHolder get() {
    return new BranchOfficeDataStoreHolder(
        branchOfficeRestDataStoreProvider.get(),
        realmBranchOfficeDataStoreProvider.get(),
        branchOfficeCacheValidatorProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static BranchOfficeDataStoreHolder_Factory create(
      a_2<BranchOfficeRestDataStore> branchOfficeRestDataStoreProvider,
      a_2<RealmBranchOfficeDataStore> realmBranchOfficeDataStoreProvider,
      a_2<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider) {
    return new BranchOfficeDataStoreHolder_Factory(
        branchOfficeRestDataStoreProvider,
        realmBranchOfficeDataStoreProvider,
        branchOfficeCacheValidatorProvider);
  }
}
