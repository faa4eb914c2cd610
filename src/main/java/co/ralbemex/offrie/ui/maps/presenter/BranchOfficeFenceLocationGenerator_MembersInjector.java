/*
 * Fills the preferences field of BranchOfficeFenceLocationGenerator from a Provider. injectMembers
 * fetches one SharedPreferences on each call and passes it to the static injectPreferences, which
 * writes the field directly.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BranchOfficeFenceLocationGenerator_MembersInjector
    implements MembersInjector<BranchOfficeFenceLocationGenerator> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BranchOfficeFenceLocationGenerator_MembersInjector(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BranchOfficeFenceLocationGenerator> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BranchOfficeFenceLocationGenerator_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BranchOfficeFenceLocationGenerator instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      BranchOfficeFenceLocationGenerator instance, SharedPreferences preferences) {
    // A direct field write, which works only because the field is package-private and both classes
    // share a package.
    instance.preferences = preferences;
  }
}
