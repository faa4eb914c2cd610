/*
 * Dagger factory that resolves the user data store holder from its provider on each get() and
 * wraps it in a new OffrieUserRepository, so repeated calls never share an instance.
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;

import javax.inject.Provider;

public final class OffrieUserRepository_Factory implements Factory<OffrieUserRepository> {
  private final Provider<UserDataStoreHolder> userDataStoreHolderProvider;

  public OffrieUserRepository_Factory(Provider<UserDataStoreHolder> userDataStoreHolderProvider) {
    this.userDataStoreHolderProvider = userDataStoreHolderProvider;
  }

  @Override
  public OffrieUserRepository get() {
    return new OffrieUserRepository(userDataStoreHolderProvider.get());
  }

  public static OffrieUserRepository_Factory create(
      Provider<UserDataStoreHolder> userDataStoreHolderProvider) {
    return new OffrieUserRepository_Factory(userDataStoreHolderProvider);
  }
}
