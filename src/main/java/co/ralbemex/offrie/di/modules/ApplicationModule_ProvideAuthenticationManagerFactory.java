/*
 * Exposes AuthenticationManager for injection by wrapping a FirebaseAuthenticationManager. get()
 * fetches the concrete manager from its provider and passes it to
 * ApplicationModule.provideAuthenticationManager through the static proxy. It then returns the
 * module's non-null result typed as the interface.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.authentication.AuthenticationManager;
import co.ralbemex.offrie.authentication.FirebaseAuthenticationManager;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationManagerFactory
    implements Factory<AuthenticationManager> {
  private final ApplicationModule module;

  private final Provider<FirebaseAuthenticationManager> firebaseAuthenticationManagerProvider;

  public ApplicationModule_ProvideAuthenticationManagerFactory(
      ApplicationModule module,
      Provider<FirebaseAuthenticationManager> firebaseAuthenticationManagerProvider) {
    this.module = module;
    this.firebaseAuthenticationManagerProvider = firebaseAuthenticationManagerProvider;
  }

  @Override
  public AuthenticationManager get() {
    // The concrete manager is resolved on each call, and this factory does not cache it.
    return proxyProvideAuthenticationManager(
        module, firebaseAuthenticationManagerProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationManagerFactory create(
      ApplicationModule module,
      Provider<FirebaseAuthenticationManager> firebaseAuthenticationManagerProvider) {
    return new ApplicationModule_ProvideAuthenticationManagerFactory(
        module, firebaseAuthenticationManagerProvider);
  }

  /**
   * Callers that already hold a FirebaseAuthenticationManager can use this directly; it performs
   * the same module call and null check that get() relies on.
   */
  public static AuthenticationManager proxyProvideAuthenticationManager(
      ApplicationModule instance,
      FirebaseAuthenticationManager firebaseAuthenticationManager) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationManager(firebaseAuthenticationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
