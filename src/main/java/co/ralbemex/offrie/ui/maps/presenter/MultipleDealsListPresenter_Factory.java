/*
 * Supplies MultipleDealsListPresenter instances to Dagger from a PromoMarkersBuilder provider and
 * a LocationApiManager provider.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.managers.LocationApiManager;

import javax.inject.Provider;

public final class MultipleDealsListPresenter_Factory implements Factory<MultipleDealsListPresenter> {
  private final Provider<PromoMarkersBuilder> promoMarkersBuilderProvider;

  private final Provider<LocationApiManager> locationRepositoryProvider;

  public MultipleDealsListPresenter_Factory(
      Provider<PromoMarkersBuilder> promoMarkersBuilderProvider,
      Provider<LocationApiManager> locationRepositoryProvider) {
    this.promoMarkersBuilderProvider = promoMarkersBuilderProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public MultipleDealsListPresenter get() {
    // Both providers are asked on every get call and a new presenter comes back each time, each
    // with its own view reference.
    return new MultipleDealsListPresenter(
        promoMarkersBuilderProvider.get(), locationRepositoryProvider.get());
  }

  public static MultipleDealsListPresenter_Factory create(
      Provider<PromoMarkersBuilder> promoMarkersBuilderProvider,
      Provider<LocationApiManager> locationRepositoryProvider) {
    // Only wraps the two providers; no dependency is fetched until get is called.
    return new MultipleDealsListPresenter_Factory(
        promoMarkersBuilderProvider, locationRepositoryProvider);
  }

  public static MultipleDealsListPresenter newMultipleDealsListPresenter(
      PromoMarkersBuilder promoMarkersBuilder, LocationApiManager locationRepository) {
    // Builds a presenter directly from the given dependencies, skipping the providers.
    return new MultipleDealsListPresenter(promoMarkersBuilder, locationRepository);
  }
}
