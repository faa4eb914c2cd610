/*
 * Dagger factory that constructs an OffrieCategoryRepository from providers of the category and
 * user data store holders, fetching both on each get().
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.categories.CategoryDataStoreHolder;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;

import javax.inject.Provider;

public final class OffrieCategoryRepository_Factory implements Factory<OffrieCategoryRepository> {
  private final Provider<CategoryDataStoreHolder> categoryDataStoreHolderProvider;

  private final Provider<UserDataStoreHolder> userDataStoreHolderProvider;

  public OffrieCategoryRepository_Factory(
      Provider<CategoryDataStoreHolder> categoryDataStoreHolderProvider,
      Provider<UserDataStoreHolder> userDataStoreHolderProvider) {
    this.categoryDataStoreHolderProvider = categoryDataStoreHolderProvider;
    this.userDataStoreHolderProvider = userDataStoreHolderProvider;
  }

  /**
   * Returns a new repository on each call, with the category holder as first argument and the user
   * holder as second.
   */
  @Override
  public OffrieCategoryRepository get() {
    return new OffrieCategoryRepository(
        categoryDataStoreHolderProvider.get(), userDataStoreHolderProvider.get());
  }

  /**
   * Static creator taking the same two Providers in constructor order.
   */
  public static OffrieCategoryRepository_Factory create(
      Provider<CategoryDataStoreHolder> categoryDataStoreHolderProvider,
      Provider<UserDataStoreHolder> userDataStoreHolderProvider) {
    return new OffrieCategoryRepository_Factory(
        categoryDataStoreHolderProvider, userDataStoreHolderProvider);
  }
}
