package co.ralbemex.offrie.ui.preferences.presenter;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.OffrieCategoryRepository;

import javax.a.a_2;

/**
 * Each get() constructs a new presenter with the repository returned by repositoryProvider.get()
 * on that call. No instance is reused.
 */
public final class CategoriesPreferencesPresenter_Factory implements b_2<CategoriesPreferencesPresenter> {
  private final a_2<OffrieCategoryRepository> repositoryProvider;

  public CategoriesPreferencesPresenter_Factory(
      a_2<OffrieCategoryRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static CategoriesPreferencesPresenter_Factory create(
      a_2<OffrieCategoryRepository> repositoryProvider) {  
    return new CategoriesPreferencesPresenter_Factory(repositoryProvider);
  }

  @Override
  public CategoriesPreferencesPresenter get() {  
    return new CategoriesPreferencesPresenter(repositoryProvider.get());
  }

}
