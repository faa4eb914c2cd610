/*
 * Serves category data through stores taken from two holders: the category holder for all
 * categories, and the user holder for the current user's categories. Updates always go to the user
 * cloud store. userHasCategories reuses the user-category read and maps it to a flag.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.repository.datasource.categories.CategoryDataStore;
import co.ralbemex.offrie.data.repository.datasource.categories.CategoryDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.repository.CategoryRepository;
import co.ralbemex.offrie.utils.FirebaseUtils;

import java.util.List;

import rx.Observable;

public class OffrieCategoryRepository implements CategoryRepository {

  private final CategoryDataStoreHolder categoryDataStoreHolder;
  private final UserDataStoreHolder userDataStoreHolder;

  public OffrieCategoryRepository(CategoryDataStoreHolder categoryDataStoreHolder,
      UserDataStoreHolder userDataStoreHolder) {
    this.categoryDataStoreHolder = categoryDataStoreHolder;
    this.userDataStoreHolder = userDataStoreHolder;
  }

  @Override public Observable<? extends List<Category>> getCategoriesAsObservable() {
    CategoryDataStore categoryDataStore = this.categoryDataStoreHolder.get();

    return categoryDataStore.getCategoriesAsObservable();
  }

  /**
   * FirebaseUtils.getUid() is read at call time, so the categories belong to whoever is signed in
   * then.
   */
  @Override public Observable<? extends List<Category>> getCategoriesAssociatedToUser() {
    UserDataStore userDataStore = this.userDataStoreHolder.get();

    return userDataStore.getUserCategories(FirebaseUtils.getUid());
  }

  @Override public Observable<Boolean> updateUserCategories(List<Category> categories) {

    return this.userDataStoreHolder.getCloudDataStore().updateUserCategories(categories);
  }

  @Override public Observable<Boolean> userHasCategories() {

    // Each emitted list maps to true when it holds at least one category and false when empty; for
    // example, a list of three yields true.
    return this.userDataStoreHolder.get()
        .getUserCategories(FirebaseUtils.getUid())
        .map(categories -> !categories.isEmpty());
  }
}
