/*
 * Builds RemoteNotificationLauncher instances for dependency injection. get() pulls a
 * UserRepository from the wrapped provider on every call and passes it to the package-private
 * constructor, while the static helper takes a ready repository instead.
 */
package co.ralbemex.offrie.services.messaging;

import dagger.internal.Factory;

import co.ralbemex.offrie.domain.repository.UserRepository;

import javax.inject.Provider;

public final class RemoteNotificationLauncher_Factory implements Factory<RemoteNotificationLauncher> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RemoteNotificationLauncher_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RemoteNotificationLauncher get() {
    // A new launcher is created on each get(), so this factory shares no instance between callers.
    return new RemoteNotificationLauncher(userRepositoryProvider.get());
  }

  public static RemoteNotificationLauncher_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RemoteNotificationLauncher_Factory(userRepositoryProvider);
  }

  public static RemoteNotificationLauncher newRemoteNotificationLauncher(
      UserRepository userRepository) {
    return new RemoteNotificationLauncher(userRepository);
  }
}
