/*
 * Serves agreement data by delegating to stores taken from two holders: the agreement holder for
 * the full list and resets, and the user holder for the current user's agreements. Reads use
 * whichever store each holder's get() returns. Writes always use the user cloud store, and resets
 * always use the agreement disk store.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementDataStore;
import co.ralbemex.offrie.data.repository.datasource.agreements.AgreementDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.repository.AgreementRepository;
import co.ralbemex.offrie.utils.FirebaseUtils;

import java.util.List;

import rx.Observable;

/**
 * Implementation of the AgreementRepository
 */
public class OffrieAgreementRepository implements AgreementRepository {

  private final AgreementDataStoreHolder agreementDataStoreHolder;
  private final UserDataStoreHolder userDataStoreHolder;

  public OffrieAgreementRepository(AgreementDataStoreHolder agreementDataStoreHolder,
      UserDataStoreHolder userDataStoreHolder) {
    this.agreementDataStoreHolder = agreementDataStoreHolder;
    this.userDataStoreHolder = userDataStoreHolder;
  }

  @Override public Observable<List<Agreement>> getAgreementsAsObservable() {
    AgreementDataStore agreementDataStore = this.agreementDataStoreHolder.get();

    return agreementDataStore.getAgreementsAsObservable();
  }

  /**
   * The uid is read from FirebaseUtils at call time, not stored, so the result follows whoever is
   * signed in when this runs.
   */
  @Override public Observable<List<Agreement>> getAgreementsAssociatedToUser() {
    UserDataStore userDataStore = this.userDataStoreHolder.get();

    return userDataStore.getUserAgreements(FirebaseUtils.getUid());
  }

  @Override public void resetAgreements() {
    agreementDataStoreHolder.getDiskDataStore().resetAll();
  }

  /**
   * Skips the holder's store choice and always writes through the cloud store, which produces the
   * Boolean.
   */
  @Override public Observable<Boolean> updateUserAgreements(List<Agreement> agreements) {

    return this.userDataStoreHolder.getCloudDataStore().updateUserAgreements(agreements);
  }
}
