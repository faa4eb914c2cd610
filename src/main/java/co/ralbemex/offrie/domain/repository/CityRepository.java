package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.City;

import java.util.List;

import rx.c_2;

public interface CityRepository {
    /**
     * Emits the full city list; there are no filter parameters.
     */
    c_2<List<City>> getCitiesAsObservable();
}
