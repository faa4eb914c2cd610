/*
 * Declares the user operations shared by the remote store and the Realm-backed local store, so
 * UserDataStoreHolder can hand out either one. Every method returns an RxJava Observable except
 * clearUserFilters, which acts immediately.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;

import java.util.List;

import rx.Observable;

public interface UserDataStore {

    Observable<User> clearUser();

    void clearUserFilters();

    Observable<User> createUser(User user);

    Observable<List<Agreement>> getUserAgreements(String uid);

    Observable<User> getUserAsObservable(String uid);

    Observable<List<Category>> getUserCategories(String uid);

    Observable<Void> updateUser(User user);

    Observable<Boolean> updateUser(User user, String uid);

    Observable<Boolean> updateUserAgreements(List<Agreement> agreements);

    Observable<Boolean> updateUserCategories(List<Category> categories);
}
