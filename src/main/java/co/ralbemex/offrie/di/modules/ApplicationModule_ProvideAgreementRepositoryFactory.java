/*
 * Resolves the AgreementRepository interface for injection. get() obtains an
 * OffrieAgreementRepository from its provider and passes it through
 * ApplicationModule.provideAgreementRepository, then returns the module's result after a null
 * check. Both collaborators are final fields set by the constructor or by create, which builds the
 * same object.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieAgreementRepository;
import co.ralbemex.offrie.domain.repository.AgreementRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAgreementRepositoryFactory
    implements Factory<AgreementRepository> {
  private final ApplicationModule module;

  private final Provider<OffrieAgreementRepository> offrieAgreementRepositoryProvider;

  public ApplicationModule_ProvideAgreementRepositoryFactory(
      ApplicationModule module,
      Provider<OffrieAgreementRepository> offrieAgreementRepositoryProvider) {
    this.module = module;
    this.offrieAgreementRepositoryProvider = offrieAgreementRepositoryProvider;
  }

  @Override
  public AgreementRepository get() {
    // Each call asks the provider again, so whether repeated calls share one repository depends on
    // that provider, not on this factory.
    return proxyProvideAgreementRepository(module, offrieAgreementRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideAgreementRepositoryFactory create(
      ApplicationModule module,
      Provider<OffrieAgreementRepository> offrieAgreementRepositoryProvider) {
    return new ApplicationModule_ProvideAgreementRepositoryFactory(
        module, offrieAgreementRepositoryProvider);
  }

  public static AgreementRepository proxyProvideAgreementRepository(
      ApplicationModule instance, OffrieAgreementRepository offrieAgreementRepository) {
    // A null from provideAgreementRepository becomes a NullPointerException carrying the message
    // below, so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideAgreementRepository(offrieAgreementRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
