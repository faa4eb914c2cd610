package co.ralbemex.offrie.data.sharedpreferences;

import android.content.SharedPreferences;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get call builds a new store over the SharedPreferences the provider returns at that call.
 * The store holds nothing else, so separate instances see the same data.
 */
public final class OffrieSharedPreferencesStore_Factory implements b_2<OffrieSharedPreferencesStore> {
  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public OffrieSharedPreferencesStore_Factory(a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OffrieSharedPreferencesStore get() {
    return new OffrieSharedPreferencesStore(sharedPreferencesProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is built until get is called.
   */
  public static OffrieSharedPreferencesStore_Factory create(a_2<SharedPreferences> sharedPreferencesProvider) {
    return new OffrieSharedPreferencesStore_Factory(sharedPreferencesProvider);
  }
}
