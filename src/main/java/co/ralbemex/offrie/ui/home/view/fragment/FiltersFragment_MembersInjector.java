/*
 * Fills FiltersFragment's injected sharedPreferencesStore field from a Provider. injectMembers
 * asks the provider for an instance on each call and assigns it directly to the fragment's
 * package-private field, which is why that field cannot be private.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public FiltersFragment_MembersInjector(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new FiltersFragment_MembersInjector(sharedPreferencesStoreProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // Each injection calls get() once on the provider.
    injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
  }

  public static void injectSharedPreferencesStore(FiltersFragment instance,
      SharedPreferencesStore sharedPreferencesStore) {
    instance.sharedPreferencesStore = sharedPreferencesStore;
  }
}
