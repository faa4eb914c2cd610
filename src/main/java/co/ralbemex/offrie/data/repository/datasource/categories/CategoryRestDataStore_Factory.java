/*
 * Dagger factory that builds a CategoryRestDataStore from an API provider and a categories cache
 * provider. create() only keeps the providers. Each get() asks both providers for a value and
 * constructs a new store, so whether the API client and cache are shared depends on the providers'
 * scoping.
 */
package co.ralbemex.offrie.data.repository.datasource.categories;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.CategoriesCache;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;

import javax.inject.Provider;

public final class CategoryRestDataStore_Factory implements Factory<CategoryRestDataStore> {
  private final Provider<CategoryApiRest> categoryApiRestProvider;

  private final Provider<CategoriesCache> categoriesCacheProvider;

  public CategoryRestDataStore_Factory(
      Provider<CategoryApiRest> categoryApiRestProvider, Provider<CategoriesCache> categoriesCacheProvider) {  
    this.categoryApiRestProvider = categoryApiRestProvider;
    this.categoriesCacheProvider = categoriesCacheProvider;
  }

  @Override
  public CategoryRestDataStore get() {  
    return new CategoryRestDataStore(categoryApiRestProvider.get(), categoriesCacheProvider.get());
  }

  public static CategoryRestDataStore_Factory create(
      Provider<CategoryApiRest> categoryApiRestProvider, Provider<CategoriesCache> categoriesCacheProvider) {  
    return new CategoryRestDataStore_Factory(categoryApiRestProvider, categoriesCacheProvider);
  }
}
