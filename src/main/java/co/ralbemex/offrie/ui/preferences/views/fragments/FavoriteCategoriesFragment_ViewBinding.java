/*
 * Connects the inflated categories layout to FavoriteCategoriesFragment: the constructor finds
 * each view by id, checks its type, stores it in the fragment and sends select-all clicks to
 * checkAllCategories. unbind nulls those fields and detaches the listener. It may run only once
 * per binding.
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

public class FavoriteCategoriesFragment_ViewBinding implements Unbinder {
  private FavoriteCategoriesFragment target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View viewCheckboxAll;

  @UiThread
  public FavoriteCategoriesFragment_ViewBinding(final FavoriteCategoriesFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException, using the quoted text to name
    // the field.
    target.recyclerCategories = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorite_categories, "field 'recyclerCategories'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.regular_deals_message_no_connection, "field 'errorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkAll' and method 'checkAllCategories'");
    target.checkAll = Utils.castView(view, R.id.checkbox_all, "field 'checkAll'", CheckBox.class);
    viewCheckboxAll = view;
    // Rapid repeat taps are filtered, so checkAllCategories runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAllCategories();
      }
    });
    target.checkAllContainer = Utils.findRequiredViewAsType(source, R.id.checkbox_all_container, "field 'checkAllContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteCategoriesFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.recyclerCategories = null;
    target.errorText = null;
    target.checkAll = null;
    target.checkAllContainer = null;

    // Detaching the listener keeps late clicks from reaching a fragment whose view fields are
    // already null.
    viewCheckboxAll.setOnClickListener(null);
    viewCheckboxAll = null;
  }
}
