/*
 * Dagger factory that builds CategoryApiRestImpl from three injected providers: context,
 * connection builder and properties manager.
 */
package co.ralbemex.offrie.data.network.rest.categories;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

public final class CategoryApiRestImpl_Factory implements Factory<CategoryApiRestImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;
  private final Provider<PropertiesManager> propertiesManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public CategoryApiRestImpl_Factory(Provider<Context> contextProvider, Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public CategoryApiRestImpl get() {
    return new CategoryApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, used when wiring the object graph.
   */
  public static CategoryApiRestImpl_Factory create(Provider<Context> contextProvider, Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider) {
    return new CategoryApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider);
  }
}
