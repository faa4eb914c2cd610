/*
 * Fills the dependency fields of an already constructed MainPresenter through the Dagger
 * MembersInjector contract. Twelve javax.inject Providers are captured once, through create or the
 * constructor. Each injectMembers call asks every provider for a value and writes it straight into
 * the matching presenter field through a static inject method. One injector can serve many
 * presenters, since the only thing they share is what the providers hand out. Each static inject
 * method can also be called on its own to set a single field, for example in a test.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.domain.interactor.AvailableLocationChecker;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase;
import co.ralbemex.offrie.domain.repository.AgreementRepository;
import co.ralbemex.offrie.domain.repository.CategoryRepository;
import co.ralbemex.offrie.domain.repository.CityRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;

import javax.inject.Provider;

/**
 * The presenter must already exist when it is passed to injectMembers; this class never constructs
 * one.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * Each field holds a provider rather than a value, so every injectMembers call fetches a result
   * from it again. Whether that result is a new object or a shared one depends on how the provider
   * was bound.
   */
  private final Provider<LocationApiManager> locationRepositoryProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final Provider<InternetStatusListener> internetStatusListenerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<MapPinsFetcher> mapPinsFetcherProvider;

  private final Provider<AvailableLocationChecker> availableLocationCheckerProvider;

  private final Provider<AppConfigurationDataStore> appConfigurationDataStoreProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider;

  /**
   * The twelve providers are stored one to one with no null check. A null provider only fails
   * later, with a NullPointerException, when injectMembers calls get on it.
   */
  public MainPresenter_MembersInjector(
      Provider<LocationApiManager> locationRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<InternetStatusListener> internetStatusListenerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<MapPinsFetcher> mapPinsFetcherProvider,
      Provider<AvailableLocationChecker> availableLocationCheckerProvider,
      Provider<AppConfigurationDataStore> appConfigurationDataStoreProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.internetStatusListenerProvider = internetStatusListenerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.mapPinsFetcherProvider = mapPinsFetcherProvider;
    this.availableLocationCheckerProvider = availableLocationCheckerProvider;
    this.appConfigurationDataStoreProvider = appConfigurationDataStoreProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.relevantUserTranslationsUseCaseProvider = relevantUserTranslationsUseCaseProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. All twelve Provider type
   * arguments differ, so passing two of them in swapped positions fails to compile instead of
   * wiring the wrong dependency.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<LocationApiManager> locationRepositoryProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<InternetStatusListener> internetStatusListenerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<MapPinsFetcher> mapPinsFetcherProvider,
      Provider<AvailableLocationChecker> availableLocationCheckerProvider,
      Provider<AppConfigurationDataStore> appConfigurationDataStoreProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<RelevantUserTranslationsUseCase> relevantUserTranslationsUseCaseProvider) {
    return new MainPresenter_MembersInjector(
        locationRepositoryProvider,
        analyticsLoggerProvider,
        objectSharedPreferencesStoreProvider,
        internetStatusListenerProvider,
        userRepositoryProvider,
        categoryRepositoryProvider,
        agreementRepositoryProvider,
        mapPinsFetcherProvider,
        availableLocationCheckerProvider,
        appConfigurationDataStoreProvider,
        cityRepositoryProvider,
        relevantUserTranslationsUseCaseProvider);
  }

  /**
   * Each static inject method assigns one field directly. That field of MainPresenter must
   * therefore be visible to this class in the same package and not final. A null instance throws
   * NullPointerException; a null dependency is stored as it is.
   */
  public static void injectAgreementRepository(
      MainPresenter instance, AgreementRepository agreementRepository) {
    instance.agreementRepository = agreementRepository;
  }

  public static void injectAnalyticsLogger(
      MainPresenter instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectAppConfigurationDataStore(
      MainPresenter instance, AppConfigurationDataStore appConfigurationDataStore) {
    instance.appConfigurationDataStore = appConfigurationDataStore;
  }

  public static void injectAvailableLocationChecker(
      MainPresenter instance, AvailableLocationChecker availableLocationChecker) {
    instance.availableLocationChecker = availableLocationChecker;
  }

  public static void injectCategoryRepository(
      MainPresenter instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectCityRepository(
      MainPresenter instance, CityRepository cityRepository) {
    instance.cityRepository = cityRepository;
  }

  public static void injectInternetStatusListener(
      MainPresenter instance, InternetStatusListener internetStatusListener) {
    instance.internetStatusListener = internetStatusListener;
  }

  /**
   * The field written here is named locationRepository, so renaming that field in MainPresenter
   * requires renaming this assignment too.
   */
  public static void injectLocationRepository(
      MainPresenter instance, LocationApiManager locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectMapPinsFetcher(
      MainPresenter instance, MapPinsFetcher mapPinsFetcher) {
    instance.mapPinsFetcher = mapPinsFetcher;
  }

  public static void injectObjectSharedPreferencesStore(
      MainPresenter instance, ObjectSharedPreferencesStore objectSharedPreferencesStore) {
    instance.objectSharedPreferencesStore = objectSharedPreferencesStore;
  }

  public static void injectRelevantUserTranslationsUseCase(
      MainPresenter instance, RelevantUserTranslationsUseCase relevantUserTranslationsUseCase) {
    instance.relevantUserTranslationsUseCase = relevantUserTranslationsUseCase;
  }

  public static void injectUserRepository(
      MainPresenter instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Calls get on each provider exactly once per call, in the fixed order listed, and assigns the
   * result. An exception from a provider stops the sequence: the fields written before it keep
   * their new values and the fields after it stay as they were. Calling this twice on the same
   * presenter replaces every field with a newly fetched value.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectObjectSharedPreferencesStore(instance, objectSharedPreferencesStoreProvider.get());
    injectInternetStatusListener(instance, internetStatusListenerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectAgreementRepository(instance, agreementRepositoryProvider.get());
    injectMapPinsFetcher(instance, mapPinsFetcherProvider.get());
    injectAvailableLocationChecker(instance, availableLocationCheckerProvider.get());
    injectAppConfigurationDataStore(instance, appConfigurationDataStoreProvider.get());
    // If this get throws, the ten fields above are already written and
    // relevantUserTranslationsUseCase below keeps its previous value.
    injectCityRepository(instance, cityRepositoryProvider.get());
    injectRelevantUserTranslationsUseCase(instance, relevantUserTranslationsUseCaseProvider.get());
  }
}
