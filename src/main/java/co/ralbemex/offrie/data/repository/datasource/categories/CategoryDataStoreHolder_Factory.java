package co.ralbemex.offrie.data.repository.datasource.categories;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.CategoriesCache;

import javax.a.a_2;

/**
 * Each get() asks all three providers again and builds a new holder. Whether holders share a cache
 * or stores depends on those providers.
 */
public final class CategoryDataStoreHolder_Factory implements b_2<CategoryDataStoreHolder> {
  private final a_2<RealmCategoryDataStore> realmCategoryDataStoreProvider;

  private final a_2<CategoriesCache> categoriesCacheProvider;

  private final a_2<CategoryRestDataStore> categoryRestDataStoreProvider;

  public CategoryDataStoreHolder_Factory(
      a_2<RealmCategoryDataStore> realmCategoryDataStoreProvider, a_2<CategoriesCache> categoriesCacheProvider, a_2<CategoryRestDataStore> categoryRestDataStoreProvider) {  
    this.realmCategoryDataStoreProvider = realmCategoryDataStoreProvider;
    this.categoriesCacheProvider = categoriesCacheProvider;
    this.categoryRestDataStoreProvider = categoryRestDataStoreProvider;
  }

  @Override
  public CategoryDataStoreHolder get() {  
    return new CategoryDataStoreHolder(realmCategoryDataStoreProvider.get(), categoriesCacheProvider.get(), categoryRestDataStoreProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the stateless factories, which share one instance.
   */
  public static CategoryDataStoreHolder_Factory create(
      a_2<RealmCategoryDataStore> realmCategoryDataStoreProvider, a_2<CategoriesCache> categoriesCacheProvider, a_2<CategoryRestDataStore> categoryRestDataStoreProvider) {  
    return new CategoryDataStoreHolder_Factory(realmCategoryDataStoreProvider, categoriesCacheProvider, categoryRestDataStoreProvider);
  }

  /**
   * Proxies {@link CategoryDataStoreHolder#CategoryDataStoreHolder(RealmCategoryDataStore, CategoriesCache, CategoryRestDataStore)}.
   */
  public static CategoryDataStoreHolder newCategoryDataStoreHolder(RealmCategoryDataStore realmCategoryDataStore, CategoriesCache categoriesCache, CategoryRestDataStore categoryRestDataStore) {
    return new CategoryDataStoreHolder(realmCategoryDataStore, categoriesCache, categoryRestDataStore);
  }
}
