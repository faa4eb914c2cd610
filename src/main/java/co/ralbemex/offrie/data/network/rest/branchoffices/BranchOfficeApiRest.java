/*
 * Contract for loading branch offices with the user's deals inside a map area, one page at a time,
 * as an RxJava 1 Observable.
 */
package co.ralbemex.offrie.data.network.rest.branchoffices;

import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

/**
 * Interface representing a BranchOfficeApiRest.
 */
public interface BranchOfficeApiRest {
    /**
     * The bounds limit results to a map rectangle; limit and offset page through them.
     */
    Observable<List<BranchOfficeRest>> getBranchOfficesWithUserDealsInArea(LatLngBounds bounds,
                                                                    int limit,
                                                                    int offset);
}
