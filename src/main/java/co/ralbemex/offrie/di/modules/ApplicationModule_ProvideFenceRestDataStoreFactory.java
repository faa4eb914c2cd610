/*
 * Resolves FenceDataStore by taking a FenceRestDataStore from the held provider and passing it to
 * ApplicationModule.provideFenceRestDataStore, so dependants see only the FenceDataStore type. The
 * result must be non-null, or NullPointerException is thrown with the message below.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.datasource.awareness.FenceDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFenceRestDataStoreFactory implements Factory<FenceDataStore> {
  private final ApplicationModule module;

  /**
   * Injected at construction and read only inside get(). Its lookup cost is paid on every get()
   * call.
   */
  private final Provider<FenceRestDataStore> fenceRestDataStoreProvider;

  public ApplicationModule_ProvideFenceRestDataStoreFactory(
      ApplicationModule module, Provider<FenceRestDataStore> fenceRestDataStoreProvider) {
    this.module = module;
    this.fenceRestDataStoreProvider = fenceRestDataStoreProvider;
  }

  public static ApplicationModule_ProvideFenceRestDataStoreFactory create(
      ApplicationModule module, Provider<FenceRestDataStore> fenceRestDataStoreProvider) {
    return new ApplicationModule_ProvideFenceRestDataStoreFactory(module, fenceRestDataStoreProvider);
  }

  public static FenceDataStore proxyProvideFenceRestDataStore(
      ApplicationModule instance, FenceRestDataStore fenceRestDataStore) {
    return Preconditions.checkNotNull(
        instance.provideFenceRestDataStore(fenceRestDataStore), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FenceDataStore get() {
    // Provider lookup happens first, then the module call, then the null check. A failure in the
    // first step ends the call before the module runs.
    return Preconditions.checkNotNull(
        module.provideFenceRestDataStore(fenceRestDataStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
