package co.ralbemex.offrie.ui.maps.search;

import b.a_2;

import co.ralbemex.offrie.analytics.AnalyticsLogger;

public final class MapSearchBarBehavior_MembersInjector implements a_2<MapSearchBarBehavior> {
  private final javax.a.a_2<AnalyticsLogger> analyticsLoggerProvider;

  public MapSearchBarBehavior_MembersInjector(javax.a.a_2<AnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static a_2<MapSearchBarBehavior> create(
      javax.a.a_2<AnalyticsLogger> analyticsLoggerProvider) {
    return new MapSearchBarBehavior_MembersInjector(analyticsLoggerProvider);
  }

  /**
   * A logger is fetched from the provider on every injection.
   */
  @Override
  public void injectMembers(MapSearchBarBehavior instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * Writes the field directly, which is why analyticsLogger is not private in
   * MapSearchBarBehavior.
   */
  public static void injectAnalyticsLogger(MapSearchBarBehavior instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
