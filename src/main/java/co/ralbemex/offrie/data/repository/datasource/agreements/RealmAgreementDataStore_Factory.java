package co.ralbemex.offrie.data.repository.datasource.agreements;

import dagger.internal.Factory;

public final class RealmAgreementDataStore_Factory implements Factory<RealmAgreementDataStore> {
  /**
   * The factory holds no state, so one shared instance is enough. get() still returns a new store
   * on each call.
   */
  private static final RealmAgreementDataStore_Factory INSTANCE = new RealmAgreementDataStore_Factory();

  @Override
  public RealmAgreementDataStore get() {
    return new RealmAgreementDataStore();
  }

  public static RealmAgreementDataStore_Factory create() {
    return INSTANCE;
  }

  /**
   * Proxies to the constructor of {@link RealmAgreementDataStore}. This is necessary because the
   * constructor is declared as package private.
   */
  public static RealmAgreementDataStore newRealmAgreementDataStore() {
    return new RealmAgreementDataStore();
  }
}
