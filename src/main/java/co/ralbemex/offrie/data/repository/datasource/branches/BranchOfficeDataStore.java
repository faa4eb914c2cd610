package co.ralbemex.offrie.data.repository.datasource.branches;

import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Set;

import rx.Observable;

/*
 * This interface has the methods that any implementation of Branch offices
 * data store must be implement to satisfy the Domain repository interface.
 */
public interface BranchOfficeDataStore {

  /**
   * Both REST calls request a single page from offset 0, so at most 50 offices are asked for per
   * call.
   */
  int DEFAULT_OFFSET = 0;
  int DEFAULT_LIMIT = 50;
  int DEFAULT_LIMIT_FOR_LOGGED_USER = 50;

  Observable<List<BranchOffice>> getBranchOfficesWithUserDealsInArea(LatLngBounds latLngBounds);

  Observable<List<BranchOfficeVisitIntention>> getBranchesFromDealVisitIntention(LatLngBounds latLngBounds, Set<String> dealIds);
}
