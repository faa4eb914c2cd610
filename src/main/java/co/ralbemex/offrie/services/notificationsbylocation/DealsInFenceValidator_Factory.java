package co.ralbemex.offrie.services.notificationsbylocation;

import b.a.b_2;

import co.ralbemex.offrie.domain.repository.DealRepository;

import javax.a.a_2;

/**
 * Each get() asks the provider for a DealRepository and builds a new validator.
 * newDealsInFenceValidator does the same with a repository passed in directly.
 */
public final class DealsInFenceValidator_Factory implements b_2<DealsInFenceValidator> {
  private final a_2<DealRepository> dealRepositoryProvider;

  public DealsInFenceValidator_Factory(a_2<DealRepository> dealRepositoryProvider) {
    this.dealRepositoryProvider = dealRepositoryProvider;
  }

  @Override
  public DealsInFenceValidator get() {
    return new DealsInFenceValidator(dealRepositoryProvider.get());
  }

  public static DealsInFenceValidator_Factory create(
      a_2<DealRepository> dealRepositoryProvider) {
    return new DealsInFenceValidator_Factory(dealRepositoryProvider);
  }

  public static DealsInFenceValidator newDealsInFenceValidator(DealRepository dealRepository) {
    return new DealsInFenceValidator(dealRepository);
  }
}
