// Stand-in for io.fabric.sdk.android.Kit (Fabric): a library that Fabric starts.
package io.fabric.sdk.android;

/** A Fabric kit, such as Crashlytics. */
public abstract class Kit {
}
