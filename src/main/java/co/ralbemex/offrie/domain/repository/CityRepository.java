/*
 * Declares one reactive source that emits the list of cities.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.City;

import java.util.List;

import rx.Observable;

public interface CityRepository {
    Observable<List<City>> getCitiesAsObservable();
}
