/*
 * Binds ListModeContract.Presenter to a ListModePresenter taken from its provider and passed
 * through ApplicationModule.providesListModePresenter. get() performs the provider lookup and the
 * module call on every invocation and keeps no result, and the static proxy offers the same module
 * call to code that already holds a ListModePresenter.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.listmode.ListModeContract;
import co.ralbemex.offrie.ui.listmode.presenter.ListModePresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesListModePresenterFactory implements Factory<ListModeContract.Presenter> {
  private final ApplicationModule module;
  private final Provider<ListModePresenter> listModePresenterProvider;

  public ApplicationModule_ProvidesListModePresenterFactory(ApplicationModule module,
      Provider<ListModePresenter> listModePresenterProvider) {
    this.module = module;
    this.listModePresenterProvider = listModePresenterProvider;
  }

  @Override
  public ListModeContract.Presenter get() {
    // A null presenter returned by the module makes checkNotNull throw a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.providesListModePresenter(listModePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesListModePresenterFactory create(ApplicationModule module,
      Provider<ListModePresenter> listModePresenterProvider) {
    return new ApplicationModule_ProvidesListModePresenterFactory(module, listModePresenterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#providesListModePresenter(ListModePresenter)}.
   */
  public static ListModeContract.Presenter proxyProvidesListModePresenter(ApplicationModule instance, ListModePresenter listModePresenter) {
    return Preconditions.checkNotNull(instance.providesListModePresenter(listModePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
