/*
 * Typed key-value storage: fetch methods take a fallback for missing keys, put methods overwrite,
 * and removeString deletes a key.
 */
package co.ralbemex.offrie.data.sharedpreferences;

public interface SharedPreferencesStore {

  boolean fetchBoolean(String key, boolean defaultValue);

  float fetchFloat(String key, float defaultValue);

  int fetchInt(String key, int defaultValue);

  long fetchLong(String key, long defaultValue);

  /**
   * A null default lets callers tell an absent key apart.
   */
  String fetchString(String key, String defaultValue);

  void putBoolean(String key, boolean value);

  void putFloat(String key, float value);

  void putInt(String key, int value);

  void putLong(String key, long value);

  void putString(String key, String value);

  void removeString(String key);
}
