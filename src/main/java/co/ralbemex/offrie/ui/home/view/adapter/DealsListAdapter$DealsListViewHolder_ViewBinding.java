/*
 * Connects a deal list row's views to the fields of its view holder, and later detaches them. The
 * constructor looks up each view by resource id inside the inflated row and stores it on the
 * holder. unbind then sets every one of those fields to null, so the holder no longer refers to
 * the row's views. Only one unbind is allowed per binding, because the first call clears the
 * stored holder reference.
 */
package co.ralbemex.offrie.ui.home.view.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class DealsListAdapter$DealsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private DealsListAdapter.DealsListViewHolder target;

  /**
   * Every lookup is required. A missing id, or a view of another type, makes the lookup throw with
   * the quoted field description in its message, so the inflated row must contain all thirteen
   * views.
   */
  public DealsListAdapter$DealsListViewHolder_ViewBinding(DealsListAdapter.DealsListViewHolder target,
      View source) {
    this.target = target;

    target.cardViewItemListMode = Utils.findRequiredViewAsType(source, R.id.card_view_item_list_mode, "field 'cardViewItemListMode'", CardView.class);
    target.dealImage = Utils.findRequiredViewAsType(source, R.id.item_list_mode_image, "field 'dealImage'", ImageView.class);
    target.agreementIcon = Utils.findRequiredViewAsType(source, R.id.item_list_mode_agreement, "field 'agreementIcon'", AppCompatImageView.class);
    target.dealHeadline = Utils.findRequiredViewAsType(source, R.id.item_list_mode_headline, "field 'dealHeadline'", TextView.class);
    target.dealDiscount = Utils.findRequiredViewAsType(source, R.id.item_list_mode_discount, "field 'dealDiscount'", TextView.class);
    target.totalRating = Utils.findRequiredViewAsType(source, R.id.deal_total_rating_text, "field 'totalRating'", TextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.deal_discount_value_text, "field 'discountValue'", TextView.class);
    // imageParent and clickableView are plain View fields, so these two lookups do no type check.
    target.imageParent = Utils.findRequiredView(source, R.id.image_parent, "field 'imageParent'");
    target.clickableView = Utils.findRequiredView(source, R.id.item_list_mode_image_clickable_view, "field 'clickableView'");
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_deal_list_button, "field 'shareButton'", Button.class);
    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_deal_list_button, "field 'favoriteButton'", CheckBox.class);
    target.timeLeftLayout = Utils.findRequiredViewAsType(source, R.id.deal_time_left, "field 'timeLeftLayout'", LinearLayout.class);
    target.dealReviewLayout = Utils.findRequiredViewAsType(source, R.id.deal_review_card_layout, "field 'dealReviewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DealsListAdapter.DealsListViewHolder target = this.target;
    // A second unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewItemListMode = null;
    target.dealImage = null;
    target.agreementIcon = null;
    target.dealHeadline = null;
    target.dealDiscount = null;
    target.totalRating = null;
    target.discountValue = null;
    target.imageParent = null;
    target.clickableView = null;
    target.shareButton = null;
    target.favoriteButton = null;
    target.timeLeftLayout = null;
    target.dealReviewLayout = null;
  }
}
