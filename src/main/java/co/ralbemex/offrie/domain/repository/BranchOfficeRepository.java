/*
 * Declares reactive queries for branch offices inside a map bounding box, either those with the
 * user's deals or those tied to a given set of deal ids.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Set;

import rx.Observable;

public interface BranchOfficeRepository {
    Observable<List<BranchOffice>> getBranchOfficesWithUserDealsInArea(LatLngBounds latLngBounds);

    /**
     * The boolean chooses whether locally held branch office data is loaded as well.
     */
    Observable<List<BranchOfficeVisitIntention>> getBranchesFromDealVisitIntention(LatLngBounds bounds, Set<String> dealIds, boolean loadLocalBranchOffices);
}
