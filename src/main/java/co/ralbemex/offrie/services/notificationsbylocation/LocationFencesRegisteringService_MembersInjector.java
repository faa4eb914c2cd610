/*
 * Fills the three package-private dependency fields of LocationFencesRegisteringService.
 * injectMembers draws one value from each provider per call and assigns the values through static
 * setters. Those setters can also be called directly with ready instances.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;

public final class LocationFencesRegisteringService_MembersInjector implements MembersInjector<LocationFencesRegisteringService> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<LocationToNotifyRepository> locationToNotifyRepositoryProvider;

  private final javax.inject.Provider<BranchOfficeRepository> branchOfficeRepositoryProvider;

  /**
   * Keeps providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public LocationFencesRegisteringService_MembersInjector(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.inject.Provider<BranchOfficeRepository> branchOfficeRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.locationToNotifyRepositoryProvider = locationToNotifyRepositoryProvider;
    this.branchOfficeRepositoryProvider = branchOfficeRepositoryProvider;
  }

  public static MembersInjector<LocationFencesRegisteringService> create(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.inject.Provider<BranchOfficeRepository> branchOfficeRepositoryProvider) {
    return new LocationFencesRegisteringService_MembersInjector(
        preferencesProvider, locationToNotifyRepositoryProvider, branchOfficeRepositoryProvider);
  }

  /**
   * Each call invokes every provider's get() once and overwrites the three fields in this order:
   * preferences, location repository, branch office repository. The service must be injected
   * before onHandleIntent reads preferences.
   */
  @Override
  public void injectMembers(LocationFencesRegisteringService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectLocationToNotifyRepository(instance, locationToNotifyRepositoryProvider.get());
    injectBranchOfficeRepository(instance, branchOfficeRepositoryProvider.get());
  }

  /**
   * Sets the SharedPreferences that the service passes to LocationFencesUtils for its outdated
   * check and timestamp storage.
   */
  public static void injectPreferences(
      LocationFencesRegisteringService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLocationToNotifyRepository(
      LocationFencesRegisteringService instance, LocationToNotifyRepository locationToNotifyRepository) {
    instance.locationToNotifyRepository = locationToNotifyRepository;
  }

  public static void injectBranchOfficeRepository(
      LocationFencesRegisteringService instance, BranchOfficeRepository branchOfficeRepository) {
    instance.branchOfficeRepository = branchOfficeRepository;
  }
}
