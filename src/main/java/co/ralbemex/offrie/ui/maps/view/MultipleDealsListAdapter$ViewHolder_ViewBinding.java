/*
 * Binds the four views of a deal list row to the ViewHolder's fields and clears them again on
 * unbind.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class MultipleDealsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleDealsListAdapter.ViewHolder target;

  public MultipleDealsListAdapter$ViewHolder_ViewBinding(MultipleDealsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with a message
    // naming the field, instead of leaving it null.
    target.dealTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'dealTitle'", TextView.class);
    target.periodOfValidity = Utils.findRequiredViewAsType(source, R.id.period_of_validity, "field 'periodOfValidity'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.category_icon, "field 'categoryIcon'", AppCompatImageView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.item_list_discount_percentage, "field 'discountPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleDealsListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealTitle = null;
    target.periodOfValidity = null;
    target.categoryIcon = null;
    target.discountPercentage = null;
  }
}
