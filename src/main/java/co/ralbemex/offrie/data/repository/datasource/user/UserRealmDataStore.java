/*
 * Keeps the signed-in user in the default Realm database and records sync times and filters in
 * SharedPreferencesStore. Reads open a Realm, look up UserLocal by its key field and map it to the
 * User model before the Realm closes. Writes convert User to UserLocal and upsert it inside a
 * transaction, then stamp LAST_SYNC_USER. The agreement and category updates target the id
 * FirebaseUtils.getUid returns and defer all work until subscription, whereas updateUser and
 * clearUser act at call time. sharedPreferencesStore is set by field injection after construction.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import co.ralbemex.offrie.data.entity.local.UserLocal;
import co.ralbemex.offrie.data.entity.mapper.UserDataMapper;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.Utils;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class UserRealmDataStore implements UserDataStore {

    /**
     * Package-private so the members injector can assign it after construction; it is null until
     * then.
     */
    SharedPreferencesStore sharedPreferencesStore;

    private User getUser(final String userKey) {
        User result;
        try (Realm realm = Realm.getDefaultInstance()) {
            UserLocal userLocal = realm.where(UserLocal.class).equalTo("key", userKey).findFirst();
            // Mapping inside the try block matters because managed Realm objects become invalid
            // once the instance closes. If no row matches, findFirst yields null.
            result = UserDataMapper.transformToModel(userLocal);
        }

        return result;
    }

    @Override
    public Observable<User> clearUser() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<UserLocal> results = realm.where(UserLocal.class).findAll();
        User userModel;
        if(!results.isEmpty()) {
            // The first stored user is captured before deletion, so the emitted model describes
            // what was removed. With no stored user, an empty User is emitted.
            userModel = UserDataMapper.transformToModel(results.first());
        } else {
            userModel = new User();
        }
        //Delete the stored users inside a transaction
        realm.beginTransaction();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        //Remove user filters in SharedPreferences
        clearUserFilters();
        return Observable.just(userModel);
    }

    @Override
    public void clearUserFilters() {
        // These four keys are the filter entries this store clears, so a new filter key must be
        // added here to be cleared on logout of the user.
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
    public Observable<User> createUser(final User user) {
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
    public Observable<User> getUserAsObservable(final String userKey) {
        // Runs the lookup immediately when called, not on subscription, so the Realm read happens
        // on the caller's thread.
        return Observable.just(getUser(userKey));
    }

    @Override
    public Observable<List<Category>> getUserCategories(final String userId) {

        return Observable.create((Observable.OnSubscribe<List<Category>>) subscriber -> {
            User user = getUser(userId);
            // A missing user yields an empty list instead of an error.
            subscriber.onNext(user != null ? user.getCategories() : Collections.emptyList());
            subscriber.onCompleted();
        });
    }

    /**
     * Get the agreements of a specific user
     *
     * @param uid user
     * @return observable emitting a list of {@link Agreement}
     */
    public Observable<List<Agreement>> getUserAgreements(final String uid) {

        return Observable.create((Observable.OnSubscribe<List<Agreement>>) subscriber -> {
            User user = getUser(uid);
            // Agreements are stored as a map keyed by agreement key. Only its values are emitted,
            // in the map's iteration order.
            subscriber.onNext(user != null ? new ArrayList<>(user.getAgreements().values()) : Collections.emptyList());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Void> updateUser(final User user) {

        if(user != null) {
            try(Realm realm = Realm.getDefaultInstance()) {
                //BEGIN TRANSACTION
                realm.beginTransaction();
                UserLocal userLocal = UserDataMapper.transformToLocal(user);
                // copyToRealmOrUpdate replaces an existing row with the same primary key, so
                // repeated updates do not duplicate the user.
                realm.copyToRealmOrUpdate(userLocal);
                realm.commitTransaction(); //END_TRANSACTION
            }
        }

        // The timestamp is written even when user is null, so a null update still refreshes
        // LAST_SYNC_USER.
        sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
        return Observable.just((Void) null);
    }

    @Override
    public Observable<Boolean> updateUser(User user, String id) {
        throw new UnsupportedOperationException();
    }


    public Observable<Boolean> updateUserAgreements(List<Agreement> agreements) {

        return Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            boolean updated;
            // The id is read at subscription time, so the user changed is whoever FirebaseUtils
            // reports when this is subscribed.
            User user = getUser(FirebaseUtils.getUid());

            if (user != null) {

                Map<String, Agreement> subscribedMerchantsAsMap = new HashMap<>(agreements.size());
                for (Agreement agreement : agreements) {
                    // Duplicate keys collapse to the last agreement in the list. Example: two
                    // entries with key A leave only the second.
                    subscribedMerchantsAsMap.put(agreement.getKey(), agreement);
                }

                // The new map replaces the stored agreements entirely instead of merging with
                // them.
                user.setAgreements(subscribedMerchantsAsMap);
                try (Realm realm = Realm.getDefaultInstance()) {
                    //BEGIN_TRANSACTION
                    realm.beginTransaction();
                    UserLocal userLocal = UserDataMapper.transformToLocal(user);
                    realm.copyToRealmOrUpdate(userLocal);
                    realm.commitTransaction(); //END_TRANSACTION
                }

                sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
                updated = true;
            } else {
                // With no stored row for the current user, nothing is written, the timestamp is
                // left alone and false is emitted.
                updated = false;
            }

            subscriber.onNext(updated);
            subscriber.onCompleted();
        });
    }

    /**
     * Updates the categories of the current user
     *
     * @param categories new categories of the user
     * @return observable emitting whether the user was found and updated
     */
    public Observable<Boolean> updateUserCategories(List<Category> categories) {
        return Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            boolean updated;

            User user = getUser(FirebaseUtils.getUid());

            if (user != null) {
                // The given list replaces the stored categories wholesale.
                user.setCategories(categories);

                try (Realm realm = Realm.getDefaultInstance()) {
                    //Init Transaction
                    realm.beginTransaction();

                    UserLocal userLocal = UserDataMapper.transformToLocal(user);
                    realm.copyToRealmOrUpdate(userLocal);

                    //End Transaction
                    realm.commitTransaction();
                }

                sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
                updated = true;
            } else {
                updated = false;
            }

            subscriber.onNext(updated);
            subscriber.onCompleted();
        });
    }
}
