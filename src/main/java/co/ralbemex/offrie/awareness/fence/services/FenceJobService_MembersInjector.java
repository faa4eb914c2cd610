/*
 * Dagger members injector for FenceJobService. It holds one Provider per injected field. On
 * injectMembers it asks each provider for a value and assigns it straight to the service's
 * package-visible fields. The static inject methods set single fields, and create is the factory
 * entry point.
 */
package co.ralbemex.offrie.awareness.fence.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase;
import co.ralbemex.offrie.managers.LocationApiManager;

public final class FenceJobService_MembersInjector implements MembersInjector<FenceJobService> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<LocationApiManager> locationRepositoryProvider;

  private final javax.inject.Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider;

  private final javax.inject.Provider<OffrieFenceRepository> offrieFenceRepositoryProvider;

  /**
   * Stores the four providers and does not call them until injectMembers runs.
   */
  public FenceJobService_MembersInjector(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<LocationApiManager> locationRepositoryProvider,
      javax.inject.Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider,
      javax.inject.Provider<OffrieFenceRepository> offrieFenceRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.relevantUserTranslationsUseCaseProvider = relevantUserTranslationsUseCaseProvider;
    this.offrieFenceRepositoryProvider = offrieFenceRepositoryProvider;
  }

  /**
   * Equivalent to the constructor, exposed as a static factory method for the component.
   */
  public static MembersInjector<FenceJobService> create(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<LocationApiManager> locationRepositoryProvider,
      javax.inject.Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider,
      javax.inject.Provider<OffrieFenceRepository> offrieFenceRepositoryProvider) {
    return new FenceJobService_MembersInjector(
        preferencesProvider,
        locationRepositoryProvider,
        relevantUserTranslationsUseCaseProvider,
        offrieFenceRepositoryProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order preferences, location manager, use
   * case, repository.
   */
  @Override
  public void injectMembers(FenceJobService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectRelevantUserTranslationsUseCase(instance, relevantUserTranslationsUseCaseProvider.get());
    injectOffrieFenceRepository(instance, offrieFenceRepositoryProvider.get());
  }

  /**
   * This setter and the three below assign the value directly, with no null check.
   */
  public static void injectLocationRepository(
      FenceJobService instance, LocationApiManager locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectOffrieFenceRepository(
      FenceJobService instance,
      OffrieFenceRepository offrieFenceRepository) {
    instance.offrieFenceRepository = offrieFenceRepository;
  }

  public static void injectPreferences(
      FenceJobService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRelevantUserTranslationsUseCase(
      FenceJobService instance,
      RelevantUserTranslationsUseCase relevantUserTranslationsUseCase) {
    instance.relevantUserTranslationsUseCase = relevantUserTranslationsUseCase;
  }
}
