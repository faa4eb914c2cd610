/*
 * Declares the contract for listing the deals behind the markers at one map position. The
 * presenter requests them and reports either success with the deal list or failure with a response
 * string.
 */
package co.ralbemex.offrie.ui.maps;

import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;

import java.util.List;
import java.util.Map;

public class MultipleDealsListContract {
  public interface View {

    void dealsSuccessfullyRead(List<Deal> listModels);

    void failedToReadDeals(String response);
  }

  public interface Presenter {

    void requestDeals(List<PromoMarker> markersAtPosition);

    void setView(View view);

    void onDestroy(boolean isChangingConfigurations);

    Map<String, String> buildDealToBranchesRelationship(List<PromoMarker> markersAtPosition);

  }
}
