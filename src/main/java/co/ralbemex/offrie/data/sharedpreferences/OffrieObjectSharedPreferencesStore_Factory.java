package co.ralbemex.offrie.data.sharedpreferences;

import android.content.SharedPreferences;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get call builds a new store over whatever SharedPreferences the provider returns at that
 * moment, not at factory construction.
 */
public final class OffrieObjectSharedPreferencesStore_Factory implements b_2<OffrieObjectSharedPreferencesStore> {
  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public OffrieObjectSharedPreferencesStore_Factory(a_2<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OffrieObjectSharedPreferencesStore get() {
    return new OffrieObjectSharedPreferencesStore(sharedPreferencesProvider.get());
  }

  /**
   * Only wraps the provider. No store or SharedPreferences is obtained until get is called.
   */
  public static OffrieObjectSharedPreferencesStore_Factory create(a_2<SharedPreferences> sharedPreferencesProvider) {
    return new OffrieObjectSharedPreferencesStore_Factory(sharedPreferencesProvider);
  }
}
