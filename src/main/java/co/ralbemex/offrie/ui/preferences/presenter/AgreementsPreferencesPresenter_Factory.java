package co.ralbemex.offrie.ui.preferences.presenter;

import b.a.b_2;

import co.ralbemex.offrie.domain.repository.AgreementRepository;

import javax.a.a_2;

/**
 * Each get() builds a new presenter from whatever repositoryProvider.get() returns at that moment.
 * Nothing is cached here.
 */
public final class AgreementsPreferencesPresenter_Factory implements b_2<AgreementsPreferencesPresenter> {
  private final a_2<AgreementRepository> repositoryProvider;

  public AgreementsPreferencesPresenter_Factory(a_2<AgreementRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  public static AgreementsPreferencesPresenter_Factory create(a_2<AgreementRepository> repositoryProvider) {  
    return new AgreementsPreferencesPresenter_Factory(repositoryProvider);
  }

  @Override
  public AgreementsPreferencesPresenter get() {  
    return new AgreementsPreferencesPresenter(repositoryProvider.get());
  }

}
