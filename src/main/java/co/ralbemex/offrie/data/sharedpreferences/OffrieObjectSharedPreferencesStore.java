/*
 * Wraps SharedPreferences so that put serialises a value with JsonHelper and fetch parses the
 * stored text back into the requested class.
 */
package co.ralbemex.offrie.data.sharedpreferences;

import android.content.SharedPreferences;

import co.ralbemex.offrie.utils.JsonHelper;

/**
 * Offrie implementation of an ObjectSharedPreferencesStore, storing objects as JSON strings.
 */

public class OffrieObjectSharedPreferencesStore implements ObjectSharedPreferencesStore {

  private final SharedPreferences sharedPreferences;

  public OffrieObjectSharedPreferencesStore(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public <T> T fetch(String key, Class<T> cls) {
    // An absent key yields null here, so fetch returns null without ever calling the parser.
    String json = sharedPreferences.getString(key, null);

    return json == null ?
        null :
        JsonHelper.fromJson(json, cls);
  }

  @Override
  public void put(String key, Object value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putString(key, JsonHelper.toJson(value));
    // apply updates the in-memory map at once and writes to disk in the background, without
    // reporting failure.
    editor.apply();
  }
}
