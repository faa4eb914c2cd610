/*
 * Fills the six package-private dependency fields of a FenceReceiver from six javax.inject
 * providers. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. injectMembers calls get() on each provider once and hands the result to the
 * matching static inject method. Those static methods can also be called on their own to set one
 * field without touching any provider.
 */
package co.ralbemex.offrie.awareness.fence.receivers;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.services.notificationsbylocation.DealsInFenceValidator;

public final class FenceReceiver_MembersInjector implements MembersInjector<FenceReceiver> {

    /**
     * One provider per injected field of FenceReceiver; final, so the sources are fixed at
     * construction.
     */
    private final javax.inject.Provider<LocationApiManager> locationRepositoryProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<OffrieFenceRepository> offrieFenceRepositoryProvider;
    private final javax.inject.Provider<SharedPreferences> preferencesProvider;
    private final javax.inject.Provider<DealsInFenceValidator> dealsInFenceValidatorProvider;
    private final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;

    public FenceReceiver_MembersInjector(javax.inject.Provider<LocationApiManager> locationRepositoryProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<OffrieFenceRepository> offrieFenceRepositoryProvider,
            javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<DealsInFenceValidator> dealsInFenceValidatorProvider,
            javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.offrieFenceRepositoryProvider = offrieFenceRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.dealsInFenceValidatorProvider = dealsInFenceValidatorProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Static entry point that only wraps the constructor, with the same arguments in the same
     * order.
     */
    public static MembersInjector<FenceReceiver> create(
            javax.inject.Provider<LocationApiManager> locationRepositoryProvider,
            javax.inject.Provider<UserRepository> userRepositoryProvider,
            javax.inject.Provider<OffrieFenceRepository> offrieFenceRepositoryProvider,
            javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<DealsInFenceValidator> dealsInFenceValidatorProvider,
            javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
        return new FenceReceiver_MembersInjector(locationRepositoryProvider, userRepositoryProvider,
                offrieFenceRepositoryProvider, preferencesProvider, dealsInFenceValidatorProvider,
                analyticsLoggerProvider);
    }

    /**
     * Each call asks every provider again, so two injections into the same receiver get whatever
     * the providers return each time, shared or new.
     */
    @Override
    public void injectMembers(FenceReceiver instance) {
        // Fields are set in declaration order, so a provider that throws leaves the later fields
        // unset.
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectOffrieFenceRepository(instance, offrieFenceRepositoryProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectDealsInFenceValidator(instance, dealsInFenceValidatorProvider.get());
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    }

    /**
     * Writes the field directly, which compiles because this class shares FenceReceiver's package
     * and the field is package-private.
     */
    public static void injectLocationRepository(FenceReceiver instance,
            LocationApiManager locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectUserRepository(FenceReceiver instance,
            UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectOffrieFenceRepository(FenceReceiver instance,
            OffrieFenceRepository offrieFenceRepository) {
        instance.offrieFenceRepository = offrieFenceRepository;
    }

    /**
     * No null check is made, so a null argument leaves the field null.
     */
    public static void injectPreferences(FenceReceiver instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectDealsInFenceValidator(FenceReceiver instance,
            DealsInFenceValidator dealsInFenceValidator) {
        instance.dealsInFenceValidator = dealsInFenceValidator;
    }

    public static void injectAnalyticsLogger(FenceReceiver instance,
            AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }
}
