/*
 * Abstracts the source of notify-by-location settings as an Observable of lists, so callers are
 * not tied to a particular backend.
 */
package co.ralbemex.offrie.data.repository.datasource.locationtonotify;

import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;

import java.util.List;

import rx.Observable;

public interface LocationToNotifyDatastore {

    Observable<List<LocationToNotifyRemote>> getLocationsToNotifyAsObservable();
}
