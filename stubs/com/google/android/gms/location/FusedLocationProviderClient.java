// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location;
// the served library needs the Google Play services app). It is the device: one current location
// for the process, which a run sets with setMockLocation; every registered callback or listener
// gets it on its own looper, and new registrations get the current one first.
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    /**
     * Something that takes locations: a LocationCallback or a LocationListener.
     */
    interface Receiver {
        void receive(Location location);
    }

    private static final Map<Object, Registration> REGISTRATIONS = new LinkedHashMap<>();
    private static Location currentLocation;

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request,
                                             final LocationCallback callback, Looper looper) {
        register(context, callback, location -> callback.onLocationResult(
                LocationResult.create(Collections.singletonList(location))), looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(callback);
        return Tasks.forResult(null);
    }

    /**
     * The device's current location, null until a run has set one.
     */
    public Task<Location> getLastLocation() {
        checkPermission(context);
        synchronized (REGISTRATIONS) {
            return Tasks.forResult(currentLocation == null ? null : new Location(currentLocation));
        }
    }

    /**
     * Sets the device's current location and sends it to every registration.
     */
    public Task<Void> setMockLocation(Location location) {
        List<Registration> registrations;
        synchronized (REGISTRATIONS) {
            currentLocation = new Location(location);
            registrations = new ArrayList<>(REGISTRATIONS.values());
        }
        for (Registration registration : registrations) {
            registration.post(location);
        }
        return Tasks.forResult(null);
    }

    /**
     * Location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION, as on a device.
     */
    static void checkPermission(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Client must have ACCESS_FINE_LOCATION or "
                    + "ACCESS_COARSE_LOCATION permission to request location updates");
        }
    }

    /**
     * Registers (or re-registers) the key; a null looper means the calling thread's, which must
     * have one.
     */
    static void register(Context context, Object key, Receiver receiver, Looper looper) {
        checkPermission(context);
        Looper deliveryLooper = looper != null ? looper : Looper.myLooper();
        if (deliveryLooper == null) {
            throw new IllegalStateException(
                    "Can't request location updates on a thread that has no Looper");
        }
        Registration registration = new Registration(receiver, deliveryLooper);
        Location location;
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(key, registration);
            location = currentLocation;
        }
        if (location != null) {
            registration.post(location);
        }
    }

    static void unregister(Object key) {
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.remove(key);
        }
    }

    private static final class Registration {
        private final Receiver receiver;
        private final Handler handler;

        Registration(Receiver receiver, Looper looper) {
            this.receiver = receiver;
            this.handler = new Handler(looper);
        }

        /**
         * Each receiver gets its own copy, and nothing once it has been removed.
         */
        void post(Location location) {
            final Location copy = new Location(location);
            handler.post(() -> {
                synchronized (REGISTRATIONS) {
                    if (!REGISTRATIONS.containsValue(this)) {
                        return;
                    }
                }
                receiver.receive(copy);
            });
        }
    }
}
