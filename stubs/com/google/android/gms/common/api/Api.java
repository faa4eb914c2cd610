// Stand-in for com.google.android.gms.common.api.Api (play-services-base): names an API that a
// GoogleApiClient is built with (Auth.GOOGLE_SIGN_IN_API, LocationServices.API, Awareness.API).
package com.google.android.gms.common.api;

/** An API a client can add, with the type of the options it takes. */
public final class Api<O extends Api.ApiOptions> {

  /** Options an API is added with. */
  public interface ApiOptions {

    /** Options that may be left out when the API is added. */
    interface NotRequiredOptions extends ApiOptions {
    }

    /** Options that are given when the API is added. */
    interface HasOptions extends ApiOptions {
    }

    /** Options that may be given or left out. */
    interface Optional extends HasOptions, NotRequiredOptions {
    }

    /** The options of an API that takes none. */
    final class NoOptions implements NotRequiredOptions {
      private NoOptions() {
      }
    }
  }

  private final String name;

  public Api(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
