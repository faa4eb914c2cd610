package co.ralbemex.offrie.data.repository.datasource.categories;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.CategoriesCache;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;

import javax.a.a_2;

/**
 * Each get() asks both providers again, so whether stores share one CategoriesCache depends on
 * that provider.
 */
public final class CategoryRestDataStore_Factory implements b_2<CategoryRestDataStore> {
  private final a_2<CategoryApiRest> categoryApiRestProvider;

  private final a_2<CategoriesCache> categoriesCacheProvider;

  public CategoryRestDataStore_Factory(
      a_2<CategoryApiRest> categoryApiRestProvider, a_2<CategoriesCache> categoriesCacheProvider) {  
    this.categoryApiRestProvider = categoryApiRestProvider;
    this.categoriesCacheProvider = categoriesCacheProvider;
  }

  @Override
  public CategoryRestDataStore get() {  
    return new CategoryRestDataStore(categoryApiRestProvider.get(), categoriesCacheProvider.get());
  }

  public static CategoryRestDataStore_Factory create(
      a_2<CategoryApiRest> categoryApiRestProvider, a_2<CategoriesCache> categoriesCacheProvider) {  
    return new CategoryRestDataStore_Factory(categoryApiRestProvider, categoriesCacheProvider);
  }
}
