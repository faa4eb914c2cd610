/*
 * Connects the inflated layout to FavoriteAgreementsFragment: the constructor looks up each view
 * by id in the source view, checks its type, stores it in the matching fragment field and routes
 * clicks on the select-all box to checkAllAgreements. unbind reverses this by nulling every field
 * and detaching the listener. The constructor must run before any fragment code touches these
 * fields, and unbind may run only once per binding.
 */
package co.ralbemex.offrie.ui.preferences.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class FavoriteAgreementsFragment_ViewBinding implements Unbinder {
  private FavoriteAgreementsFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewCheckboxAll;

  @UiThread
  public FavoriteAgreementsFragment_ViewBinding(final FavoriteAgreementsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type; the quoted text names the field in that message.
    target.recyclerAgreements = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorite_Agreements, "field 'recyclerAgreements'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.regular_deals_message_no_connection, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkAll' and method 'checkAllAgreements'");
    target.checkAll = Utils.castView(view, R.id.checkbox_all, "field 'checkAll'", CheckBox.class);
    viewCheckboxAll = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap runs checkAllAgreements
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAllAgreements();
      }
    });
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.error_message_container, "field 'noSearchResult'", LinearLayout.class);
    target.allAgreementsCheck = Utils.findRequiredViewAsType(source, R.id.all_agreements_check, "field 'allAgreementsCheck'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.fragmentAgreement, "field 'view'");
    target.invalidCountryMessage = Utils.findRequiredViewAsType(source, R.id.country_not_available, "field 'invalidCountryMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAgreementsFragment target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerAgreements = null;
    target.errorText = null;
    target.checkAll = null;
    target.noSearchResult = null;
    target.allAgreementsCheck = null;
    target.view = null;
    target.invalidCountryMessage = null;

    // Removing the listener stops late clicks from calling into a fragment whose views are already
    // gone.
    viewCheckboxAll.setOnClickListener(null);
    viewCheckboxAll = null;
  }
}
