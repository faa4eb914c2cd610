package co.ralbemex.offrie.services.messaging;

import b.a.b_2;

import co.ralbemex.offrie.domain.repository.UserRepository;

import javax.a.a_2;

/**
 * Each get() asks the provider for a UserRepository and builds a new launcher.
 * newRemoteNotificationLauncher skips the provider and uses the repository passed in.
 */
public final class RemoteNotificationLauncher_Factory implements b_2<RemoteNotificationLauncher> {
  private final a_2<UserRepository> userRepositoryProvider;

  public RemoteNotificationLauncher_Factory(a_2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RemoteNotificationLauncher get() {
    return new RemoteNotificationLauncher(userRepositoryProvider.get());
  }

  public static RemoteNotificationLauncher_Factory create(
      a_2<UserRepository> userRepositoryProvider) {
    return new RemoteNotificationLauncher_Factory(userRepositoryProvider);
  }

  public static RemoteNotificationLauncher newRemoteNotificationLauncher(
      UserRepository userRepository) {
    return new RemoteNotificationLauncher(userRepository);
  }
}
