// Stand-in for io.fabric.sdk.android.Fabric (Fabric), a plain stand-in: it keeps the kits it is
// started with; the Crashlytics kit records in the log.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/** Starts the Fabric kits of the app. */
public class Fabric {

  private static Fabric singleton;

  private final List<Kit> kits;
  private final String appIdentifier;

  private Fabric(List<Kit> kits, String appIdentifier) {
    this.kits = kits;
    this.appIdentifier = appIdentifier;
  }

  public static synchronized Fabric with(Fabric fabric) {
    if (singleton == null) {
      singleton = fabric;
    }
    return singleton;
  }

  public static Fabric with(Context context, Kit... kits) {
    return with(new Builder(context).kits(kits).build());
  }

  public List<Kit> getKits() {
    return kits;
  }

  public String getAppIdentifier() {
    return appIdentifier;
  }

  /** Collects the kits and the app identifier. */
  public static class Builder {

    private final Context context;
    private List<Kit> kits = Arrays.asList();
    private String appIdentifier;

    public Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder kits(Kit... kits) {
      this.kits = Arrays.asList(kits);
      return this;
    }

    public Builder appIdentifier(String appIdentifier) {
      this.appIdentifier = appIdentifier;
      return this;
    }

    public Fabric build() {
      return new Fabric(kits, appIdentifier == null ? context.getPackageName() : appIdentifier);
    }
  }
}
