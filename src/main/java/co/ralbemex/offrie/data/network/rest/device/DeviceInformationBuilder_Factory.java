/*
 * Dagger factory for the dependency-free DeviceInformationBuilder.
 */
package co.ralbemex.offrie.data.network.rest.device;

import dagger.internal.Factory;

public final class DeviceInformationBuilder_Factory implements Factory<DeviceInformationBuilder> {
  /**
   * With no providers to hold, one shared factory serves every caller, yet get still returns a new
   * builder each time.
   */
  private static final DeviceInformationBuilder_Factory INSTANCE = new DeviceInformationBuilder_Factory();

  @Override
  public DeviceInformationBuilder get() {
    return new DeviceInformationBuilder();
  }

  public static DeviceInformationBuilder_Factory create() {
    return INSTANCE;
  }
}
