/*
 * Presenter for the deal list and saved-deals list. It loads the user's saved deals from the
 * repository on the computation scheduler and hands them to the view on the main thread. It
 * forwards favorite toggles to AbstractDealPresenter together with its own repository. The view is
 * held weakly and must be set with setView before results arrive, otherwise results are dropped.
 */
package co.ralbemex.offrie.ui.listmode.presenter;

import android.support.v4.app.Fragment;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.ui.listmode.ListModeContract;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * This class is responsible of manage the
 * logic of the list mode, my be user in the
 * deals list activity and in the saved deals
 * tab.
 */
public class ListModePresenter extends AbstractDealPresenter
        implements ListModeContract.Presenter {

    private final DealRepository repository;
    /**
     * Null until setView is called; every callback checks both the reference and its referent
     * before using the view.
     */
    private WeakReference<ListModeContract.View> view;

    /**
     * Constructor for a ListModePresenter object to get the deals
     * from the logic layer.
     */
    ListModePresenter(DealRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadUserSavedDeals() {
        // Reading the local saved deals runs on the computation scheduler, and DealsListSubscriber
        // receives the results on the main thread.
        repository
                .getLocalUserSavedDeals()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DealsListSubscriber());

    }


    private class DealsListSubscriber extends DefaultSubscriber<List<Deal>> {
        @Override
        public void onError(Throwable e) {
            timber.log.Timber.v(e);
            // The error is logged and onCompleted is called before the view is told that reading
            // failed; with no live view, only the log remains.
            onCompleted();
            if (view != null && view.get() != null) {
                view.get().failedToReadDeals();
            }
        }

        @Override
        public void onNext(List<Deal> response) {
            // Deals reach the view only while it is alive; otherwise the list is dropped and
            // onCompleted is not called from here.
            if (view != null && view.get() != null) {
                view.get().dealsLoaded(response);
                onCompleted();
            }
        }
    }

    @Override
    public void createOrDeleteFavoriteDeal(String dealId, boolean isFavourite, int dealIndex,
                                           Fragment fragment) {
        // The argument order changes here: the contract's dealIndex is passed last, as the base
        // method's position.
        super.createOrDeleteFavoriteDeal(dealId, isFavourite, repository, fragment, dealIndex);
    }

    public void setView(ListModeContract.View view) {
        this.view = new WeakReference<>(view);
    }

}
