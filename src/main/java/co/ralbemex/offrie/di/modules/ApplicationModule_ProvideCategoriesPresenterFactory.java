/*
 * Produces PreferencesContract.Presenter<Category> by passing a CategoriesPreferencesPresenter
 * through ApplicationModule.provideCategoriesPresenter. Control runs from get() to the provider,
 * then into the static proxy, where the module call happens and a null result is rejected. The
 * only state is the final module and provider pair set when the factory is built.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.presenter.CategoriesPreferencesPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoriesPresenterFactory
    implements Factory<PreferencesContract.Presenter<Category>> {
  private final ApplicationModule module;

  /**
   * Supplies the concrete presenter each time get() runs; whether instances are shared is up to
   * this provider.
   */
  private final Provider<CategoriesPreferencesPresenter> categoriesPreferencesPresenterProvider;

  public ApplicationModule_ProvideCategoriesPresenterFactory(
      ApplicationModule module,
      Provider<CategoriesPreferencesPresenter> categoriesPreferencesPresenterProvider) {
    this.module = module;
    this.categoriesPreferencesPresenterProvider = categoriesPreferencesPresenterProvider;
  }

  @Override
  public PreferencesContract.Presenter<Category> get() {
    return proxyProvideCategoriesPresenter(
        module, categoriesPreferencesPresenterProvider.get());
  }

  public static ApplicationModule_ProvideCategoriesPresenterFactory create(
      ApplicationModule module,
      Provider<CategoriesPreferencesPresenter> categoriesPreferencesPresenterProvider) {
    return new ApplicationModule_ProvideCategoriesPresenterFactory(
        module, categoriesPreferencesPresenterProvider);
  }

  /**
   * Because this method is static, the module method and null check can be reused without
   * constructing this factory.
   */
  public static PreferencesContract.Presenter<Category> proxyProvideCategoriesPresenter(
      ApplicationModule instance,
      CategoriesPreferencesPresenter categoriesPreferencesPresenter) {
    return Preconditions.checkNotNull(
        instance.provideCategoriesPresenter(categoriesPreferencesPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
