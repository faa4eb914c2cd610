/*
 * Supplies ProfileContract.Presenter. get() takes a ProfilePresenter from its provider and returns
 * the result of ApplicationModule.provideLoginPresenter, provided that result is non-null.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.profile.ProfileContract;
import co.ralbemex.offrie.ui.profile.presenter.ProfilePresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginPresenterFactory implements Factory<ProfileContract.Presenter> {
  private final ApplicationModule module;

  /**
   * Read on every get(). This factory keeps no presenter between calls.
   */
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ApplicationModule_ProvideLoginPresenterFactory(
      ApplicationModule module, Provider<ProfilePresenter> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static ApplicationModule_ProvideLoginPresenterFactory create(
      ApplicationModule module, Provider<ProfilePresenter> profilePresenterProvider) {
    return new ApplicationModule_ProvideLoginPresenterFactory(module, profilePresenterProvider);
  }

  /**
   * Runs the same module method with a presenter the caller already holds. A null result still
   * throws NullPointerException.
   */
  public static ProfileContract.Presenter proxyProvideLoginPresenter(
      ApplicationModule instance, ProfilePresenter profilePresenter) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(profilePresenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileContract.Presenter get() {
    // Provider resolution comes before the module call, so a failure while building
    // ProfilePresenter is thrown before provideLoginPresenter is reached.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(profilePresenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
