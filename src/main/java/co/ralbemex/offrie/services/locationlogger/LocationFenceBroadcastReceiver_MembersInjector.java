/*
 * Fills the locationRepository field of LocationFenceBroadcastReceiver as a Dagger
 * MembersInjector. create wraps a provider. injectMembers pulls a repository from that provider on
 * each call and hands it to the static setter.
 */
package co.ralbemex.offrie.services.locationlogger;

import dagger.MembersInjector;

import co.ralbemex.offrie.domain.repository.LocationRepository;

public final class LocationFenceBroadcastReceiver_MembersInjector
        implements MembersInjector<LocationFenceBroadcastReceiver> {
    private final javax.inject.Provider<LocationRepository> locationRepositoryProvider;

    public LocationFenceBroadcastReceiver_MembersInjector(
            javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static MembersInjector<LocationFenceBroadcastReceiver> create(
            javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
        return new LocationFenceBroadcastReceiver_MembersInjector(locationRepositoryProvider);
    }

    @Override
    public void injectMembers(LocationFenceBroadcastReceiver instance) {
        // The provider is asked again on each call, so whether receivers share a repository
        // depends on the provider's scope.
        injectLocationRepository(instance, locationRepositoryProvider.get());
    }

    /**
     * Writes the package-visible field directly. It can be used without an injector instance.
     */
    public static void injectLocationRepository(
            LocationFenceBroadcastReceiver instance,
            LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }
}
