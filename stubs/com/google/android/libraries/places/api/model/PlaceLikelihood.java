// Stand-in for com.google.android.libraries.places.api.model.PlaceLikelihood (Places SDK, served by
// Google's Maven only): how likely it is that the device is at a place, from 0 to 1.
package com.google.android.libraries.places.api.model;

public final class PlaceLikelihood {

    private final Place place;
    private final double likelihood;

    private PlaceLikelihood(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public static PlaceLikelihood newInstance(Place place, double likelihood) {
        if (likelihood < 0 || likelihood > 1) {
            throw new IllegalArgumentException("Likelihood must be in [0, 1]");
        }
        return new PlaceLikelihood(place, likelihood);
    }

    public Place getPlace() {
        return place;
    }

    public double getLikelihood() {
        return likelihood;
    }
}
