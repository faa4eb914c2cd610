/*
 * Supplies RemoteNotificationBuilder instances through one shared, stateless factory. Both get()
 * and the static helper build a fresh builder on each call.
 */
package co.ralbemex.offrie.services.messaging;

import dagger.internal.Factory;

public final class RemoteNotificationBuilder_Factory implements Factory<RemoteNotificationBuilder> {
  private static final RemoteNotificationBuilder_Factory INSTANCE =
      new RemoteNotificationBuilder_Factory();

  public static RemoteNotificationBuilder_Factory create() {
    return INSTANCE;
  }

  public static RemoteNotificationBuilder newRemoteNotificationBuilder() {
    return new RemoteNotificationBuilder();
  }

  @Override
  public RemoteNotificationBuilder get() {
    return new RemoteNotificationBuilder();
  }
}
