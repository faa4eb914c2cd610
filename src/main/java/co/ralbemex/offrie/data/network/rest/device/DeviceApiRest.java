package co.ralbemex.offrie.data.network.rest.device;

import co.ralbemex.offrie.data.entity.rest.DeviceRest;

/**
 * Sends the current device details to the backend for the logged user.
 */
public interface DeviceApiRest {

  /**
   * Register the current device into the backend through a sticky request for the logged user.
   *
   * @param deviceRest information regarding the device to register in the backend, such as the
   * token, os version and model.
   */
  void updateDevice(DeviceRest deviceRest);
}
