/*
 * Pairs the office-list screen with its presenter: the presenter takes offices keyed in a map plus
 * the user's last location, and hands a finished list back.
 */
package co.ralbemex.offrie.ui.officelist;

import co.ralbemex.offrie.domain.model.BranchOffice;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

public class OfficeListContract {

  public interface View {

    void branchOfficesReady(List<BranchOffice> offices);
  }

  public interface Presenter {

    void setView(View officeListView);

    void buildBranchOfficesList(Map<String, BranchOffice> branchOtficesDict, LatLng lastUserLocation);
  }
}
