package co.ralbemex.offrie.data.network.api.firebase;

import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.m;

import rx.c_2;
import rx.i;

public class RxFirebase {

	/**
	 * Each subscription registers its own listener on the given path.
	 */
	public static c_2<a_2> getSingleValue(final String databaseReference) {
		return c_2.a(new c_2.a_2<a_2>() {
			@Override
			public void call(final i<? super a_2> subscriber) {
				FirebaseUtils.getDatabaseReference(databaseReference)
						.b(new m() {
							@Override
							public void onCancelled(b_2 databaseError) {
								subscriber.onError(databaseError.b());
							}

							@Override
							public void onDataChange(a_2 snapshot) {
								subscriber.onNext(snapshot);
							}
						});
			}
		});
	}

}
