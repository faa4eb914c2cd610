/*
 * Supplies CategoryApiRest for injection. get() takes a CategoryApiRestImpl from its provider and
 * returns the null-checked result of ApplicationModule.provideCategoryApiRest for it. The
 * constructor stores its arguments as given, without validation.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRest;
import co.ralbemex.offrie.data.network.rest.categories.CategoryApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoryApiRestFactory
    implements Factory<CategoryApiRest> {
  private final ApplicationModule module;

  private final Provider<CategoryApiRestImpl> categoryApiRestProvider;

  public ApplicationModule_ProvideCategoryApiRestFactory(
      ApplicationModule module, Provider<CategoryApiRestImpl> categoryApiRestProvider) {
    this.module = module;
    this.categoryApiRestProvider = categoryApiRestProvider;
  }

  @Override
  public CategoryApiRest get() {
    return proxyProvideCategoryApiRest(module, categoryApiRestProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no checks or caching.
   */
  public static ApplicationModule_ProvideCategoryApiRestFactory create(
      ApplicationModule module, Provider<CategoryApiRestImpl> categoryApiRestProvider) {
    return new ApplicationModule_ProvideCategoryApiRestFactory(
        module, categoryApiRestProvider);
  }

  public static CategoryApiRest proxyProvideCategoryApiRest(
      ApplicationModule instance, CategoryApiRestImpl categoryApiRest) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCategoryApiRest(categoryApiRest),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
