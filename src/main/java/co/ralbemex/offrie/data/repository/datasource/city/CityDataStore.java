package co.ralbemex.offrie.data.repository.datasource.city;

import co.ralbemex.offrie.domain.model.City;

import java.util.List;

import rx.c_2;

/**
 * Source of the city list. CityCloudDataStore implements it with a remote read.
 */
public interface CityDataStore {

    /**
     * Get an {@link rx.c_2} which will emit a List of {@link City}.
     */
    c_2<List<City>> getCitiesAsObservable();

}
