/*
 * Fills the activity's two @Inject fields, the analytics logger and the context, from their
 * providers. injectMembers calls get on each provider every time it injects and writes the results
 * straight into package-level fields. For that reason those fields in the activity cannot be
 * private.
 */
package co.ralbemex.offrie.ui.preferences.views.activities;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;

public final class PreferencesActivity_MembersInjector implements MembersInjector<PreferencesActivity> {

    private final Provider<AnalyticsLogger> analyticsLoggerProvider;

    private final Provider<Context> contextProvider;


    public PreferencesActivity_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider,
                                               Provider<Context> contextProvider) {

        this.analyticsLoggerProvider = analyticsLoggerProvider;

        this.contextProvider = contextProvider;
    }

    public static MembersInjector<PreferencesActivity> create(
            Provider<AnalyticsLogger> analyticsLoggerProvider,
            Provider<Context> contextProvider) {
        return new PreferencesActivity_MembersInjector(
                analyticsLoggerProvider,
                contextProvider);
    }

    /**
     * Static setters let the fields be filled one at a time without a provider.
     */
    public static void injectAnalyticsLogger(PreferencesActivity instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectContext(PreferencesActivity instance, Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(PreferencesActivity instance) {
        // The logger is set first, then the context; both must be set before setupActivity's
        // network check runs.
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        injectContext(instance, contextProvider.get());
    }
}
