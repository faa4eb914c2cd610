/*
 * Dagger factory that builds a CategoriesPreferencesPresenter from a provider of
 * OffrieCategoryRepository.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.OffrieCategoryRepository;

import javax.inject.Provider;

public final class CategoriesPreferencesPresenter_Factory implements Factory<CategoriesPreferencesPresenter> {
  private final Provider<OffrieCategoryRepository> repositoryProvider;

  public CategoriesPreferencesPresenter_Factory(
      Provider<OffrieCategoryRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static CategoriesPreferencesPresenter_Factory create(
      Provider<OffrieCategoryRepository> repositoryProvider) {  
    return new CategoriesPreferencesPresenter_Factory(repositoryProvider);
  }

  @Override
  public CategoriesPreferencesPresenter get() {  
    // Each call asks the provider again and returns a new presenter; sharing of the repository is
    // up to the provider's scope.
    return new CategoriesPreferencesPresenter(repositoryProvider.get());
  }

}
