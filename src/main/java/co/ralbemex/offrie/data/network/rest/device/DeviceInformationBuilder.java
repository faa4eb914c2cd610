/*
 * Each buildDevice call reads Build.MODEL, Build.VERSION.RELEASE and the shared
 * TokenUtils.globalToken at that moment into a fresh DeviceRest.
 */
package co.ralbemex.offrie.data.network.rest.device;

import android.os.Build;

import co.ralbemex.offrie.data.entity.rest.DeviceRest;
import co.ralbemex.offrie.utils.TokenUtils;

public class DeviceInformationBuilder {

  public DeviceInformationBuilder() {
  }

  public DeviceRest buildDevice() {
    DeviceRest deviceRest = new DeviceRest();
    deviceRest.setModel(Build.MODEL);
    deviceRest.setOsVersion(Build.VERSION.RELEASE);
    // Whatever the static token holds when called is copied, including null if it is unset.
    deviceRest.setToken(TokenUtils.globalToken);
    return deviceRest;
  }
}
