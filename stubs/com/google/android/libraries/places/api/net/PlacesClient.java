// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Places SDK, served by
// Google's Maven only): place lookups, made by Places.createClient.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
