/*
 * Shows one branch office as a row with title, address and opening hours, and starts map
 * navigation to the office when its navigate control is tapped. The activity creates it with a
 * deal id and a deal-detail presenter, then fills it through the setters; the id and coordinates
 * are only stored for use on click, where a visit event is logged before the navigation intent
 * starts.
 */
package co.ralbemex.offrie.ui.officelist.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.utils.GeoUtils;

public class OfficeListItemView extends RelativeLayout {

  @BindView(R.id.address_layout)
  LinearLayout addressLayout;

  @BindView(R.id.schedule_layout)
  LinearLayout scheduleLayout;

  @BindView(R.id.office_title)
  TextView officeTitle;

  @BindView(R.id.address)
  TextView address;

  @BindView(R.id.office_hours)
  TextView officeHours;

  private double branchOfficeLatitude;
  private double branchOfficeLongitude;
  private String branchOfficeId;
  private String dealId;

  DealDetailContract.Presenter dealsPresenter;

  public OfficeListItemView(Context context, ViewGroup parent, String dealId, DealDetailContract.Presenter dealsPresenter) {
    super(context);
    this.dealId = dealId;
    this.dealsPresenter = dealsPresenter;
    inflate(context, R.layout.office_list_item, this);
    ButterKnife.bind(this);
  }

  /**
   * Both ids must be decimal integer strings; a null or non-numeric id makes parseInt throw
   * NumberFormatException, so setBranchOfficeId must run before any click.
   */
  private void logUserNavigationEvent() {
    int branchOfficeIdInt = Integer.parseInt(branchOfficeId);
    int dealIdInt = Integer.parseInt(dealId);
    dealsPresenter.logIntentVisitEvent(branchOfficeIdInt, dealIdInt);
  }

  /**
   * Coordinates stay 0.0 unless their setters were called; the visit is logged before the activity
   * is started.
   */
  @OnClick(R.id.navigate_to_branch_office)
  void navigateToOfficeClicked() {
    Intent navigationIntent = new Intent(Intent.ACTION_VIEW,
        GeoUtils.buildNavigationIntentUri(branchOfficeLatitude, branchOfficeLongitude));
    logUserNavigationEvent();
    getContext().startActivity(navigationIntent);
  }

  /**
   * A null or empty value hides the whole address row instead of showing a blank one; hours and
   * title follow the same rule below.
   */
  public void setAddress(String address) {
    if (TextUtils.isEmpty(address)) {
      addressLayout.setVisibility(GONE);
    } else {
      this.address.setText(address);
    }
  }

  public void setBranchOfficeId(String branchOfficeId) {
    this.branchOfficeId = branchOfficeId;
  }

  public void setBranchOfficeLatitude(double latitude) {
    branchOfficeLatitude = latitude;
  }

  public void setBranchOfficeLongitude(double longitude) {
    branchOfficeLongitude = longitude;
  }

  public void setOfficeHours(String openingHours) {
    if (TextUtils.isEmpty(openingHours)) {
      scheduleLayout.setVisibility(GONE);
    } else {
      officeHours.setText(openingHours);
    }
  }

  public void setTitle(String title) {
    if (TextUtils.isEmpty(title)) {
      officeTitle.setVisibility(GONE);
    } else {
      officeTitle.setText(title);
    }
  }
}
