/*
 * Declares a single reactive source that emits a list of LocationToNotifyRemote entries.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;

import java.util.List;

import rx.Observable;

public interface LocationToNotifyRepository {
    Observable<List<LocationToNotifyRemote>> getLocationsToNotifyAsObservable();
}
