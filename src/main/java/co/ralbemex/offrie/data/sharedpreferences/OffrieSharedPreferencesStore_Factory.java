/*
 * Dagger Factory that creates a new OffrieSharedPreferencesStore on each get, wrapping whatever
 * the SharedPreferences provider returns at that moment.
 */
package co.ralbemex.offrie.data.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffrieSharedPreferencesStore_Factory implements Factory<OffrieSharedPreferencesStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OffrieSharedPreferencesStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OffrieSharedPreferencesStore get() {
    return new OffrieSharedPreferencesStore(sharedPreferencesProvider.get());
  }

  /**
   * Static entry point mirroring the constructor; no store is built until get is called.
   */
  public static OffrieSharedPreferencesStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OffrieSharedPreferencesStore_Factory(sharedPreferencesProvider);
  }
}
