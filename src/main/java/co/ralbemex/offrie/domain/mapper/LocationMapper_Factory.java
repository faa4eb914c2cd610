/*
 * Provides LocationMapper instances, which need no dependencies. create returns one shared
 * factory, but get builds a new mapper on each call.
 */
package co.ralbemex.offrie.domain.mapper;

import dagger.internal.Factory;

public final class LocationMapper_Factory implements Factory<LocationMapper> {
  private static final LocationMapper_Factory INSTANCE = new LocationMapper_Factory();

  @Override
  public LocationMapper get() {
    return new LocationMapper();
  }

  public static LocationMapper_Factory create() {
    return INSTANCE;
  }

  public static LocationMapper newLocationMapper() {
    return new LocationMapper();
  }
}
