package co.ralbemex.offrie.services.locationlogger;

import b.a_2;

import co.ralbemex.offrie.domain.repository.LocationRepository;

/**
 * Fills the package-private locationRepository field of LocationFenceBroadcastReceiver, calling
 * get() once per injection.
 */
public final class LocationFenceBroadcastReceiver_MembersInjector
        implements a_2<LocationFenceBroadcastReceiver> {
    private final javax.a.a_2<LocationRepository> locationRepositoryProvider;

    public LocationFenceBroadcastReceiver_MembersInjector(
            javax.a.a_2<LocationRepository> locationRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static a_2<LocationFenceBroadcastReceiver> create(
            javax.a.a_2<LocationRepository> locationRepositoryProvider) {
        return new LocationFenceBroadcastReceiver_MembersInjector(locationRepositoryProvider);
    }

    @Override
    public void injectMembers(LocationFenceBroadcastReceiver instance) {
        injectLocationRepository(instance, locationRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so locationRepository in LocationFenceBroadcastReceiver must not
     * become private.
     */
    public static void injectLocationRepository(
            LocationFenceBroadcastReceiver instance,
            LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }
}
