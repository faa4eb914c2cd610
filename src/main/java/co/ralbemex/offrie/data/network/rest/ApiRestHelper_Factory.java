package co.ralbemex.offrie.data.network.rest;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;

import javax.a.a_2;

/**
 * Each get() returns a new helper, so the category id cache is not shared between instances.
 */
public final class ApiRestHelper_Factory implements b_2<ApiRestHelper> {
  private final a_2<CategoryApiRest> categoryApiRestProvider;

  public ApiRestHelper_Factory(a_2<CategoryApiRest> categoryApiRestProvider) {  
    this.categoryApiRestProvider = categoryApiRestProvider;
  }

  @Override
  public ApiRestHelper get() {  
    return new ApiRestHelper(categoryApiRestProvider.get());
  }

  public static ApiRestHelper_Factory create(a_2<CategoryApiRest> categoryApiRestProvider) {  
    return new ApiRestHelper_Factory(categoryApiRestProvider);
  }

  /**
   * Builds a helper directly from a ready dependency, skipping the provider.
   */
  public static ApiRestHelper newApiRestHelper(CategoryApiRest categoryApiRest) {  
    return new ApiRestHelper(categoryApiRest);
  }
}
