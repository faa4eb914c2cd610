/*
 * Dagger factory that builds a new PropertiesManager on each get() call, so every instance loads
 * the properties asset in its constructor.
 */
package co.ralbemex.offrie.data.properties;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesManager_Factory implements Factory<PropertiesManager> {
  private final Provider<Context> contextProvider;

  public PropertiesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PropertiesManager get() {
    return new PropertiesManager(contextProvider.get());
  }

  public static PropertiesManager_Factory create(Provider<Context> contextProvider) {
    return new PropertiesManager_Factory(contextProvider);
  }
}
