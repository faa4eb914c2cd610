/*
 * Turns a map of branch offices into a list ordered by distance from the user and pushes it to a
 * weakly held view. buildBranchOfficesList runs an RxJava chain that copies the map values into a
 * list, keeps one office per address, sorts the rest nearest first and delivers the result through
 * a subscriber. No scheduler is set, so the whole chain runs on the calling thread and setView
 * must come first for the result to reach a view.
 */
package co.ralbemex.offrie.ui.officelist.presenter;

import timber.log.Timber;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.ui.officelist.OfficeListContract;
import co.ralbemex.offrie.utils.GeoUtils;

import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeListPresenter implements OfficeListContract.Presenter {

  /**
   * Held weakly so the presenter does not keep a closed screen alive; null until setView is
   * called.
   */
  WeakReference<OfficeListContract.View> view;

  OfficeListPresenter() {
  }

  /**
   * Keys each office by address in a HashMap, so among duplicate addresses the one seen last wins:
   * offices X(A), Y(B), Z(A) leave Y and Z. The resulting order is whatever the HashMap yields,
   * which is why sorting follows.
   */
  private List<BranchOffice> removeBranchOfficesDuplicatesByAddress(List<BranchOffice> branchOffices) {
    Map<String, BranchOffice> filteredBranchOffices = new HashMap<>(branchOffices.size());
    for (BranchOffice branchOffice : branchOffices) {
      filteredBranchOffices.put(branchOffice.getAddress(), branchOffice);
    }
    return new LinkedList<>(filteredBranchOffices.values());
  }

  /**
   * Sorts in place and ascending, so the nearest office comes first: distances 300, 120 and 900
   * metres end up as 120, 300, 900. Each comparison recomputes both distances.
   */
  private List<BranchOffice> sortBranchOffices(final LatLng lastUserLocation, List<BranchOffice> branchOffices) {
    Collections.sort(branchOffices, new Comparator<BranchOffice>() {
      @Override
      public int compare(BranchOffice branchOffice, BranchOffice branchOffice2) {
        return Float.valueOf(GeoUtils.calculateDistanceInMeters(lastUserLocation, new LatLng(branchOffice.getLatitude(), branchOffice.getLongitude())))
            .compareTo(GeoUtils.calculateDistanceInMeters(lastUserLocation, new LatLng(branchOffice2.getLatitude(), branchOffice2.getLongitude())));
      }
    });
    return branchOffices;
  }

  @Override
  public void buildBranchOfficesList(Map<String, BranchOffice> branchOfficesDict, LatLng lastUserLocation) {
    Observable.just(branchOfficesDict)
        .map(new RxDuplicatesRemovalByAddress())
        .map(new RxSorting(lastUserLocation))
        .subscribe(new BranchOfficesSubscriber());
  }

  @Override
  public void setView(OfficeListContract.View officeListView) {
    view = new WeakReference<>(officeListView);
  }

  private class BranchOfficesSubscriber extends DefaultSubscriber<List<BranchOffice>> {

    @Override
    public void onError(Throwable e) {
      // An exception thrown in either mapping step arrives here and is logged.
      super.onError(e);
      Timber.e(e.toString());
    }

    @Override
    public void onNext(List<BranchOffice> branchOffices) {
      super.onNext(branchOffices);
      onCompleted();
      // If setView was never called, or the view has been collected, the list is dropped without
      // notice.
      if (view != null && view.get() != null) {
        view.get().branchOfficesReady(branchOffices);
      }
    }
  }

  private class RxDuplicatesRemovalByAddress implements Func1<Map<String, BranchOffice>, List<BranchOffice>> {
    @Override
    public List<BranchOffice> call(Map<String, BranchOffice> branchOfficesDict) {
      // Map keys play no part; only the values are deduplicated.
      LinkedList<BranchOffice> branchOfficesList = new LinkedList<>(branchOfficesDict.values());
      return removeBranchOfficesDuplicatesByAddress(branchOfficesList);
    }
  }

  private class RxSorting implements Func1<List<BranchOffice>, List<BranchOffice>> {
    private final LatLng lastUserLocation;

    RxSorting(LatLng lastUserLocation) {
      this.lastUserLocation = lastUserLocation;
    }

    @Override
    public List<BranchOffice> call(List<BranchOffice> branchOfficesList) {
      return sortBranchOffices(lastUserLocation, branchOfficesList);
    }
  }
}
