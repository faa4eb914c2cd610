/*
 * Passes city list requests straight through to the single CityDataStore supplied at construction.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.repository.datasource.city.CityDataStore;
import co.ralbemex.offrie.domain.model.City;
import co.ralbemex.offrie.domain.repository.CityRepository;

import java.util.List;

import rx.Observable;

/**
 * Implementation of the CityRepository
 */
public class OffrieCityRepository implements CityRepository {

  private final CityDataStore cityDataStore;

  /**
   * Package-private, so code outside this package gets instances through the factory in the same
   * package.
   */
  OffrieCityRepository(CityDataStore cityDataStore) {
    this.cityDataStore = cityDataStore;
  }

  @Override public Observable<List<City>> getCitiesAsObservable() {
    return cityDataStore.getCitiesAsObservable();
  }
}
