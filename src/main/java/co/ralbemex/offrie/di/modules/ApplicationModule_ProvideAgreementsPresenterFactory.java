/*
 * Produces the PreferencesContract.Presenter<Agreement> binding by routing an
 * AgreementsPreferencesPresenter through ApplicationModule.provideAgreementsPresenter. Control
 * runs from get() to the provider and then to the static proxy, which calls the module and rejects
 * a null result. Consumers of this factory see only the generic contract typed to Agreement, not
 * the concrete presenter class.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.presenter.AgreementsPreferencesPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAgreementsPresenterFactory
    implements Factory<PreferencesContract.Presenter<Agreement>> {
  private final ApplicationModule module;

  private final Provider<AgreementsPreferencesPresenter> agreementsPreferencesPresenterProvider;

  public ApplicationModule_ProvideAgreementsPresenterFactory(
      ApplicationModule module,
      Provider<AgreementsPreferencesPresenter> agreementsPreferencesPresenterProvider) {
    this.module = module;
    this.agreementsPreferencesPresenterProvider = agreementsPreferencesPresenterProvider;
  }

  @Override
  public PreferencesContract.Presenter<Agreement> get() {
    // The presenter is drawn from the provider on every get(), before the module method runs.
    return proxyProvideAgreementsPresenter(
        module, agreementsPreferencesPresenterProvider.get());
  }

  public static ApplicationModule_ProvideAgreementsPresenterFactory create(
      ApplicationModule module,
      Provider<AgreementsPreferencesPresenter> agreementsPreferencesPresenterProvider) {
    return new ApplicationModule_ProvideAgreementsPresenterFactory(
        module, agreementsPreferencesPresenterProvider);
  }

  /**
   * Because this method is static, code that already holds an AgreementsPreferencesPresenter can
   * run the module method and its null check without a factory instance.
   */
  public static PreferencesContract.Presenter<Agreement> proxyProvideAgreementsPresenter(
      ApplicationModule instance, AgreementsPreferencesPresenter agreementsPreferencesPresenter) {
    return Preconditions.checkNotNull(
        instance.provideAgreementsPresenter(agreementsPreferencesPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
