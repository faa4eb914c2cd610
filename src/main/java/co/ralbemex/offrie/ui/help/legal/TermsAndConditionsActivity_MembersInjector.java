/*
 * Injects the analytics logger and the preferences store into the terms activity by assigning its
 * package-visible fields. injectMembers asks each Provider for a value on every call, then assigns
 * both through the static methods. Those methods can also be called on their own to set a single
 * field.
 */
package co.ralbemex.offrie.ui.help.legal;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class TermsAndConditionsActivity_MembersInjector implements MembersInjector<TermsAndConditionsActivity> {
	private final Provider<AnalyticsLogger> analyticsLoggerProvider;
	private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

	public TermsAndConditionsActivity_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
		this.analyticsLoggerProvider = analyticsLoggerProvider;
		this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
	}

	@Override
	public void injectMembers(TermsAndConditionsActivity instance) {
		injectAnalyticsLogger(instance, this.analyticsLoggerProvider.get());
		injectSharedPreferencesStore(instance, this.sharedPreferencesStoreProvider.get());
	}

	public static MembersInjector<TermsAndConditionsActivity> create(Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
		return new TermsAndConditionsActivity_MembersInjector(analyticsLoggerProvider, sharedPreferencesStoreProvider);
	}

	public static void injectAnalyticsLogger(TermsAndConditionsActivity instance, AnalyticsLogger analyticsLogger) {
		instance.analyticsLogger = analyticsLogger;
	}

	public static void injectSharedPreferencesStore(TermsAndConditionsActivity instance, SharedPreferencesStore sharedPreferencesStore) {
		instance.sharedPreferencesStore = sharedPreferencesStore;
	}
}
