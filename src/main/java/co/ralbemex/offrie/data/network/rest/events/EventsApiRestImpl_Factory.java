/*
 * Supplies EventsApiRestImpl instances for Dagger injection. get builds a new instance on every
 * call, asking both providers for their values at that moment. create wraps given providers, and
 * newEventsApiRestImpl lets code outside the package reach the package-private constructor
 * directly.
 */
package co.ralbemex.offrie.data.network.rest.events;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

public final class EventsApiRestImpl_Factory implements Factory<EventsApiRestImpl> {
  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final Provider<PropertiesManager> propertiesManagerProvider;

  public EventsApiRestImpl_Factory(
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, 
      Provider<PropertiesManager> propertiesManagerProvider) {  
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public EventsApiRestImpl get() {  
    // No caching: two calls to get yield two objects, each reading the base URL property again in
    // its constructor.
    return new EventsApiRestImpl(
        apiConnectionBuilderProvider.get(),
        propertiesManagerProvider.get());
  }

  public static EventsApiRestImpl_Factory create(
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, 
      Provider<PropertiesManager> propertiesManagerProvider) {  
    return new EventsApiRestImpl_Factory(apiConnectionBuilderProvider, propertiesManagerProvider);
  }

  /** Proxies {@link EventsApiRestImpl#EventsApiRestImpl(ApiConnectionBuilder, PropertiesManager)}. */
  public static EventsApiRestImpl newEventsApiRestImpl(
      ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager) {  
    return new EventsApiRestImpl(apiConnectionBuilder, propertiesManager);
  }
}
