/*
 * Chooses which CategoryDataStore serves categories. It returns the Realm store when the
 * categories cache is present and unexpired, and the REST store otherwise. getCloudDataStore
 * returns the REST store with no cache check.
 */
package co.ralbemex.offrie.data.repository.datasource.categories;

import co.ralbemex.offrie.data.cache.CategoriesCache;

/**
 * Chooses the data store to retrieve categories from: the Realm database or the cloud.
 */

public class CategoryDataStoreHolder {
    private final RealmCategoryDataStore realmCategoryDataStore;
    private final CategoriesCache categoriesCache;
    private final CategoryRestDataStore categoryRestDataStore;

    CategoryDataStoreHolder(RealmCategoryDataStore realmCategoryDataStore, CategoriesCache categoriesCache,
                            CategoryRestDataStore categoryRestDataStore) {
        this.realmCategoryDataStore = realmCategoryDataStore;
        this.categoriesCache = categoriesCache;
        this.categoryRestDataStore = categoryRestDataStore;
    }

    public CategoryDataStore get() {
        // Both conditions are needed: an uncached state has nothing to read, and an expired cache
        // is skipped even if data is present.
        if (categoriesCache.isCached() && !categoriesCache.hasCacheExpired()) {
            // do realm
            return realmCategoryDataStore;
        } else {
            // the cloud store.
            return categoryRestDataStore;
        }
    }

    public CategoryDataStore getCloudDataStore() {
        return categoryRestDataStore;
    }
}
