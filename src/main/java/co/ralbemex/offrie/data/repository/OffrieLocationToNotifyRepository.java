/*
 * Exposes the locations to notify by passing the request straight to the injected Firebase
 * location-to-notify store and returning its Observable of remote entities unchanged, with no
 * sorting, caching or disk fallback added here.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.data.repository.datasource.locationtonotify.FirebaseLocationToNotifyDataStore;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;

import java.util.List;

import rx.Observable;

public class OffrieLocationToNotifyRepository implements LocationToNotifyRepository {

    private final FirebaseLocationToNotifyDataStore firebaseLocationToNotifyDataStore;

    public OffrieLocationToNotifyRepository(FirebaseLocationToNotifyDataStore firebaseLocationToNotifyDataStore) {
        this.firebaseLocationToNotifyDataStore = firebaseLocationToNotifyDataStore;
    }

    @Override
    public Observable<List<LocationToNotifyRemote>> getLocationsToNotifyAsObservable() {
        return firebaseLocationToNotifyDataStore.getLocationsToNotifyAsObservable();

    }
}
