/*
 * Contract for pulling remote app settings into local storage.
 */
package co.ralbemex.offrie.data.repository.datasource.app_configuration;

public interface AppConfigurationDataStore {

    void updateAppConfigurationFromFirebase();
}
