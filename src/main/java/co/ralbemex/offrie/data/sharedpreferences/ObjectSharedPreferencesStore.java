/*
 * Stores any object under a key and reads it back as a chosen class.
 */
package co.ralbemex.offrie.data.sharedpreferences;

public interface ObjectSharedPreferencesStore {

  <T> T fetch(String key, Class<T> cls);

  void put(String key, Object value);
}
