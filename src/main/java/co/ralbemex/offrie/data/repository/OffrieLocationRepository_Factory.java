package co.ralbemex.offrie.data.repository;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;

import javax.a.a_2;

/**
 * Each get() creates a separate repository with its own client, subscriber and cached location,
 * built from the providers' current values.
 */
public final class OffrieLocationRepository_Factory implements b_2<OffrieLocationRepository> {
  private final a_2<Context> applicationContextProvider;

  private final a_2<LastLocationDataStore> lastLocationDataStoreProvider;

  public OffrieLocationRepository_Factory(
      a_2<Context> applicationContextProvider,
      a_2<LastLocationDataStore> lastLocationDataStoreProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.lastLocationDataStoreProvider = lastLocationDataStoreProvider;
  }

  @Override
  public OffrieLocationRepository get() {
    return new OffrieLocationRepository(
        applicationContextProvider.get(), lastLocationDataStoreProvider.get());
  }

  public static OffrieLocationRepository_Factory create(
      a_2<Context> applicationContextProvider,
      a_2<LastLocationDataStore> lastLocationDataStoreProvider) {
    return new OffrieLocationRepository_Factory(
        applicationContextProvider, lastLocationDataStoreProvider);
  }

  /**
   * Static path for callers holding the context and store directly; usable outside the package,
   * where the constructor is not visible.
   */
  public static OffrieLocationRepository newOffrieLocationRepository(
      Context applicationContext, LastLocationDataStore lastLocationDataStore) {
    return new OffrieLocationRepository(applicationContext, lastLocationDataStore);
  }
}
