package co.ralbemex.offrie.domain.interactor;

import b.a_2;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

/**
 * Applies method injection to an already built RelevantUserTranslationsUseCase, reading the
 * threshold from a freshly provided preferences store.
 */
public final class RelevantUserTranslationsUseCase_MembersInjector
    implements a_2<RelevantUserTranslationsUseCase> {
  private final javax.a.a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public RelevantUserTranslationsUseCase_MembersInjector(
      javax.a.a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public void injectMembers(RelevantUserTranslationsUseCase instance) {
    injectSetMinimumRelevantTranslationInMeters(instance, sharedPreferencesStoreProvider.get());
  }

  public static a_2<RelevantUserTranslationsUseCase> create(
      javax.a.a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new RelevantUserTranslationsUseCase_MembersInjector(sharedPreferencesStoreProvider);
  }

  /**
   * Static form shared with the factory, so both paths set the threshold the same way.
   */
  public static void injectSetMinimumRelevantTranslationInMeters(
      RelevantUserTranslationsUseCase instance,
      SharedPreferencesStore preferencesStore) {
    instance.setMinimumRelevantTranslationInMeters(preferencesStore);
  }
}
