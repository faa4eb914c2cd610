/*
 * Dagger factory that builds an OffrieAgreementRepository from providers of the agreement and user
 * data store holders, requesting both on each get().
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;

import javax.inject.Provider;

public final class OffrieAgreementRepository_Factory implements Factory<OffrieAgreementRepository> {
  private final Provider<AgreementDataStoreHolder> agreementDataStoreHolderProvider;

  private final Provider<UserDataStoreHolder> userDataStoreHolderProvider;

  public OffrieAgreementRepository_Factory(
      Provider<AgreementDataStoreHolder> agreementDataStoreHolderProvider,
      Provider<UserDataStoreHolder> userDataStoreHolderProvider) {
    this.agreementDataStoreHolderProvider = agreementDataStoreHolderProvider;
    this.userDataStoreHolderProvider = userDataStoreHolderProvider;
  }

  /**
   * Each call yields a new repository; arguments follow constructor order, with the agreement
   * holder first and the user holder second.
   */
  @Override
  public OffrieAgreementRepository get() {
    return new OffrieAgreementRepository(
        agreementDataStoreHolderProvider.get(), userDataStoreHolderProvider.get());
  }

  /**
   * Static creator taking the same two Providers in the same order as the constructor.
   */
  public static OffrieAgreementRepository_Factory create(
      Provider<AgreementDataStoreHolder> agreementDataStoreHolderProvider,
      Provider<UserDataStoreHolder> userDataStoreHolderProvider) {
    return new OffrieAgreementRepository_Factory(
        agreementDataStoreHolderProvider, userDataStoreHolderProvider);
  }
}
