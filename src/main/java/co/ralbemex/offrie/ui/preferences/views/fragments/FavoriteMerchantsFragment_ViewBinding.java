/*
 * Connects the fragment's view fields to views in its inflated layout and routes clicks on the
 * select-all checkbox to checkAllMerchants; unbind undoes both.
 */
package co.ralbemex.offrie.ui.preferences.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class FavoriteMerchantsFragment_ViewBinding implements Unbinder {
  private FavoriteMerchantsFragment target;

  private View viewCheckboxAll;

  public FavoriteMerchantsFragment_ViewBinding(final FavoriteMerchantsFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws IllegalStateException, and the quoted text
    // names the field in that message.
    target.recyclerMerchants = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorite_merchants, "field 'recyclerMerchants'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.regular_deals_message_no_connection, "field 'errorText'", TextView.class);
    target.allMerchantsCheck = Utils.findRequiredViewAsType(source, R.id.all_merchants_check, "field 'allMerchantsCheck'", LinearLayout.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.error_message_container, "field 'noSearchResult'", LinearLayout.class);
    // The checkbox is looked up once as a plain View so the same object can be cast for the field
    // and kept in viewCheckboxAll for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkAll' and method 'checkAllMerchants'");
    target.checkAll = Utils.castView(view, R.id.checkbox_all, "field 'checkAll'", CheckBox.class);
    viewCheckboxAll = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls checkAllMerchants once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAllMerchants();
      }
    });
    target.noResultSearchMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'noResultSearchMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteMerchantsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.recyclerMerchants = null;
    target.errorText = null;
    target.allMerchantsCheck = null;
    target.noSearchResult = null;
    target.checkAll = null;
    target.noResultSearchMessage = null;

    // Removing the listener stops the checkbox from holding the fragment through the anonymous
    // listener.
    viewCheckboxAll.setOnClickListener(null);
    viewCheckboxAll = null;
  }
}
