/*
 * Dagger factory that constructs a UserApiRestImpl from three Providers, asking each one for its
 * value on every get() call.
 */
package co.ralbemex.offrie.data.network.rest.user;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

public final class UserApiRestImpl_Factory implements Factory<UserApiRestImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final Provider<PropertiesManager> propertiesManagerProvider;

  public UserApiRestImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  /**
   * Returns a new instance on each call; whether the context, connection builder and properties
   * manager are shared depends on how their Providers are bound.
   */
  @Override
  public UserApiRestImpl get() {
    return new UserApiRestImpl(
        contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, taking the same three Providers in the same
   * order.
   */
  public static UserApiRestImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider) {
    return new UserApiRestImpl_Factory(
        contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider);
  }
}
