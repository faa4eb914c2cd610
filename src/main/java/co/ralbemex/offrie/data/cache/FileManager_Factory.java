/*
 * Dagger factory that creates a new FileManager on each get call from the Context its provider
 * returns; create wraps a provider into such a factory.
 */
package co.ralbemex.offrie.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Context> contextProvider;

  public FileManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileManager get() {
    return new FileManager(contextProvider.get());
  }

  public static FileManager_Factory create(Provider<Context> contextProvider) {
    return new FileManager_Factory(contextProvider);
  }
}
