/*
 * Declares the user calls against the remote API, each returned as an RxJava Observable: create,
 * fetch, two kinds of update, and replacing the user's agreements and categories.
 */
package co.ralbemex.offrie.data.network.rest.user;

import co.ralbemex.offrie.data.entity.rest.UserRest;

import rx.Observable;

public interface UserApiRest {

  Observable<UserRest> createUser(UserRest userRest);

  Observable<UserRest> getUserAsObservable(String uid);

  Observable<UserRest> updateUser(UserRest userRest);

  Observable<UserRest> updateUser(UserRest userRest, String base64Image);

  Observable<Boolean> updateUserAgreements(String[] agreementsIds);

  Observable<Boolean> updateUserCategories(String[] categoriesIds);
}
