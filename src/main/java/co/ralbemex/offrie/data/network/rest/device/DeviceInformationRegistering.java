package co.ralbemex.offrie.data.network.rest.device;

import timber.log.Timber;

import co.ralbemex.offrie.utils.FirebaseUtils;

/**
 * Utility class to register the current device on the backend.
 */
public class DeviceInformationRegistering {

  private final DeviceApiRest deviceApiRest;
  private final DeviceInformationBuilder deviceInformationBuilder;

  public DeviceInformationRegistering(DeviceApiRest deviceApiRest,
      DeviceInformationBuilder deviceInformationBuilder) {
    this.deviceApiRest = deviceApiRest;
    this.deviceInformationBuilder = deviceInformationBuilder;
  }

  /**
   * Register the device information on the backend if and only if there is a logged user, otherwise
   * ignore the request.
   */
  public synchronized void registerDevice() {
    Timber.v("Attempting to register device on backend ...");
    // Without a logged user the request is dropped silently; the caller gets no signal that
    // nothing was sent.
    if (!FirebaseUtils.isLoggedUser()) {
      return;
    }
    // Runs under the instance lock, so concurrent registerDevice calls on one instance reach
    // updateDevice one at a time.
    deviceApiRest.updateDevice(deviceInformationBuilder.buildDevice());
  }
}
