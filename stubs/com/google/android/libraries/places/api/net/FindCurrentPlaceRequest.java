// Stand-in for com.google.android.libraries.places.api.net.FindCurrentPlaceRequest (Places SDK,
// served by Google's Maven only): which place fields a current-place lookup returns.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FindCurrentPlaceRequest {

    private final List<Place.Field> placeFields;

    private FindCurrentPlaceRequest(List<Place.Field> placeFields) {
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(placeFields));
    }

    /**
     * The Places SDK also offers FindCurrentPlaceRequest.newInstance and a cancellation token on
     * this builder; this stub has neither.
     */
    public static Builder builder(List<Place.Field> placeFields) {
        return new Builder(placeFields);
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    public static final class Builder {
        private final List<Place.Field> placeFields;

        Builder(List<Place.Field> placeFields) {
            this.placeFields = placeFields;
        }

        public FindCurrentPlaceRequest build() {
            return new FindCurrentPlaceRequest(placeFields);
        }
    }
}
