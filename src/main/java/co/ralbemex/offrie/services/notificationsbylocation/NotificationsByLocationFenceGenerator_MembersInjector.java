/*
 * Dagger members injector that copies a provider's SharedPreferences into the generator's
 * package-private preferences field when injectMembers is called.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsByLocationFenceGenerator_MembersInjector
    implements MembersInjector<NotificationsByLocationFenceGenerator> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NotificationsByLocationFenceGenerator_MembersInjector(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NotificationsByLocationFenceGenerator> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new NotificationsByLocationFenceGenerator_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(NotificationsByLocationFenceGenerator instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, which works only because this class sits in the same package as the
   * generator.
   */
  public static void injectPreferences(
      NotificationsByLocationFenceGenerator instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
