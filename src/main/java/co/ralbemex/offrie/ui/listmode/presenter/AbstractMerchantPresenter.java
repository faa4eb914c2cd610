package co.ralbemex.offrie.ui.listmode.presenter;

import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Class that represents the base model of a presenter of a
 * Merchant, that means that in all this classes
 * must be methods and variables that a presenter that
 * works with Merchant must have.
 */
public class AbstractMerchantPresenter {

    /**
     * Set only by AbstractMerchantPresenter_MembersInjector. It stays null until then, and onNext
     * depends on it.
     */
    RealmMerchantDataStore realmMerchantDataStore;

    /**
     * Null until setView is called. Every callback checks both the reference and its referent
     * before touching the view.
     */
    private WeakReference<PreferencesContract.View> view;

    /**
     * Class that contains the behavior of the answer
     * that the repository is telling to the ui.
     */
    private class AbstractMerchantSubscriber extends DefaultSubscriber<Boolean> {

        /**
         * The array is kept by reference, so caller changes made before onNext runs affect what
         * the local store receives.
         */
        String[] merchantsId;
        boolean isFavorite;

        /**
         * Constructor for a AbstractMerchantSubscriber object to
         * obtain the response of a merchant.
         *
         * @param isFavorite  indicates if the merchant must be removed or added.
         * @param merchantsId list with the merchant id.
         */
        public AbstractMerchantSubscriber(String[] merchantsId, boolean isFavorite) {
            this.merchantsId = merchantsId;
            this.isFavorite = isFavorite;
        }

        @Override
        public void onCompleted() {
            // Unsubscribes before logging, so the log line appears only after a completed
            // exchange.
            unsubscribe();
            timber.log.Timber.w("A favorite merchant was added/deleted");
        }

        @Override
        public void onError(Throwable e) {
            // On failure the view gets an error message and the local store is left untouched.
            if (view != null && view.get() != null) {
                view.get().showErrorMessage();
            }
            timber.log.Timber.i(e, "Error creating favorite merchant");
        }

        @Override
        public void onNext(Boolean response) {
            // The local store call comes before the view is told, so a view reading the store sees
            // the new favorites.
            realmMerchantDataStore.createOrDeleteFavoriteMerchantAsObservable(merchantsId, isFavorite);
            if (view != null && view.get() != null) {
                view.get().serverResponse(response);
            }
        }
    }

    /**
     * This method is to make a call to the repository for obtaining
     * the new created favorites merchant.
     *
     * @param merchantsId   a list with ids of the merchants.
     * @param isFavorite    indicates if the merchant must be removed or added.
     */
    protected void createOrDeleteFavoriteMerchant(String[] merchantsId, boolean isFavorite,
                                                  MerchantRepository merchantRepository) {
        merchantRepository.createOrDeleteFavoriteMerchantAsObservable(merchantsId, isFavorite)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbstractMerchantSubscriber(merchantsId, isFavorite));
    }

    /**
     * Sets the view that receives the results.
     *
     * @param view  PreferencesContract.View
     */
    public void setView(PreferencesContract.View view) {
        // Each call replaces the previous reference. Only the latest view receives results.
        this.view = new WeakReference<PreferencesContract.View>(view);

    }

}
