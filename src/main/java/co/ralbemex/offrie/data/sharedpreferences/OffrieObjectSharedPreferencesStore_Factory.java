/*
 * Dagger Factory that builds OffrieObjectSharedPreferencesStore instances on demand from a
 * SharedPreferences provider.
 */
package co.ralbemex.offrie.data.sharedpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffrieObjectSharedPreferencesStore_Factory implements Factory<OffrieObjectSharedPreferencesStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public OffrieObjectSharedPreferencesStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OffrieObjectSharedPreferencesStore get() {
    // Asks the provider again on every call and returns a fresh store, so no instance is cached at
    // this level.
    return new OffrieObjectSharedPreferencesStore(sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only keeps the provider and builds nothing yet.
   */
  public static OffrieObjectSharedPreferencesStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new OffrieObjectSharedPreferencesStore_Factory(sharedPreferencesProvider);
  }
}
