/*
 * Dagger factory that builds ProfilePresenter from a UserRepository provider. Each get call makes
 * a new presenter with the repository the provider returns at that moment.
 */
package co.ralbemex.offrie.ui.profile.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ProfilePresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {  
    return new ProfilePresenter(userRepositoryProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<UserRepository> userRepositoryProvider) {  
    return new ProfilePresenter_Factory(userRepositoryProvider);
  }
}
