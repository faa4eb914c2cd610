/*
 * Supplies HomeContract.Presenter to the graph. get() fetches a HomePresenter from its provider
 * and returns whatever ApplicationModule.provideHomePresenter makes of it, provided that is
 * non-null.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.home.presenter.HomePresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHomePresenterFactory implements Factory<HomeContract.Presenter> {
  private final ApplicationModule module;

  private final Provider<HomePresenter> homePresenterProvider;

  public ApplicationModule_ProvideHomePresenterFactory(
      ApplicationModule module, Provider<HomePresenter> homePresenterProvider) {
    this.module = module;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static ApplicationModule_ProvideHomePresenterFactory create(
      ApplicationModule module, Provider<HomePresenter> homePresenterProvider) {
    return new ApplicationModule_ProvideHomePresenterFactory(module, homePresenterProvider);
  }

  /**
   * Same module call as get(), but with a presenter the caller supplies, so it can be used without
   * a factory instance.
   */
  public static HomeContract.Presenter proxyProvideHomePresenter(
      ApplicationModule instance, HomePresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideHomePresenter(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeContract.Presenter get() {
    // No instance is cached here. Two get() calls yield the same presenter only if the provider
    // and the module return the same one.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(homePresenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
