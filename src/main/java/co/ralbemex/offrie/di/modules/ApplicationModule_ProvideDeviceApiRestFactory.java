/*
 * Yields the DeviceApiRest interface by routing a DeviceApiRestImpl from its provider through
 * ApplicationModule.provideDeviceApiRest. It checks that the module does not return null.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.device.DeviceApiRest;
import co.ralbemex.offrie.data.network.rest.device.DeviceApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceApiRestFactory implements Factory<DeviceApiRest> {
  private final ApplicationModule module;

  /**
   * Typed to the concrete class, so the graph must be able to supply a DeviceApiRestImpl for this
   * binding to resolve.
   */
  private final Provider<DeviceApiRestImpl> deviceApiRestProvider;

  public ApplicationModule_ProvideDeviceApiRestFactory(
      ApplicationModule module, Provider<DeviceApiRestImpl> deviceApiRestProvider) {
    this.module = module;
    this.deviceApiRestProvider = deviceApiRestProvider;
  }

  public static ApplicationModule_ProvideDeviceApiRestFactory create(
      ApplicationModule module, Provider<DeviceApiRestImpl> deviceApiRestProvider) {
    return new ApplicationModule_ProvideDeviceApiRestFactory(module, deviceApiRestProvider);
  }

  public static DeviceApiRest proxyProvideDeviceApiRest(
      ApplicationModule instance, DeviceApiRestImpl deviceApiRest) {
    return Preconditions.checkNotNull(
        instance.provideDeviceApiRest(deviceApiRest), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceApiRest get() {
    // Order matters: deviceApiRestProvider.get() completes first, so an exception while building
    // the implementation propagates before the module method is entered.
    return Preconditions.checkNotNull(
        module.provideDeviceApiRest(deviceApiRestProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
