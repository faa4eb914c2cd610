/*
 * Attaches HomeFragment's five view fields to views found by id in an inflated layout, and clears
 * them again. The constructor does all lookups at once, and unbind nulls the fields and the target
 * so the fragment no longer holds the views.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the expected type, so the layout must contain all five.
    target.merchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.merchant_recycler_view, "field 'merchantRecyclerView'", RecyclerView.class);
    target.merchantSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.merchant_swipe_refresh_layout, "field 'merchantSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.regularDealsNoConnectionMessage = Utils.findRequiredViewAsType(source, R.id.regular_deals_message_no_connection, "field 'regularDealsNoConnectionMessage'", TextView.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.error_message_container, "field 'noSearchResult'", LinearLayout.class);
    target.invalidCountryMessage = Utils.findRequiredViewAsType(source, R.id.country_not_available, "field 'invalidCountryMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding works only once: a second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantRecyclerView = null;
    target.merchantSwipeRefreshLayout = null;
    target.regularDealsNoConnectionMessage = null;
    target.noSearchResult = null;
    target.invalidCountryMessage = null;
  }
}
