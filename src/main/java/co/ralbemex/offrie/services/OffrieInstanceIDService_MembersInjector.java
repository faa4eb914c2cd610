/*
 * Fills the deviceInformationRegistering field of OffrieInstanceIDService as a Dagger
 * MembersInjector. create wraps a provider. injectMembers takes a value from that provider on each
 * call and hands it to the static setter, and the setter can also be called on its own with any
 * instance.
 */
package co.ralbemex.offrie.services;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;

public final class OffrieInstanceIDService_MembersInjector
        implements MembersInjector<OffrieInstanceIDService> {
    private final javax.inject.Provider<DeviceInformationRegistering>
            deviceInformationRegisteringProvider;

    public OffrieInstanceIDService_MembersInjector(
            javax.inject.Provider<DeviceInformationRegistering>
                    deviceInformationRegisteringProvider) {
        this.deviceInformationRegisteringProvider =
                deviceInformationRegisteringProvider;
    }

    public static MembersInjector<OffrieInstanceIDService> create(
            javax.inject.Provider<DeviceInformationRegistering>
                    deviceInformationRegisteringProvider) {
        return new OffrieInstanceIDService_MembersInjector(
                deviceInformationRegisteringProvider);
    }

    @Override
    public void injectMembers(OffrieInstanceIDService instance) {
        // get() is called once per injection, so whether services share one
        // DeviceInformationRegistering depends on the provider's scope.
        injectDeviceInformationRegistering(instance,
                deviceInformationRegisteringProvider.get());
    }

    /**
     * Assigns the field directly, which is why the field in OffrieInstanceIDService is not
     * private.
     */
    public static void injectDeviceInformationRegistering(
            OffrieInstanceIDService instance,
            DeviceInformationRegistering deviceInformationRegistering) {
        instance.deviceInformationRegistering =
                deviceInformationRegistering;
    }
}
