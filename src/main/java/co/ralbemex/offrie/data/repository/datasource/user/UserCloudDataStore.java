/*
 * Serves user data from the remote REST API and mirrors each response into local storage. Each
 * method maps domain objects to their REST form and calls UserApiRest. As the response passes
 * through doOnNext it is written to the Realm store (or, for categories, to UserCacheService),
 * then mapped back to domain models. The agreement and category updates run the local write only
 * after the remote call emits, so a failed remote call leaves the local copy untouched.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import co.ralbemex.offrie.data.cache.UserCacheService;
import co.ralbemex.offrie.data.entity.mapper.AgreementDataMapper;
import co.ralbemex.offrie.data.entity.mapper.CategoryDataMapper;
import co.ralbemex.offrie.data.entity.mapper.UserDataMapper;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.entity.rest.UserRest;
import co.ralbemex.offrie.data.network.rest.user.UserApiRest;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Category;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class UserCloudDataStore implements UserDataStore {

    private final UserApiRest userApiRest;
    private final UserCacheService userCacheService;
    private UserRealmDataStore userRealmDataStore;

    public UserCloudDataStore(UserApiRest userApiRest, UserCacheService userCacheService, UserRealmDataStore userRealmDataStore) {
        this.userApiRest = userApiRest;
        this.userCacheService = userCacheService;
        this.userRealmDataStore = userRealmDataStore;
    }

    /**
     * Clearing has no remote counterpart here: both clear operations throw on every call, so
     * clearing must go through the local store.
     */
    public Observable<User> clearUser() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearUserFilters() {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates a user remotely and stores the result locally.
     *
     * @param user User information to create
     * @return observable emitting the created user.
     */
    public Observable<User> createUser(final User user) {
        Observable<UserRest> userRestObservable = this.userApiRest.createUser(UserDataMapper.transformToRest(user));
        // UserRealmDataStore.updateUser writes while each response passes, before mapping, so
        // subscribers receive the user only after the local copy has been written.
        return userRestObservable.doOnNext(new RxUserCacheUpdate())
                .map(new RxUserMapper());
    }

    /**
     * Fetches the user remotely, stores it locally and returns its agreements.
     *
     * @param userKey Id of the user whose agreements you want to get.
     * @return observable emitting the list of agreements.
     */
    public Observable<List<Agreement>> getUserAgreements(String userKey) {
        // This writes through the Realm store directly instead of RxUserCacheUpdate. Its
        // updateUser does the write when called, so the returned observable is never subscribed. A
        // null agreement list from the server becomes an empty list.
        return userApiRest.getUserAsObservable(userKey)
                .doOnNext((Action1<UserRest>) userRest -> userRealmDataStore.updateUser(UserDataMapper.transformToModel(userRest)))
                .map(userRest -> getAgreementAsList(userRest.getAgreements()));
    }

    /**
     * Fetches the user remotely and updates the local copy.
     *
     * @param userKey Id of the user to be requested.
     * @return observable emitting the user.
     */
    public Observable<User> getUserAsObservable(final String userKey) {
        return userApiRest.getUserAsObservable(userKey)
                .doOnNext(new RxUserCacheUpdate())
                .map(new RxUserMapper());
    }

    public Observable<List<Category>> getUserCategories(final String userId) {
        // Unlike the other reads, this puts the raw response into UserCacheService instead of the
        // Realm store, so the Realm copy is not refreshed here.
        return userApiRest.getUserAsObservable(userId)
                .doOnNext((Action1<UserRest>) userCacheService::put)
                .map(userRest -> UserDataMapper.transformToModel(userRest).getCategories());
    }

    public Observable<Void> updateUser(final User user) {
        // Emits one null per server response, after it has been written locally, so callers learn
        // only completion or error.
        return userApiRest.updateUser(UserDataMapper.transformToRest(user))
                .doOnNext(new RxUserCacheUpdate())
                .flatMap(userRest -> Observable.just((Void) null));
    }

    @Override
    public Observable<Boolean> updateUser(User user, String uid) {
        // Emits true when the server returned a user body and false when it returned null. In the
        // null case RxUserCacheUpdate skips the local write.
        return userApiRest.updateUser(UserDataMapper.transformToRest(user), uid)
                .doOnNext(new RxUserCacheUpdate())
                .map(userRest -> userRest != null);
    }

    public Observable<Boolean> updateUserAgreements(List<Agreement> agreements) {

        // The server receives only the agreement ids, and the full list is then stored locally.
        // The Boolean emitted is the local store's result, which is false when Realm holds no row
        // for the current user.
        return userApiRest.updateUserAgreements(AgreementDataMapper.buildAgreementsIdArray(agreements))
                .flatMap(response -> userRealmDataStore.updateUserAgreements(agreements));
    }

    public Observable<Boolean> updateUserCategories(List<Category> categories) {

        // Same order as the agreements update: the category ids go to the server first, then the
        // full list is written locally and the local result is emitted.
        return userApiRest.updateUserCategories(CategoryDataMapper.buildCategoryIdArray(categories))
                .flatMap(response -> userRealmDataStore.updateUserCategories(categories));
    }


    private List<Agreement> getAgreementAsList(List<AgreementRest> agreementRestList) {

        // Example: a user whose agreements field is null yields an empty list instead of null.
        return (agreementRestList != null) ? AgreementDataMapper.transformToModelAgreements(agreementRestList)
                : Collections.emptyList();
    }

    /**
     * Shared doOnNext step that mirrors a response into Realm. updateUser writes at call time on
     * the thread delivering the response, and the subscribeOn only affects emitting its completion
     * value.
     */
    private class RxUserCacheUpdate implements Action1<UserRest> {

        @Override
        public void call(UserRest userRest) {
            if (userRest != null) {
                userRealmDataStore.updateUser(UserDataMapper.transformToModel(userRest))
                        .subscribeOn(Schedulers.io()).subscribe();
            }
        }
    }

    /**
     * Maps a {@link UserRest} into a {@link User}.
     */
    private class RxUserMapper implements Func1<UserRest, User> {

        @Override
        public User call(UserRest userRest) {
            return UserDataMapper.transformToModel(userRest);
        }
    }
}
