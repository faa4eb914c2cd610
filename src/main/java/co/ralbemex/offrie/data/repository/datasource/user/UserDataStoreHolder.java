/*
 * Chooses which user data store a caller should read from, based on UserCacheService state. get()
 * returns the Realm store only when the cache reports data present and not expired, and the cloud
 * store otherwise. The explicit getters bypass that check.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import timber.log.Timber;

import co.ralbemex.offrie.data.cache.UserCacheService;

public class UserDataStoreHolder {

    private final UserRealmDataStore userRealmDataStore;
    private final UserCloudDataStore userCloudDataStore;
    private final UserCacheService userCacheService;

    public UserDataStoreHolder(UserRealmDataStore userRealmDataStore,
                               UserCloudDataStore userCloudDataStore,
                               UserCacheService userCacheService) {
        this.userRealmDataStore = userRealmDataStore;
        this.userCloudDataStore = userCloudDataStore;
        this.userCacheService = userCacheService;
    }


    public UserDataStore get() {

        // Both conditions are needed: an empty cache counts as stale even if hasCacheExpired
        // returns false.
        if (this.userCacheService.isCached() && !this.userCacheService.hasCacheExpired()) {
            Timber.v("Returning local user data store");
            return getLocalDataStore();
        }
        Timber.v("Returning cloud user data store");
        return getCloudDataStore();

    }

    public UserDataStore getCloudDataStore() {
        return this.userCloudDataStore;
    }

    public UserDataStore getLocalDataStore() {
        return this.userRealmDataStore;
    }
}
