/*
 * Fills the receiver's two package-private fields from providers. injectMembers draws one value
 * from each provider per call and assigns it through static setters, which can also be called
 * directly with ready-made instances.
 */
package co.ralbemex.offrie.services.messaging;

import dagger.MembersInjector;

public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final javax.inject.Provider<RemoteNotificationLauncher> remoteNotificationLauncherProvider;

  private final javax.inject.Provider<RemoteNotificationBuilder> remoteNotificationBuilderProvider;

  public NotificationReceiver_MembersInjector(
      javax.inject.Provider<RemoteNotificationLauncher> remoteNotificationLauncherProvider,
      javax.inject.Provider<RemoteNotificationBuilder> remoteNotificationBuilderProvider) {
    this.remoteNotificationLauncherProvider = remoteNotificationLauncherProvider;
    this.remoteNotificationBuilderProvider = remoteNotificationBuilderProvider;
  }

  /**
   * Static entry point that wraps the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<NotificationReceiver> create(
      javax.inject.Provider<RemoteNotificationLauncher> remoteNotificationLauncherProvider,
      javax.inject.Provider<RemoteNotificationBuilder> remoteNotificationBuilderProvider) {
    return new NotificationReceiver_MembersInjector(
        remoteNotificationLauncherProvider, remoteNotificationBuilderProvider);
  }

  /**
   * Calls each provider's get() once per injected instance, so the receiver's dependencies are
   * fetched again on every injection.
   */
  @Override
  public void injectMembers(NotificationReceiver instance) {
    injectRemoteNotificationLauncher(instance, remoteNotificationLauncherProvider.get());
    injectRemoteNotificationBuilder(instance, remoteNotificationBuilderProvider.get());
  }

  public static void injectRemoteNotificationLauncher(
      NotificationReceiver instance, RemoteNotificationLauncher remoteNotificationLauncher) {
    instance.remoteNotificationLauncher = remoteNotificationLauncher;
  }

  public static void injectRemoteNotificationBuilder(
      NotificationReceiver instance, Object remoteNotificationBuilder) {
    // The cast throws ClassCastException if the passed object is not a RemoteNotificationBuilder.
    instance.remoteNotificationBuilder = (RemoteNotificationBuilder) remoteNotificationBuilder;
  }
}
