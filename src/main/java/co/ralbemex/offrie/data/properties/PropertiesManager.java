/*
 * Loads app.properties from the Android assets into a Properties object at construction and
 * answers key lookups.
 */
package co.ralbemex.offrie.data.properties;

import android.content.Context;

import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app properties from the assets.
 */
public class PropertiesManager {

  final static String APP_PROPERTIES_FILE = "app.properties";

  private final Properties properties;

  private Context context;

  public PropertiesManager(Context context) {
    this.context = context;
    properties = new Properties();
    loadProperties(context);
  }

  /**
   * A missing or unreadable asset is only logged, so construction still succeeds.
   */
  private void loadProperties(Context context) {
    try (InputStream in = context.getAssets().open(APP_PROPERTIES_FILE)) {
      properties.load(in);
    } catch (IOException e) {
      Timber.e(e.toString());
    }
  }

  /**
   * Opens and parses the asset afresh on each call; returns null when the key is absent or the
   * asset cannot be opened.
   */
  public String readProperty(String key) {
    try (InputStream in = context.getAssets().open(APP_PROPERTIES_FILE)) {
      Properties props = new Properties();
      props.load(in);
      return props.getProperty(key);
    } catch (IOException e) {
      Timber.i(e);
      return null;
    }
  }
}
