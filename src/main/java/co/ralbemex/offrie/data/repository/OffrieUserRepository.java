/*
 * Manages the user record by writing to the cloud store and mirroring into the local store where
 * needed. Creation goes to the cloud first and, when it emits, copies the created user into the
 * local store before emitting a single null to signal success.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;
import co.ralbemex.offrie.domain.repository.UserRepository;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OffrieUserRepository implements UserRepository {

    private final UserDataStoreHolder userDataStoreHolder;

    public OffrieUserRepository(UserDataStoreHolder userDataStoreHolder) {
        this.userDataStoreHolder = userDataStoreHolder;
    }

    @Override
    public void clearLocalUser() {
        // Fire-and-forget: the clear runs on the io scheduler and this method returns at once,
        // with no result handed back to the caller.
        userDataStoreHolder.getLocalDataStore()
                .clearUser()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public Observable<Void> createUser(User user) {
        return userDataStoreHolder.getCloudDataStore()
                .createUser(user)
                .flatMap(createdUser -> {
                    userDataStoreHolder.getLocalDataStore().createUser(createdUser);
                    return Observable.just((Void)null);
                });
    }

    @Override
    public Observable<User> getUserAsObservable(String uid) {
        // The store choice is left to the holder's get().
        return userDataStoreHolder.get().getUserAsObservable(uid);
    }

    @Override
    public Observable<Void> updateUser(User user) {
        return userDataStoreHolder.getCloudDataStore().updateUser(user);
    }

    @Override
    public Observable<Boolean> updateUser(User user, String newMail) {
        // Unlike the one-argument overload, this one also takes a new mail value and reports back
        // a Boolean.
        return userDataStoreHolder.getCloudDataStore().updateUser(user, newMail);
    }
}
