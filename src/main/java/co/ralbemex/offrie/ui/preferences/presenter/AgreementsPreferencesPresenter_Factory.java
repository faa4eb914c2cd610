/*
 * Dagger factory that builds an AgreementsPreferencesPresenter from a provider of
 * AgreementRepository.
 */
package co.ralbemex.offrie.ui.preferences.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.domain.repository.AgreementRepository;

import javax.inject.Provider;

public final class AgreementsPreferencesPresenter_Factory implements Factory<AgreementsPreferencesPresenter> {
  private final Provider<AgreementRepository> repositoryProvider;

  public AgreementsPreferencesPresenter_Factory(Provider<AgreementRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static AgreementsPreferencesPresenter_Factory create(Provider<AgreementRepository> repositoryProvider) {  
    return new AgreementsPreferencesPresenter_Factory(repositoryProvider);
  }

  @Override
  public AgreementsPreferencesPresenter get() {  
    // The provider is asked on every call, so each get returns a new presenter; whether the
    // repository is shared depends on the provider's scope.
    return new AgreementsPreferencesPresenter(repositoryProvider.get());
  }

}
