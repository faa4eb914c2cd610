/*
 * Dagger factory for the helper, which has no dependencies: create returns one shared factory, but
 * get and newBranchOfficeDataStoreHelper each build a fresh helper.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import dagger.internal.Factory;

public final class BranchOfficeDataStoreHelper_Factory implements Factory<BranchOfficeDataStoreHelper> {
  /**
   * The factory holds no state, so one instance serves all callers.
   */
  private static final BranchOfficeDataStoreHelper_Factory INSTANCE = new BranchOfficeDataStoreHelper_Factory();

  @Override
  public BranchOfficeDataStoreHelper get() {
    return new BranchOfficeDataStoreHelper();
  }

  public static BranchOfficeDataStoreHelper_Factory create() {
    return INSTANCE;
  }

  public static BranchOfficeDataStoreHelper newBranchOfficeDataStoreHelper() {
    return new BranchOfficeDataStoreHelper();
  }
}
