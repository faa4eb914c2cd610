/*
 * Dagger members injector for MapSearchBarBehavior that fills its analyticsLogger field, taking a
 * fresh value from the provider on each injectMembers call. The static injectAnalyticsLogger sets
 * the field directly and is what injectMembers delegates to.
 */
package co.ralbemex.offrie.ui.maps.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;

public final class MapSearchBarBehavior_MembersInjector implements MembersInjector<MapSearchBarBehavior> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public MapSearchBarBehavior_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<MapSearchBarBehavior> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new MapSearchBarBehavior_MembersInjector(analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(MapSearchBarBehavior instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  public static void injectAnalyticsLogger(MapSearchBarBehavior instance, AnalyticsLogger analyticsLogger) {
    // A direct field write works because the field is package-private and this class shares its
    // package.
    instance.analyticsLogger = analyticsLogger;
  }
}
