/*
 * Binds MapContract.Presenter by passing a MapPresenter from the provider to
 * ApplicationModule.provideDealsInMapPresenter. The module method runs inside get(), never at
 * construction, so building this factory does not build a presenter.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.maps.MapContract;
import co.ralbemex.offrie.ui.maps.presenter.MapPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDealsInMapPresenterFactory implements Factory<MapContract.Presenter> {
  private final ApplicationModule module;

  private final Provider<MapPresenter> presenterProvider;

  /**
   * Stores both references without checks. A null module or provider surfaces only when get() is
   * called.
   */
  public ApplicationModule_ProvideDealsInMapPresenterFactory(
      ApplicationModule module, Provider<MapPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ApplicationModule_ProvideDealsInMapPresenterFactory create(
      ApplicationModule module, Provider<MapPresenter> presenterProvider) {
    return new ApplicationModule_ProvideDealsInMapPresenterFactory(module, presenterProvider);
  }

  public static MapContract.Presenter proxyProvideDealsInMapPresenter(
      ApplicationModule instance, MapPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideDealsInMapPresenter(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapContract.Presenter get() {
    // Throws NullPointerException if the module returns null, so a null presenter never reaches a
    // caller.
    return Preconditions.checkNotNull(
        module.provideDealsInMapPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
