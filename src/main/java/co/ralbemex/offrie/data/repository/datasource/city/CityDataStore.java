package co.ralbemex.offrie.data.repository.datasource.city;

import co.ralbemex.offrie.domain.model.City;

import java.util.List;

import rx.Observable;

/**
 * Source of the city list. CityCloudDataStore implements it with a remote read.
 */
public interface CityDataStore {

    /**
     * Get an {@link rx.Observable} which will emit a List of {@link City}.
     */
    Observable<List<City>> getCitiesAsObservable();

}
