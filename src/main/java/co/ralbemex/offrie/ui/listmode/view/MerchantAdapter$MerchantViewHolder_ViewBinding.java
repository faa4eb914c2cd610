/*
 * Wires a MerchantViewHolder's view fields to the child views of one inflated merchant item, then
 * releases them on unbind. The constructor looks up each field's id in the source view, and unbind
 * nulls the same five fields.
 */
package co.ralbemex.offrie.ui.listmode.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class MerchantAdapter$MerchantViewHolder_ViewBinding implements Unbinder {
  private MerchantAdapter.MerchantViewHolder target;

  public MerchantAdapter$MerchantViewHolder_ViewBinding(MerchantAdapter.MerchantViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class, raises an error that
    // names the field in the quoted string.
    target.itemName = Utils.findRequiredViewAsType(source,
        R.id.lbl_name_merchant, "field 'itemName'", TextView.class);
    target.merchantImage = Utils.findRequiredViewAsType(source,
        R.id.merchant_image, "field 'merchantImage'", ImageView.class);
    target.totalDeals = Utils.findRequiredViewAsType(source,
        R.id.total_deals, "field 'totalDeals'", TextView.class);
    target.dealsText = Utils.findRequiredViewAsType(source,
        R.id.deals_text, "field 'dealsText'", TextView.class);
    target.clickableView = Utils.findRequiredView(source,
        R.id.item_merchants_list_clickable_view, "field 'clickableView'");
  }

  @Override
  public void unbind() {
    MerchantAdapter.MerchantViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared this.target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.merchantImage = null;
    target.totalDeals = null;
    target.dealsText = null;
    target.clickableView = null;
  }
}
