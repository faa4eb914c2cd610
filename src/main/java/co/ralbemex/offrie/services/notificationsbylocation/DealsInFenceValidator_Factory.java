/*
 * Supplies DealsInFenceValidator instances for dependency injection. Each get() reads a
 * DealRepository from the wrapped provider and constructs a new validator; the static helper does
 * the same with a repository passed in directly.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import dagger.internal.Factory;

import co.ralbemex.offrie.domain.repository.DealRepository;

import javax.inject.Provider;

public final class DealsInFenceValidator_Factory implements Factory<DealsInFenceValidator> {
  private final Provider<DealRepository> dealRepositoryProvider;

  public DealsInFenceValidator_Factory(Provider<DealRepository> dealRepositoryProvider) {
    this.dealRepositoryProvider = dealRepositoryProvider;
  }

  @Override
  public DealsInFenceValidator get() {
    return new DealsInFenceValidator(dealRepositoryProvider.get());
  }

  public static DealsInFenceValidator_Factory create(
      Provider<DealRepository> dealRepositoryProvider) {
    return new DealsInFenceValidator_Factory(dealRepositoryProvider);
  }

  public static DealsInFenceValidator newDealsInFenceValidator(DealRepository dealRepository) {
    return new DealsInFenceValidator(dealRepository);
  }
}
