/*
 * Sets the internet status listener on an InternetStatusMessages view from a Dagger provider.
 * injectMembers takes one value from the provider per call and passes it to the static setter,
 * which can also be called directly.
 */
package co.ralbemex.offrie.ui.internetstate;

import dagger.MembersInjector;

import co.ralbemex.offrie.services.internetstatus.InternetStatusListener;

import javax.inject.Provider;

public final class InternetStatusMessages_MembersInjector implements MembersInjector<InternetStatusMessages> {
  private final Provider<InternetStatusListener> internetStatusListenerProvider;

  public InternetStatusMessages_MembersInjector(
      Provider<InternetStatusListener> internetStatusListenerProvider) {
    this.internetStatusListenerProvider = internetStatusListenerProvider;
  }

  public static MembersInjector<InternetStatusMessages> create(
      Provider<InternetStatusListener> internetStatusListenerProvider) {
    return new InternetStatusMessages_MembersInjector(internetStatusListenerProvider);
  }

  @Override
  public void injectMembers(InternetStatusMessages instance) {
    // The provider is queried on every injection, so each view gets whatever instance its binding
    // supplies.
    injectInternetStatusListener(instance, internetStatusListenerProvider.get());
  }

  public static void injectInternetStatusListener(
      InternetStatusMessages instance, InternetStatusListener internetStatusListener) {
    instance.internetStatusListener = internetStatusListener;
  }
}
