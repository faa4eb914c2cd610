/*
 * Streams the notifications-by-location settings node of a Firebase Realtime Database as lists of
 * LocationToNotifyRemote. Subscribing registers a value listener that pushes each snapshot of the
 * node. A mapper turns the children of each snapshot into keyed objects, and unsubscribing removes
 * the listener. The stream never completes by itself: it emits on every change until unsubscribed,
 * and a Firebase cancellation becomes onError.
 */
package co.ralbemex.offrie.data.repository.datasource.locationtonotify;

import timber.log.Timber;

import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class FirebaseLocationToNotifyDataStore implements LocationToNotifyDatastore {


    /**
     * Reference to the settings node, looked up once in the constructor and shared by every
     * subscription.
     */
    private DatabaseReference databaseReference;

    public FirebaseLocationToNotifyDataStore() {
        databaseReference = FirebaseUtils.getDatabaseReference("notifications-by-location-settings");
    }

    @Override
    public Observable<List<LocationToNotifyRemote>> getLocationsToNotifyAsObservable() {
        // subscribeOn moves only the listener registration onto the io scheduler. Snapshots, and
        // the mapping after them, arrive on whatever thread Firebase uses for its callbacks.
        return Observable.create(new LocationsToNotifyOnSubscribe()).subscribeOn(Schedulers.io()).map(new LocationsToNotifyMapper());
    }

    private static class LocationsToNotifyMapper implements Func1<DataSnapshot, List<LocationToNotifyRemote>> {

        @Override
        public List<LocationToNotifyRemote> call(DataSnapshot dataSnapshot) {
            Timber.d("Mapping locations to notify on thread %s", Thread.currentThread().getName());
            List<LocationToNotifyRemote> locations = new LinkedList<>();

            // Builds one item per child in the snapshot's iteration order and copies the child's
            // key onto it, so an empty node yields an empty list. If a child cannot be converted,
            // getValue throws and the stream ends with onError.
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                LocationToNotifyRemote locationToNotify = snapshot
                        .getValue(LocationToNotifyRemote.class);
                locationToNotify.setKey(snapshot.getKey());
                locations.add(locationToNotify);
            }
            return locations;
        }
    }

    private class LocationsToNotifyOnSubscribe implements Observable.OnSubscribe<DataSnapshot> {
        @Override
        public void call(final Subscriber<? super DataSnapshot> subscriber) {
            final ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    subscriber.onNext(dataSnapshot);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    subscriber.onError(databaseError.toException());
                }
            };
            // One listener is added per subscriber, so two subscribers each get their own listener
            // and each receive the current data on registration.
            databaseReference.addValueEventListener(
                    listener
            );

            // Tying the removal to the subscriber detaches exactly this listener on unsubscribe.
            // Without it, the listener would stay attached and keep calling a finished subscriber.
            subscriber.add(Subscriptions.create(new Action0() {
                @Override
                public void call() {
                    databaseReference.removeEventListener(listener);
                }
            }));
        }
    }

}
