package co.ralbemex.offrie.data.network.rest.categories;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.a.a_2;

/**
 * Creates a new CategoryApiRestImpl on every get, taking each dependency from its provider at that
 * moment.
 */
public final class CategoryApiRestImpl_Factory implements b_2<CategoryApiRestImpl> {
  private final a_2<Context> contextProvider;
  private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;
  private final a_2<PropertiesManager> propertiesManagerProvider;

  public CategoryApiRestImpl_Factory(a_2<Context> contextProvider, a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public CategoryApiRestImpl get() {
    return new CategoryApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static CategoryApiRestImpl_Factory create(a_2<Context> contextProvider, a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider) {
    return new CategoryApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider);
  }
}
