package co.ralbemex.offrie.data.repository;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.user.UserDataStoreHolder;

import javax.a.a_2;

/**
 * New OffrieUserRepository per get(), with the holder taken from the provider each time.
 */
public final class OffrieUserRepository_Factory implements b_2<OffrieUserRepository> {
  private final a_2<UserDataStoreHolder> userDataStoreHolderProvider;

  public OffrieUserRepository_Factory(a_2<UserDataStoreHolder> userDataStoreHolderProvider) {
    this.userDataStoreHolderProvider = userDataStoreHolderProvider;
  }

  @Override
  public OffrieUserRepository get() {
    return new OffrieUserRepository(userDataStoreHolderProvider.get());
  }

  public static OffrieUserRepository_Factory create(
      a_2<UserDataStoreHolder> userDataStoreHolderProvider) {
    return new OffrieUserRepository_Factory(userDataStoreHolderProvider);
  }
}
