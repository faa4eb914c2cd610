/*
 * Displays the branch offices of one deal as a vertical list, nearest first. onCreate sets the
 * layout, binds views, injects both presenters and then reads the deal id, last user location and
 * a JSON map of offices from the launching intent. The office-list presenter orders the offices
 * and calls back branchOfficesReady, which adds one item view per office, each given the deal id
 * and deal presenter for logging visits.
 */
package co.ralbemex.offrie.ui.officelist.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.officelist.OfficeListContract;
import co.ralbemex.offrie.utils.JsonHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class OfficesListActivity extends Activity implements OfficeListContract.View {
  private String dealId;

  @BindView(R.id.offices_list)
  LinearLayout officesList;

  OfficeListContract.Presenter presenter;

  DealDetailContract.Presenter dealsPresenter;

  /**
   * Appends rows in the order received, so the presenter's sorting decides display order.
   */
  private void addBranchesToListView(List<BranchOffice> branchOffices) {
    for (BranchOffice branchOffice : branchOffices) {
      OfficeListItemView officeListItem = new OfficeListItemView(this, officesList, dealId, dealsPresenter);
      populateOfficeListItem(officeListItem, branchOffice);
      officesList.addView(officeListItem);
    }
  }

  private void populateOfficeListItem(OfficeListItemView officeListItem, BranchOffice branchOffice) {
    officeListItem.setTitle(branchOffice.getName());
    officeListItem.setOfficeHours(branchOffice.getSchedule());
    officeListItem.setAddress(branchOffice.getAddress());
    // The office's key becomes the id the item later parses as an integer.
    officeListItem.setBranchOfficeId(branchOffice.getKey());
    officeListItem.setBranchOfficeLatitude(branchOffice.getLatitude());
    officeListItem.setBranchOfficeLongitude(branchOffice.getLongitude());
  }

  private void setUpInjection() {
    ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
  }

  private void setUpProperties() {
    dealId = getIntent().getStringExtra("DEAL_ID_KEY");

    LatLng lastUserLocation = getIntent().getParcelableExtra("LAST_LOCATION_KEY");

    // The TypeToken keeps the generic map type that erasure would lose, so the JSON is read as a
    // map of offices.
    Type branchOfficesDictType = new TypeToken<Map<String, BranchOffice>>() {
    }.getType();
    String branchesDict = getIntent().getStringExtra("OFFICES_KEY");
    Map<String, BranchOffice> branchOfficesDict = JsonHelper.fromJson(branchesDict, branchOfficesDictType);

    // The view is set before the build call because the presenter delivers synchronously, so rows
    // are added before onCreate returns.
    presenter.setView(this);
    presenter.buildBranchOfficesList(branchOfficesDict, lastUserLocation);
  }

  @Override
  public void branchOfficesReady(List<BranchOffice> branchOffices) {
    addBranchesToListView(branchOffices);
  }

  @OnClick(R.id.back)
  public void onBackClick() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This order matters: binding needs the content view, and setUpProperties needs the injected
    // presenter.
    setContentView(R.layout.offices_list);
    ButterKnife.bind(this);
    setUpInjection();
    setUpProperties();
  }
}
