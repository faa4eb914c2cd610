package co.ralbemex.offrie.authentication;

/**
 * Calls can block, so callers should keep them off the main thread.
 */
public interface AuthenticationManager {
  /**
   * Synchronously retrieves the active user token.
   */
  String getUserTokenSync();
}
