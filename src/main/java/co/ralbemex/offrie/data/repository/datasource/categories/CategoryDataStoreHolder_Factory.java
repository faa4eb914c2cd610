/*
 * Dagger factory for CategoryDataStoreHolder that holds providers for the Realm store, the
 * categories cache and the REST store. create() only stores the providers, and nothing is built
 * until get() is called. get() pulls one value from each provider and passes them to the holder's
 * constructor. The static proxy builds a holder directly from ready instances, bypassing the
 * providers.
 */
package co.ralbemex.offrie.data.repository.datasource.categories;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.CategoriesCache;

import javax.inject.Provider;

public final class CategoryDataStoreHolder_Factory implements Factory<CategoryDataStoreHolder> {
  private final Provider<RealmCategoryDataStore> realmCategoryDataStoreProvider;

  private final Provider<CategoriesCache> categoriesCacheProvider;

  private final Provider<CategoryRestDataStore> categoryRestDataStoreProvider;

  public CategoryDataStoreHolder_Factory(
      Provider<RealmCategoryDataStore> realmCategoryDataStoreProvider, Provider<CategoriesCache> categoriesCacheProvider, Provider<CategoryRestDataStore> categoryRestDataStoreProvider) {  
    this.realmCategoryDataStoreProvider = realmCategoryDataStoreProvider;
    this.categoriesCacheProvider = categoriesCacheProvider;
    this.categoryRestDataStoreProvider = categoryRestDataStoreProvider;
  }

  @Override
  public CategoryDataStoreHolder get() {  
    // Arguments follow the constructor order: Realm store, cache, REST store. Each call yields a
    // new holder, and sharing of its parts depends on how the providers are scoped.
    return new CategoryDataStoreHolder(realmCategoryDataStoreProvider.get(), categoriesCacheProvider.get(), categoryRestDataStoreProvider.get());
  }

  public static CategoryDataStoreHolder_Factory create(
      Provider<RealmCategoryDataStore> realmCategoryDataStoreProvider, Provider<CategoriesCache> categoriesCacheProvider, Provider<CategoryRestDataStore> categoryRestDataStoreProvider) {  
    return new CategoryDataStoreHolder_Factory(realmCategoryDataStoreProvider, categoriesCacheProvider, categoryRestDataStoreProvider);
  }

  /**
   * Proxies {@link CategoryDataStoreHolder#CategoryDataStoreHolder(RealmCategoryDataStore, CategoriesCache, CategoryRestDataStore)}.
   */
  public static CategoryDataStoreHolder newCategoryDataStoreHolder(RealmCategoryDataStore realmCategoryDataStore, CategoriesCache categoriesCache, CategoryRestDataStore categoryRestDataStore) {
    return new CategoryDataStoreHolder(realmCategoryDataStore, categoriesCache, categoryRestDataStore);
  }
}
