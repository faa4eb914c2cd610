/*
 * Declares user lookup by uid, creation, clearing of the local copy, and two updates, one of which
 * also takes the current password.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.data.entity.remote.User;

import rx.Observable;

public interface UserRepository {
    Observable<User> getUserAsObservable(String uid);

    Observable<Void> updateUser(User user);

    Observable<Boolean> updateUser(User user, String currentPassword);

    Observable<Void> createUser(User user);

    void clearLocalUser();
}
