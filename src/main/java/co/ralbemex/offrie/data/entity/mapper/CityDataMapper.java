/*
 * Converts remote city records into domain City objects that carry a map bounds rectangle.
 * transformListToModel walks the input list, transformToModel builds each City, and buildBounds
 * derives the rectangle from the record's northeast and southwest corner points. A city whose
 * corners or coordinates are missing is dropped from the result rather than kept with null bounds.
 */
package co.ralbemex.offrie.data.entity.mapper;

import co.ralbemex.offrie.data.entity.remote.CityRemote;
import co.ralbemex.offrie.domain.model.City;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.LinkedList;
import java.util.List;

/**
 * Data to Domain model mapper for {@link City}
 */
public final class CityDataMapper {

    private CityDataMapper() {

    }

    /**
     * Returns null when either corner or any of the four coordinates is missing; transformToModel
     * takes null as the signal to skip the city.
     */
    private static LatLngBounds buildBounds(CityRemote city) {

        if (city.getNortheast() == null || city.getSouthwest() == null) {
            return null;
        }

        final Float northeastLatitude = city.getNortheast().getLatitude();
        final Float northeastLongitude = city.getNortheast().getLongitude();
        final Float southwestLatitude = city.getSouthwest().getLatitude();
        final Float southwestLongitude = city.getSouthwest().getLongitude();

        if (northeastLatitude == null || northeastLongitude == null ||
                southwestLatitude == null || southwestLongitude == null) {
            return null;
        }

        // The Float values unbox to double here, which cannot throw because nulls were ruled out
        // above.
        final LatLng northeast = new LatLng(northeastLatitude, northeastLongitude);
        final LatLng southwest = new LatLng(southwestLatitude, southwestLongitude);

        // LatLngBounds takes southwest first, then northeast; e.g. southwest (4.5, -74.2) and
        // northeast (4.8, -74.0) give that box.
        return new LatLngBounds(southwest, northeast);
    }

    /**
     * A null list yields an empty LinkedList; null entries and cities without complete bounds are
     * skipped, so the result holds no nulls.
     */
    public static List<City> transformListToModel(List<CityRemote> citiesRemote) {

        final List<City> cities = new LinkedList<>();

        if (citiesRemote == null) {
            return cities;
        }

        for (CityRemote cityRemote : citiesRemote) {
            final City city = transformToModel(cityRemote);
            if (city != null) {
                cities.add(city);
            }
        }

        return cities;
    }

    /**
     * The name is copied as is, even when null; only the bounds decide whether a City is built.
     */
    private static City transformToModel(CityRemote city) {

        City cityModel = null;

        if (city != null) {

            final LatLngBounds bounds = buildBounds(city);

            if (bounds == null) {
                return null;
            }

            cityModel = new City();

            cityModel.setName(city.getName());
            cityModel.setBounds(bounds);
        }

        return cityModel;
    }
}
