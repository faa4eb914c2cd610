package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.SharedPreferences;

import b.a_2;

import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;

/**
 * Fills the service's three package-private fields. Every injectMembers call asks each provider
 * for a fresh value.
 */
public final class LocationFencesRegisteringService_MembersInjector implements a_2<LocationFencesRegisteringService> {
  private final javax.a.a_2<SharedPreferences> preferencesProvider;

  private final javax.a.a_2<LocationToNotifyRepository> locationToNotifyRepositoryProvider;

  private final javax.a.a_2<BranchOfficeRepository> branchOfficeRepositoryProvider;

  public LocationFencesRegisteringService_MembersInjector(
      javax.a.a_2<SharedPreferences> preferencesProvider,
      javax.a.a_2<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.a.a_2<BranchOfficeRepository> branchOfficeRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.locationToNotifyRepositoryProvider = locationToNotifyRepositoryProvider;
    this.branchOfficeRepositoryProvider = branchOfficeRepositoryProvider;
  }

  public static a_2<LocationFencesRegisteringService> create(
      javax.a.a_2<SharedPreferences> preferencesProvider,
      javax.a.a_2<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.a.a_2<BranchOfficeRepository> branchOfficeRepositoryProvider) {
    return new LocationFencesRegisteringService_MembersInjector(
        preferencesProvider, locationToNotifyRepositoryProvider, branchOfficeRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationFencesRegisteringService instance) {
    // The fields are set in the order preferences, location repository, branch office repository.
    // The service reads preferences only after all three are set.
    injectPreferences(instance, preferencesProvider.get());
    injectLocationToNotifyRepository(instance, locationToNotifyRepositoryProvider.get());
    injectBranchOfficeRepository(instance, branchOfficeRepositoryProvider.get());
  }

  /**
   * These static setters let a caller set a single field without going through providers.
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
