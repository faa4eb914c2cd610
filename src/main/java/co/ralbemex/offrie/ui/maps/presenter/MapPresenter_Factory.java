/*
 * Supplies MapPresenter instances to Dagger from a PromoMarkersBuilder provider and a
 * BranchOfficeRepository provider.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<PromoMarkersBuilder> promoMarkersBuilderProvider;

  private final Provider<BranchOfficeRepository> branchOfficeRepositoryProvider;

  public MapPresenter_Factory(
      Provider<PromoMarkersBuilder> promoMarkersBuilderProvider,
      Provider<BranchOfficeRepository> branchOfficeRepositoryProvider) {
    this.promoMarkersBuilderProvider = promoMarkersBuilderProvider;
    this.branchOfficeRepositoryProvider = branchOfficeRepositoryProvider;
  }

  @Override
  public MapPresenter get() {
    // Both providers are asked on every get call and a new MapPresenter comes back each time. Each
    // presenter therefore has its own view reference, set through setView.
    return new MapPresenter(
        promoMarkersBuilderProvider.get(), branchOfficeRepositoryProvider.get());
  }

  public static MapPresenter_Factory create(
      Provider<PromoMarkersBuilder> promoMarkersBuilderProvider,
      Provider<BranchOfficeRepository> branchOfficeRepositoryProvider) {
    // Only wraps the two providers; no dependency is fetched until get is called.
    return new MapPresenter_Factory(promoMarkersBuilderProvider, branchOfficeRepositoryProvider);
  }

  public static MapPresenter newMapPresenter(
      PromoMarkersBuilder promoMarkersBuilder, BranchOfficeRepository branchOfficeRepository) {
    // Builds a presenter directly from the given dependencies, without going through any provider.
    return new MapPresenter(promoMarkersBuilder, branchOfficeRepository);
  }
}
