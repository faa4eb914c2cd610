/*
 * Dagger factory for the helper, which takes no dependencies, so create() hands out one shared
 * factory instance. Both get() and the static proxy build a new helper on every call.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import dagger.internal.Factory;

public final class RealmBranchOfficeDataStoreHelper_Factory implements Factory<RealmBranchOfficeDataStoreHelper> {
  private static final RealmBranchOfficeDataStoreHelper_Factory INSTANCE = new RealmBranchOfficeDataStoreHelper_Factory();

  @Override
  public RealmBranchOfficeDataStoreHelper get() {
    return new RealmBranchOfficeDataStoreHelper();
  }

  public static RealmBranchOfficeDataStoreHelper_Factory create() {
    return INSTANCE;
  }

  /**
   * Proxies {@link RealmBranchOfficeDataStoreHelper#RealmBranchOfficeDataStoreHelper()}.
   */
  public static RealmBranchOfficeDataStoreHelper newRealmBranchOfficeDataStoreHelper() {
    return new RealmBranchOfficeDataStoreHelper();
  }
}
