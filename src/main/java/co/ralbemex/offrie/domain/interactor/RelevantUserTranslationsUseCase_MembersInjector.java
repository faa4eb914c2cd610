/*
 * Supplies the movement threshold to an existing RelevantUserTranslationsUseCase by calling its
 * package-private setter with a SharedPreferencesStore. The instance method resolves the store
 * from a provider. The static form takes the store directly and is the one the factory calls after
 * construction.
 */
package co.ralbemex.offrie.domain.interactor;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

public final class RelevantUserTranslationsUseCase_MembersInjector
    implements MembersInjector<RelevantUserTranslationsUseCase> {
  private final javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public RelevantUserTranslationsUseCase_MembersInjector(
      javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public void injectMembers(RelevantUserTranslationsUseCase instance) {
    // Each call fetches a store from the provider and reads the preference again, so injecting
    // twice picks up a changed value.
    injectSetMinimumRelevantTranslationInMeters(instance, sharedPreferencesStoreProvider.get());
  }

  public static MembersInjector<RelevantUserTranslationsUseCase> create(
      javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new RelevantUserTranslationsUseCase_MembersInjector(sharedPreferencesStoreProvider);
  }

  public static void injectSetMinimumRelevantTranslationInMeters(
      RelevantUserTranslationsUseCase instance,
      SharedPreferencesStore preferencesStore) {
    instance.setMinimumRelevantTranslationInMeters(preferencesStore);
  }
}
