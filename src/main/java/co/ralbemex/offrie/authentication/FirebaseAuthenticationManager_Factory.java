/*
 * A Dagger factory that create() hands out as one shared instance, since it holds no state; each
 * get() still builds a new FirebaseAuthenticationManager.
 */
package co.ralbemex.offrie.authentication;

import dagger.internal.Factory;

public final class FirebaseAuthenticationManager_Factory implements
        Factory<FirebaseAuthenticationManager> {
  private static final FirebaseAuthenticationManager_Factory INSTANCE =
          new FirebaseAuthenticationManager_Factory();

  public static FirebaseAuthenticationManager_Factory create() {
    return INSTANCE;
  }

  @Override
  public FirebaseAuthenticationManager get() {
    return new FirebaseAuthenticationManager();
  }
}
