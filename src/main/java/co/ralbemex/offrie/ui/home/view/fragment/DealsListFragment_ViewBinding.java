/*
 * Binds the fragment's view fields to the views found by id in source and wires click handlers for
 * the favorite checkbox, its container and the back button to fragment methods. ButterKnife.bind
 * in the fragment's onCreateView builds this binding, and unbind reverses it. The clickable views
 * are kept here so unbind can detach their listeners. After unbind, every bound field of the
 * fragment is null.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class DealsListFragment_ViewBinding implements Unbinder {
  private DealsListFragment target;

  private View favoriteMerchantButtonView;

  private View favoriteMerchantButtonContainerView;

  private View backView;

  /**
   * The description strings name the field or method, and findRequiredViewAsType uses them in its
   * error when a view is missing or has the wrong type.
   */
  public DealsListFragment_ViewBinding(DealsListFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", RelativeLayout.class);
    target.listBarLayout = Utils.findRequiredViewAsType(source, R.id.list_appbar, "field 'listBarLayout'", AppBarLayout.class);
    target.dealsCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.deals_collapsing_toolbar, "field 'dealsCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.offrieIconToolbar = Utils.findRequiredViewAsType(source, R.id.icon_toolbar, "field 'offrieIconToolbar'", AppCompatImageView.class);
    target.merchantNameTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_merchant_name, "field 'merchantNameTextView'", TextView.class);
    target.merchantImage = Utils.findRequiredViewAsType(source, R.id.header_merchant_image, "field 'merchantImage'", ImageView.class);
    // This id is both a field and a click target, so the view is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.favorite_merchant_button, "field 'favoriteMerchantIcon' and method 'setFavoriteMerchant'");
    target.favoriteMerchantIcon = Utils.castView(view, R.id.favorite_merchant_button, "field 'favoriteMerchantIcon'", AppCompatCheckBox.class);
    favoriteMerchantButtonView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach setFavoriteMerchant.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setFavoriteMerchant();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_merchant_button_container, "field 'favoriteMerchantIconContainer' and method 'favoriteMerchantButtonContainerClicked'");
    target.favoriteMerchantIconContainer = Utils.castView(view, R.id.favorite_merchant_button_container, "field 'favoriteMerchantIconContainer'", FrameLayout.class);
    favoriteMerchantButtonContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.favoriteMerchantButtonContainerClicked();
      }
    });
    target.dealRecyclerView = Utils.findRequiredViewAsType(source, R.id.deal_recycler_view, "field 'dealRecyclerView'", RecyclerView.class);
    target.dealSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deal_swipe_refresh_layout, "field 'dealSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.networkErrorMessage = Utils.findRequiredViewAsType(source, R.id.regular_deals_message_no_connection, "field 'networkErrorMessage'", TextView.class);
    target.noResultMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'noResultMessage'", TextView.class);
    target.noSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.error_message_container, "field 'noSearchResultLayout'", LinearLayout.class);
    // The back view only needs a click handler, so it is kept for unbind but not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
    // The order here sets the list indices that setUpAppBarLayout relies on: 0 is the toolbar
    // label and 1 the image label.
    target.categoryLabels = Utils.listOf(new TextView[]{Utils.findRequiredViewAsType(source, R.id.toolbar_category_name, "field 'categoryLabels'", TextView.class), Utils.findRequiredViewAsType(source, R.id.image_category_name, "field 'categoryLabels'", TextView.class)});
  }

  @Override
  public void unbind() {
    DealsListFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.listBarLayout = null;
    target.dealsCollapsingToolbar = null;
    target.offrieIconToolbar = null;
    target.merchantNameTextView = null;
    target.merchantImage = null;
    target.favoriteMerchantIcon = null;
    target.favoriteMerchantIconContainer = null;
    target.dealRecyclerView = null;
    target.dealSwipeRefreshLayout = null;
    target.networkErrorMessage = null;
    target.noResultMessage = null;
    target.noSearchResultLayout = null;
    target.categoryLabels = null;

    // Removing the listeners keeps the views from calling back into the fragment after unbinding.
    favoriteMerchantButtonView.setOnClickListener(null);
    favoriteMerchantButtonView = null;
    favoriteMerchantButtonContainerView.setOnClickListener(null);
    favoriteMerchantButtonContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
