/*
 * Shows the user's favorite merchants as preferences and saves changes through the
 * favorite-merchant logic inherited from AbstractMerchantPresenter. Loading fetches favorites on
 * the computation scheduler and passes the list to the view unchanged on the main thread; saving
 * turns the merchants into id strings first.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractMerchantPresenter;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

import java.lang.ref.WeakReference;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MerchantPreferencesPresenter extends AbstractMerchantPresenter implements PreferencesContract.Presenter {

    private WeakReference<PreferencesContract.View> view;
    private MerchantRepository repository;

    public MerchantPreferencesPresenter(MerchantRepository repository) {
        this.repository = repository;
    }

    // Collects the ids of the given merchants as strings
    private String[] createIdMerchantArray(List list) {
        // The array length matches the list, so an empty list gives an empty array; each element
        // must be a Merchant or the cast throws ClassCastException. Example: ids 7 and 12 become
        // {"7", "12"}.
        String[] ids = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = "" + ((Merchant) list.get(i)).getId();
        }
        return ids;
    }

    @Override
    public void loadPreferences() {
        // Without a repository nothing is requested and the view is left unchanged.
        if (repository == null) {
            return;
        }
        repository.getFavoriteMerchants()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<Merchant>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null && view.get() != null) {
                            view.get().showErrorMessage();
                        }
                    }

                    @Override
                    public void onNext(List<Merchant> list) {
                        super.onNext(list);
                        if (view != null && view.get() != null) {
                            view.get().updatePreferencesList(list);
                        }
                    }
                });
    }

    @Override
    public void setView(PreferencesContract.View view) {
        this.view = new WeakReference<>(view);
        // The view is kept here for the load callbacks and also handed to the parent, which the
        // save path goes through.
        super.setView(view);
    }

    @Override
    public void updateUserPreferences(List list) {
        // The ids, the fixed false flag and this presenter's repository go to the inherited
        // method; what the flag selects is decided there.
        super.createOrDeleteFavoriteMerchant(createIdMerchantArray(list), false, repository);
    }

}
