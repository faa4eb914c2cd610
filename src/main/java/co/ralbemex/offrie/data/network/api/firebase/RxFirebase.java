/*
 * Wraps a one-shot Firebase Realtime Database read in an RxJava 1 Observable. On each
 * subscription, a single-value listener is attached to the reference at the given path; its
 * callback becomes one snapshot followed by completion, or an error if the read is cancelled.
 */
package co.ralbemex.offrie.data.network.api.firebase;

import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;

public class RxFirebase {

	public static Observable<DataSnapshot> getSingleValue(final String databaseReference) {
		return Observable.create(new Observable.OnSubscribe<DataSnapshot>() {
			@Override
			public void call(final Subscriber<? super DataSnapshot> subscriber) {
				// The read starts only when something subscribes, and each subscriber triggers its
				// own separate read.
				FirebaseUtils.getDatabaseReference(databaseReference)
						.addListenerForSingleValueEvent(new ValueEventListener() {
							@Override
							public void onCancelled(DatabaseError databaseError) {
								subscriber.onError(databaseError.toException());
							}

							@Override
							public void onDataChange(DataSnapshot snapshot) {
								subscriber.onNext(snapshot);
								subscriber.onCompleted();
							}
						});
			}
		});
	}

}
