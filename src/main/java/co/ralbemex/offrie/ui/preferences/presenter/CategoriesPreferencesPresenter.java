/*
 * Loads categories for a preferences screen by chaining two repository calls on the computation
 * scheduler: all categories, then the user's, which are flagged and merged into a HashSet before a
 * list copy goes to the view. Errors from either step reach showErrorMessage through the weakly
 * held view. Saving sends the list to the repository on the io scheduler and forwards the Boolean
 * result.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import co.ralbemex.offrie.data.repository.OffrieCategoryRepository;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import timber.log.Timber;

public class CategoriesPreferencesPresenter implements PreferencesContract.Presenter {

    /**
     * Set for the current load; duplicates collapse by equals, and subscribers read this field
     * when their callbacks run, not when they were created.
     */
    Set<Category> allCategories;
    private WeakReference<PreferencesContract.View> view;
    private OffrieCategoryRepository repository;

    public CategoriesPreferencesPresenter(OffrieCategoryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadPreferences() {
        // Created before the null check, so with no repository the set stays empty and the view
        // never gets a list.
        allCategories = new HashSet<>();
        if (repository == null) {
            return;
        }
        repository.getCategoriesAsObservable()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CategoriesSuscriber());
    }

    @Override
    public void setView(PreferencesContract.View view) {
        this.view = new WeakReference<>(view);
    }

    private class CategoriesSuscriber extends DefaultSubscriber<List<Category>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onCompleted();
            if (view != null && view.get() != null) {
                view.get().showErrorMessage();
            }
        }

        @Override
        public void onNext(List<Category> categoryArrayList) {
            super.onNext(categoryArrayList);
            // Equal categories within or across responses count once, e.g. a category returned
            // twice adds a single entry.
            allCategories.addAll(categoryArrayList);
            loadCategoriesAssociatedToUser();
        }

        private void loadCategoriesAssociatedToUser() {
            repository.getCategoriesAssociatedToUser()
                    .subscribeOn(rx.schedulers.Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<List<Category>>() {
                                   // A failure of this second call also reaches showErrorMessage.
                                   @Override
                                   public void onError(Throwable e) {
                                       super.onError(e);
                                       if (view != null && view.get() != null) {
                                           view.get().showErrorMessage();
                                       }
                                   }

                                   @Override
                                   public void onNext(List<Category> categoriesAssociatedToUser) {
                                       super.onNext(categoriesAssociatedToUser);
                                       // A HashSet keeps its existing element when an equal one is
                                       // added, so removing first is what lets the flagged copies
                                       // replace the unflagged ones.
                                       allCategories.removeAll(categoriesAssociatedToUser);
                                       for (Category category : categoriesAssociatedToUser) {
                                           category.setAssociatedToUser(true);
                                       }
                                       allCategories.addAll(categoriesAssociatedToUser);
                                       if (view != null && view.get() != null) {
                                           // A new ArrayList is handed over, in the set's
                                           // unspecified iteration order, so the view never holds
                                           // the live set.
                                           view.get().updatePreferencesList(new ArrayList<>(allCategories));
                                       }
                                   }
                               }
                    );
        }
    }

    @Override
    public void updateUserPreferences(List list) {

        // Unlike loading, the save runs on the io scheduler.
        repository.updateUserCategories(list)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                        Timber.w("Terminó la ejecución del servicio");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && view.get() != null) {
                            view.get().showErrorMessage();
                        }
                    }

                    @Override
                    public void onNext(Boolean response) {
                        // The Boolean from the repository becomes the view's hasResponse flag
                        // unchanged.
                        if (view != null && view.get() != null) {
                            view.get().serverResponse(response);
                        }
                    }
                });

    }

}
