// Stand-in for com.google.android.libraries.places.api.Places (Places SDK, served by Google's
// Maven only; the real one asks Google's servers). The current place is worked out here from the
// location stand-in's current location and the places a run gives with setPlaces: every place
// within CURRENT_PLACE_RADIUS_METERS, closer ones more likely, likelihoods adding up to 1.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {

    /**
     * Places farther than this from the device are not candidates.
     */
    static final double CURRENT_PLACE_RADIUS_METERS = 100;

    private static String apiKey;
    private static final List<Place> PLACES = new ArrayList<>();

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /**
     * The places the current-place lookup chooses from (each needs its LatLng).
     */
    public static synchronized void setPlaces(List<Place> places) {
        PLACES.clear();
        PLACES.addAll(places);
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        final Context applicationContext = context.getApplicationContext();
        return request -> findCurrentPlace(applicationContext, request.getPlaceFields());
    }

    private static Task<FindCurrentPlaceResponse> findCurrentPlace(Context context,
                                                                    List<Place.Field> fields) {
        Location location;
        try {
            location = LocationServices.getFusedLocationProviderClient(context).getLastLocation()
                    .getResult();
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        if (location == null) {
            return Tasks.forException(new IllegalStateException("The device location is unknown"));
        }

        List<Place> candidates = new ArrayList<>();
        List<Double> weights = new ArrayList<>();
        double total = 0;
        synchronized (Places.class) {
            for (Place place : PLACES) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        place.getLatLng().latitude, place.getLatLng().longitude, distance);
                if (distance[0] <= CURRENT_PLACE_RADIUS_METERS) {
                    // One metre added so a place right at the device does not take all the weight.
                    double weight = 1 / (distance[0] + 1.0);
                    candidates.add(place);
                    weights.add(weight);
                    total += weight;
                }
            }
        }

        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (int i = 0; i < candidates.size(); i++) {
            likelihoods.add(PlaceLikelihood.newInstance(withFields(candidates.get(i), fields),
                    weights.get(i) / total));
        }
        return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
    }

    /**
     * A copy that keeps only the fields asked for, as a Places response carries them.
     */
    private static Place withFields(Place place, List<Place.Field> fields) {
        return Place.builder()
                .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                .setName(fields.contains(Place.Field.NAME) ? place.getName() : null)
                .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                .build();
    }
}
