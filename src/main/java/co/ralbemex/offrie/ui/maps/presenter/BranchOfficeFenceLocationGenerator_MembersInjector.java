package co.ralbemex.offrie.ui.maps.presenter;

import android.content.SharedPreferences;

import b.a_2;

/**
 * Fills the package-private preferences field of the generator.
 */
public final class BranchOfficeFenceLocationGenerator_MembersInjector
    implements a_2<BranchOfficeFenceLocationGenerator> {
  private final javax.a.a_2<SharedPreferences> preferencesProvider;

  public BranchOfficeFenceLocationGenerator_MembersInjector(
      javax.a.a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static a_2<BranchOfficeFenceLocationGenerator> create(
      javax.a.a_2<SharedPreferences> preferencesProvider) {
    return new BranchOfficeFenceLocationGenerator_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(BranchOfficeFenceLocationGenerator instance) {
    // Each injection asks the provider for a SharedPreferences instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      BranchOfficeFenceLocationGenerator instance, SharedPreferences preferences) {
    // This direct field write is why preferences is not private.
    instance.preferences = preferences;
  }
}
