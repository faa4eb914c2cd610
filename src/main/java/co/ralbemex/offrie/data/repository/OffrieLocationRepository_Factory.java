/*
 * Dagger factory for OffrieLocationRepository that resolves the application Context and the
 * last-location store from their providers on each get(), giving a fresh repository every time, so
 * each result holds its own client, subscriber and location state.
 */
package co.ralbemex.offrie.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;

import javax.inject.Provider;

public final class OffrieLocationRepository_Factory implements Factory<OffrieLocationRepository> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LastLocationDataStore> lastLocationDataStoreProvider;

  public OffrieLocationRepository_Factory(
      Provider<Context> applicationContextProvider,
      Provider<LastLocationDataStore> lastLocationDataStoreProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.lastLocationDataStoreProvider = lastLocationDataStoreProvider;
  }

  @Override
  public OffrieLocationRepository get() {
    // Arguments follow the constructor order: context first, then the store.
    return new OffrieLocationRepository(
        applicationContextProvider.get(), lastLocationDataStoreProvider.get());
  }

  public static OffrieLocationRepository_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<LastLocationDataStore> lastLocationDataStoreProvider) {
    return new OffrieLocationRepository_Factory(
        applicationContextProvider, lastLocationDataStoreProvider);
  }

  /**
   * Builds directly from already resolved dependencies, for callers that bypass the providers; the
   * static method can reach the package-private constructor because it sits in the same package.
   */
  public static OffrieLocationRepository newOffrieLocationRepository(
      Context applicationContext, LastLocationDataStore lastLocationDataStore) {
    return new OffrieLocationRepository(applicationContext, lastLocationDataStore);
  }
}
