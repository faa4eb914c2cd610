/*
 * Checks whether the user's last stored location falls inside the bounds of any available city,
 * and delivers the answer through the UseCase subscription machinery. A missing location or the
 * default location fails at once with an error Observable, and no city lookup is made. Otherwise
 * each city list from the city repository is mapped to true on the first city whose bounds contain
 * the point, or to false if none does. An empty list becomes an error.
 */
package co.ralbemex.offrie.domain.interactor;

import co.ralbemex.offrie.domain.model.City;
import co.ralbemex.offrie.domain.repository.CityRepository;
import co.ralbemex.offrie.domain.repository.LocationRepository;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class AvailableLocationChecker extends UseCase {

    private final CityRepository cityRepository;
    private final LocationRepository locationRepository;

    AvailableLocationChecker(CityRepository cityRepository,
            LocationRepository locationRepository) {
        this.cityRepository = cityRepository;
        this.locationRepository = locationRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The location is read when the Observable is built, so each execute call checks the
        // location stored at that moment.
        LatLng lastLocation = locationRepository.getLastUserLocation();

        if (lastLocation == null) {
            return Observable.error(new IllegalStateException("Last location is null"));
        }

        // The repository reports these coordinates when no real user location is known
        boolean isDefaultLocation =
                lastLocation.latitude == 4.674261569976807 && lastLocation.longitude == -74.05652618408203;

        if (isDefaultLocation) {
            return Observable.error(new IllegalStateException("User is on default location"));
        }

        return cityRepository.getCitiesAsObservable().map(new Func1<List<City>, Boolean>() {

            @Override
            public Boolean call(List<City> availableCities) {

                // This is thrown inside map, so RxJava delivers it to the subscriber's onError
                // instead of emitting false.
                if (availableCities.isEmpty()) {
                    throw new IllegalStateException("No available cities");
                }

                boolean ok = false;

                // The loop stops at the first match, so overlapping city bounds do not change the
                // result.
                for (City city : availableCities) {
                    if (city.getBounds().contains(lastLocation)) {
                        ok = true;
                        break;
                    }
                }

                return ok;
            }
        });
    }
}
