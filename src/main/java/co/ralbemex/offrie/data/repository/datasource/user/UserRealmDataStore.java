package co.ralbemex.offrie.data.repository.datasource.user;

import co.ralbemex.offrie.data.entity.local.UserLocal;
import co.ralbemex.offrie.data.entity.mapper.UserDataMapper;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.Utils;

import io.realm.ae;
import io.realm.t;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.c_2;

/**
 * Local user store. Every write also records LAST_SYNC_USER. The agreement and category updates
 * act on the user for FirebaseUtils.getUid(), not on a parameter.
 */
public class UserRealmDataStore implements UserDataStore {

    /**
     * Left null by the constructor and assigned later by field injection. Methods that touch
     * preferences need that injection first.
     */
    SharedPreferencesStore sharedPreferencesStore;

    private User getUser(final String userKey) {
        User result;
        // Mapping happens inside the block, before the resource is closed on exit.
        try (t realm = t.l()) {
            UserLocal userLocal = realm.a(UserLocal.class).a("key", userKey).c();
            result = UserDataMapper.transformToModel(userLocal);
        }

        return result;
    }

    @Override
    public c_2<User> clearUser() {
        t realm = t.l();
        ae<UserLocal> results = realm.a(UserLocal.class).b();
        User userModel;
        // With no stored users, an empty User is emitted instead of null.
        if(!results.isEmpty()) {
            userModel = UserDataMapper.transformToModel(results.a());
        } else {
            userModel = new User();
        }
        //Delete the stored users inside a transaction
        realm.b();
        results.b();
        realm.c();
        realm.close();
        //Remove user filters in SharedPreferences
        clearUserFilters();
        // The user is mapped before the deletion, and that mapped value is what gets emitted.
        return c_2.a(userModel);
    }

    @Override
    public void clearUserFilters() {
        sharedPreferencesStore.removeString("DEAL_FILTER");
        sharedPreferencesStore.removeString("CATEGORY_FILTER");
        sharedPreferencesStore.removeString("MERCHANT_FILTER");
        sharedPreferencesStore.removeString("AGREEMENT_FILTER");
    }

    /**
     * Stores a user locally
     *
     * @param user User information to store
     * @return always null.
     */
    @Override
    public c_2<User> createUser(final User user) {
        // The write happens immediately, before any subscription, and the observable from
        // updateUser is not passed on.
        updateUser(user);
        return null;
    }

    /**
     * Returns the user stored in the local database
     *
     * @param userKey Id of the user to be requested.
     * @return observable emitting the stored user.
     */
    @Override
    public c_2<User> getUserAsObservable(final String userKey) {
        return c_2.a(getUser(userKey));
    }

    @Override
    public c_2<List<Category>> getUserCategories(final String userId) {

        return c_2.a((c_2.a_2<List<Category>>) subscriber -> {
            User user = getUser(userId);
            subscriber.onNext(user != null ? user.getCategories() : Collections.emptyList());
        });
    }

    /**
     * Get the agreements of a specific user
     *
     * @param uid user
     * @return observable emitting a list of {@link Agreement}
     */
    public c_2<List<Agreement>> getUserAgreements(final String uid) {

        return c_2.a((c_2.a_2<List<Agreement>>) subscriber -> {
            User user = getUser(uid);
            // When no user is stored for the uid, this emits an empty list rather than null.
            subscriber.onNext(user != null ? new ArrayList<>(user.getAgreements().values()) : Collections.emptyList());
        });
    }

    @Override
    public c_2<Void> updateUser(final User user) {

        // A null user skips the write, but the sync timestamp is still refreshed.
        if(user != null) {
            try(t realm = t.l()) {
                //BEGIN TRANSACTION
                realm.b();
                UserLocal userLocal = UserDataMapper.transformToLocal(user);
                realm.c(userLocal);
                realm.c(); //END_TRANSACTION
            }
        }

        sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
        return c_2.a((Void) null);
    }

    /**
     * Updating by explicit id is supported only by the cloud store.
     */
    @Override
    public c_2<Boolean> updateUser(User user, String id) {
        throw new UnsupportedOperationException();
    }


    public c_2<Boolean> updateUserAgreements(List<Agreement> agreements) {

        return c_2.a((c_2.a_2<Boolean>) subscriber -> {
            boolean updated;
            User user = getUser(FirebaseUtils.getUid());

            if (user != null) {

                // Entries are keyed by agreement key, so the last one wins for duplicate keys. An
                // empty list stores an empty map.
                Map<String, Agreement> subscribedMerchantsAsMap = new HashMap<>(agreements.size());
                for (Agreement agreement : agreements) {
                    subscribedMerchantsAsMap.put(agreement.getKey(), agreement);
                }

                user.setAgreements(subscribedMerchantsAsMap);
                try (t realm = t.l()) {
                    //BEGIN_TRANSACTION
                    realm.b();
                    UserLocal userLocal = UserDataMapper.transformToLocal(user);
                    realm.c(userLocal);
                    realm.c(); //END_TRANSACTION
                }

                sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
                updated = true;
            } else {
                updated = false;
            }

            // False means no user with the current uid is stored, and then nothing is written, not
            // even the sync time.
            subscriber.onNext(updated);
        });
    }

    /**
     * Updates the categories of the current user
     *
     * @param categories new categories of the user
     * @return observable emitting whether the user was found and updated
     */
    public c_2<Boolean> updateUserCategories(List<Category> categories) {
        return c_2.a((c_2.a_2<Boolean>) subscriber -> {
            boolean updated;

            User user = getUser(FirebaseUtils.getUid());

            if (user != null) {
                // The given list replaces the user's categories as it is.
                user.setCategories(categories);

                try (t realm = t.l()) {
                    //Init Transaction
                    realm.b();

                    UserLocal userLocal = UserDataMapper.transformToLocal(user);
                    realm.c(userLocal);

                    //End Transaction
                    realm.c();
                }

                sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
                updated = true;
            } else {
                updated = false;
            }

            subscriber.onNext(updated);
        });
    }
}
