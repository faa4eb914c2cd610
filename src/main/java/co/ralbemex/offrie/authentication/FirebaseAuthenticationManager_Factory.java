package co.ralbemex.offrie.authentication;

import b.a.b_2;

/**
 * The factory is a stateless shared instance, but get() still returns a new manager each time.
 */
public final class FirebaseAuthenticationManager_Factory implements
        b_2<FirebaseAuthenticationManager> {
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
