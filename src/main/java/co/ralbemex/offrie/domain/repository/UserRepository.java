package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.data.entity.remote.User;

import rx.c_2;

public interface UserRepository {
    c_2<User> getUserAsObservable(String uid);

    c_2<Void> updateUser(User user);

    /**
     * The overload that takes the current password emits a Boolean outcome; the other emits
     * nothing.
     */
    c_2<Boolean> updateUser(User user, String currentPassword);

    c_2<Void> createUser(User user);

    void clearLocalUser();
}
