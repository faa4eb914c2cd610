/*
 * Fills the @Inject fields of SnapshotJobService from one Provider per field. create or the
 * constructor stores the providers, and injectMembers pulls a value from each and assigns it
 * through the static inject helpers. The helpers write the fields directly, which works because
 * the fields are package-private and this class sits in the same package. SnapshotJobService
 * reaches this through its application component before it reads any of these fields.
 */
package co.ralbemex.offrie.awareness.snapshot.services;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase;
import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;
import co.ralbemex.offrie.managers.LocationApiManager;

public final class SnapshotJobService_MembersInjector implements MembersInjector<SnapshotJobService> {
  /**
   * One provider per injected field, in the same order as the fields are declared in
   * SnapshotJobService.
   */
  private final Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider;

  private final Provider<LocationApiManager> locationRepositoryProvider;

  private final Provider<BranchOfficeRepository> branchOfficeRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only when
   * injectMembers calls get on it.
   */
  public SnapshotJobService_MembersInjector(
      Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider,
      Provider<LocationApiManager> locationRepositoryProvider,
      Provider<BranchOfficeRepository> branchOfficeRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.relevantUserTranslationsUseCaseProvider = relevantUserTranslationsUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.branchOfficeRepositoryProvider = branchOfficeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  /**
   * Static factory that behaves exactly like the constructor.
   */
  public static MembersInjector<SnapshotJobService> create(
      Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider,
      Provider<LocationApiManager> locationRepositoryProvider,
      Provider<BranchOfficeRepository> branchOfficeRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new SnapshotJobService_MembersInjector(
        relevantUserTranslationsUseCaseProvider,
        locationRepositoryProvider,
        branchOfficeRepositoryProvider,
        preferencesProvider,
        analyticsLoggerProvider,
        eventRepositoryProvider);
  }

  /**
   * Calls get on each provider on every injection. Whether the service receives a new object or a
   * shared one depends on how each provider is bound. The fields are assigned one after another,
   * so a provider that throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(SnapshotJobService instance) {
    injectRelevantUserTranslationsUseCase(
        instance, relevantUserTranslationsUseCaseProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectBranchOfficeRepository(instance, branchOfficeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
  }

  /**
   * Each static helper assigns a single field and can be called without an injector instance, for
   * example to set one dependency on its own.
   */
  public static void injectRelevantUserTranslationsUseCase(
      SnapshotJobService instance, RelevantUserTranslationsUseCase relevantUserTranslationsUseCase) {
    instance.relevantUserTranslationsUseCase = relevantUserTranslationsUseCase;
  }

  public static void injectLocationRepository(
      SnapshotJobService instance, LocationApiManager locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectBranchOfficeRepository(
      SnapshotJobService instance, BranchOfficeRepository branchOfficeRepository) {
    instance.branchOfficeRepository = branchOfficeRepository;
  }

  /**
   * Overwrites any preferences object already set on the instance.
   */
  public static void injectPreferences(SnapshotJobService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsLogger(
      SnapshotJobService instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectEventRepository(
      SnapshotJobService instance, EventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }
}
