/*
 * Lets Dagger build ApiRestHelper, whose constructor is package-private, from a CategoryApiRest
 * provider.
 */
package co.ralbemex.offrie.data.network.rest;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;

import javax.inject.Provider;

public final class ApiRestHelper_Factory implements Factory<ApiRestHelper> {
  private final Provider<CategoryApiRest> categoryApiRestProvider;

  public ApiRestHelper_Factory(Provider<CategoryApiRest> categoryApiRestProvider) {  
    this.categoryApiRestProvider = categoryApiRestProvider;
  }

  /**
   * Asks the provider on every call, so each get returns a new helper that starts with its own
   * empty id cache.
   */
  @Override
  public ApiRestHelper get() {  
    return new ApiRestHelper(categoryApiRestProvider.get());
  }

  public static ApiRestHelper_Factory create(Provider<CategoryApiRest> categoryApiRestProvider) {  
    return new ApiRestHelper_Factory(categoryApiRestProvider);
  }

  /**
   * Builds a helper directly from a ready CategoryApiRest instance, without going through a
   * provider.
   */
  public static ApiRestHelper newApiRestHelper(CategoryApiRest categoryApiRest) {  
    return new ApiRestHelper(categoryApiRest);
  }
}
