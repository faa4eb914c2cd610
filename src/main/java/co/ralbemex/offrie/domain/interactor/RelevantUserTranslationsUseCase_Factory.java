/*
 * Creates RelevantUserTranslationsUseCase instances in two steps: construction with a
 * LocationMapper, then injection of the movement threshold from a SharedPreferencesStore. The
 * second step goes through the members injector's static method, so the threshold is read from
 * preferences once per instance, at creation. An instance made by the static constructor helper
 * alone keeps the int default of 0 until it is injected.
 */
package co.ralbemex.offrie.domain.interactor;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.mapper.LocationMapper;

import javax.inject.Provider;

public final class RelevantUserTranslationsUseCase_Factory
    implements Factory<RelevantUserTranslationsUseCase> {
  private final Provider<LocationMapper> locationMapperProvider;
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public RelevantUserTranslationsUseCase_Factory(
      Provider<LocationMapper> locationMapperProvider,
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.locationMapperProvider = locationMapperProvider;
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public RelevantUserTranslationsUseCase get() {
    RelevantUserTranslationsUseCase instance =
        newRelevantUserTranslationsUseCase(locationMapperProvider.get());
    // This must run after construction. Until it does, minimumRelevantTranslationInMeters is 0, so
    // any movement greater than zero meters would be emitted.
    RelevantUserTranslationsUseCase_MembersInjector
        .injectSetMinimumRelevantTranslationInMeters(
            instance, sharedPreferencesStoreProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; each get call resolves them again, giving a new use case and a
   * fresh preference read.
   */
  public static RelevantUserTranslationsUseCase_Factory create(
      Provider<LocationMapper> locationMapperProvider,
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new RelevantUserTranslationsUseCase_Factory(
        locationMapperProvider, sharedPreferencesStoreProvider);
  }

  public static RelevantUserTranslationsUseCase newRelevantUserTranslationsUseCase(
      LocationMapper locationMapper) {
    return new RelevantUserTranslationsUseCase(locationMapper);
  }
}
