/*
 * Fills LateralNavigationFragment's two injected fields from Dagger providers. create wraps the
 * providers, and injectMembers asks each provider for an instance on every call. The static inject
 * methods assign the package-private fields directly, so they can be used without an injector
 * instance.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.repository.UserRepository;

public final class LateralNavigationFragment_MembersInjector implements MembersInjector<LateralNavigationFragment> {
    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public LateralNavigationFragment_MembersInjector(
            Provider<AnalyticsLogger> analyticsLoggerProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<LateralNavigationFragment> create(
            Provider<AnalyticsLogger> analyticsLoggerProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new LateralNavigationFragment_MembersInjector(
                analyticsLoggerProvider, userRepositoryProvider);
    }

    /**
     * Calls get() on each provider per injection, so whether instances are shared depends on the
     * providers' scope.
     */
    @Override
    public void injectMembers(LateralNavigationFragment instance) {
        // The logger is assigned first, then the repository; neither value is null-checked here.
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectAnalyticsLogger(
            LateralNavigationFragment instance,
            AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectUserRepository(
            LateralNavigationFragment instance,
            UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
