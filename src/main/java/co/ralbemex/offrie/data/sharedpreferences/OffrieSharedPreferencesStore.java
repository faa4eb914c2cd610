/*
 * Adapts SharedPreferences to typed fetch and put calls. Each fetch reads one key with a
 * caller-supplied fallback. Each put or remove opens its own editor, changes one key and applies
 * it. Successive puts are therefore separate asynchronous commits, not one batch.
 */
package co.ralbemex.offrie.data.sharedpreferences;

import android.content.SharedPreferences;

/**
 * Offrie implementation of a SharedPreferencesStore.
 */

public class OffrieSharedPreferencesStore implements SharedPreferencesStore {

  private final SharedPreferences sharedPreferences;

  public OffrieSharedPreferencesStore(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public boolean fetchBoolean(String key, boolean defaultValue) {
    // The default comes back only when the key is absent. A key that holds a value of another type
    // makes the underlying getter throw ClassCastException, and the same holds for the other fetch
    // methods.
    return sharedPreferences.getBoolean(key, defaultValue);
  }

  @Override
  public float fetchFloat(String key, float defaultValue) {
    return sharedPreferences.getFloat(key, defaultValue);
  }

  @Override
  public int fetchInt(String key, int defaultValue) {
    return sharedPreferences.getInt(key, defaultValue);
  }

  @Override
  public long fetchLong(String key, long defaultValue) {
    return sharedPreferences.getLong(key, defaultValue);
  }

  @Override
  public String fetchString(String key, String defaultValue) {
    return sharedPreferences.getString(key, defaultValue);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putBoolean(key, value);
    // apply changes the in-memory map immediately, so a following fetch sees the value before the
    // disk write finishes.
    editor.apply();
  }

  @Override
  public void putFloat(String key, float value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putFloat(key, value);
    editor.apply();
  }

  @Override
  public void putInt(String key, int value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putInt(key, value);
    editor.apply();
  }

  @Override
  public void putLong(String key, long value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putLong(key, value);
    editor.apply();
  }

  @Override
  public void putString(String key, String value) {
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putString(key, value);
    editor.apply();
  }

  @Override
  public void removeString(String key) {
    // remove deletes the key whatever type is stored under it, not only strings.
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.remove(key);
    editor.apply();
  }
}
