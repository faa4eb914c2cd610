/*
 * Loads agreements for a preferences screen in two chained steps: first all available agreements,
 * then those tied to the user, which are flagged and merged in before the combined list reaches
 * the view. Both repository calls run on the io scheduler and deliver on the Android main thread.
 * allAgreements is the shared state: each loadPreferences replaces it, and subscribers check that
 * they still hold the current list before writing. Saving sends the list to the repository and
 * reports the Boolean result or an error to the view.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.repository.AgreementRepository;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import timber.log.Timber;

public class AgreementsPreferencesPresenter implements PreferencesContract.Presenter {
    private final AgreementRepository repository;
    /**
     * Accumulator for the current load, replaced by every loadPreferences call; in-flight
     * subscribers compare against it to tell whether their load is still current.
     */
    List<Agreement> allAgreements;
    /**
     * Held weakly so the presenter does not keep the screen reachable; every callback checks both
     * the reference and its target before use.
     */
    private WeakReference<PreferencesContract.View> view;

    public AgreementsPreferencesPresenter(AgreementRepository repository) {
        this.repository = repository;
    }

    private void loadAvailableAgreements() {
        if (repository == null) {
            return;
        }
        repository.getAgreementsAsObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxAgreements());
    }

    @Override
    public void loadPreferences() {
        // The fresh list must exist before subscribing, because RxAgreements captures
        // allAgreements when it is constructed.
        allAgreements = new LinkedList<>();
        loadAvailableAgreements();
    }

    @Override
    public void setView(PreferencesContract.View view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void updateUserPreferences(List list) {
        repository.updateUserAgreements(list)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.w("User agreements updated");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.get() != null) {
                            view.get().showErrorMessage();
                        }
                    }

                    @Override
                    public void onNext(Boolean response) {
                        // The Boolean from the repository is passed straight through as the view's
                        // hasResponse flag.
                        if (view != null && view.get() != null) {
                            view.get().serverResponse(response);
                        }
                    }
                });

    }

    private class RxAgreements extends DefaultSubscriber<List<Agreement>> {
        /**
         * Snapshot of the list that was current when this subscriber was created; once
         * loadPreferences runs again, allAgreements points elsewhere and this subscriber's results
         * are dropped.
         */
        private final List<Agreement> agreements = allAgreements;

        @Override
        public void onError(Throwable e) {
            Timber.i(e, "Could not get agreements ");
            if (view != null && view.get() != null) {
                view.get().showErrorMessage();
            }
        }

        @Override
        public void onNext(List<Agreement> list) {
            if (agreements != allAgreements) {
                return;
            }
            agreements.addAll(list);
            loadAssignedAgreements();
        }

        private void loadAssignedAgreements() {
            if (repository == null) {
                return;
            }
            repository.getAgreementsAssociatedToUser()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<List<Agreement>>() {
                        @Override
                        public void onError(Throwable e) {
                            if (view != null && view.get() != null) {
                                view.get().showErrorMessage();
                            }
                        }

                        @Override
                        public void onNext(List<Agreement> list) {
                            if (agreements != allAgreements) {
                                return;
                            }
                            // removeAll before addAll swaps entries equal to the user's agreements
                            // for the flagged copies, so 5 available and 2 associated that match
                            // listed ones give 5 items, not 7.
                            agreements.removeAll(list);
                            for (Agreement agreement : list) {
                                agreement.setAssociatedToUser(true);
                            }
                            agreements.addAll(list);
                            if (view != null && view.get() != null) {
                                view.get().updatePreferencesList(agreements);
                            }
                        }
                    });
        }
    }
}
