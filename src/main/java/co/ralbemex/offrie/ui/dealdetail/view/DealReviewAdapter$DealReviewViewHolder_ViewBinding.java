package co.ralbemex.offrie.ui.dealdetail.view;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

/**
 * Fills the review holder's two fields from its row view and clears them on unbind.
 */
public class DealReviewAdapter$DealReviewViewHolder_ViewBinding implements Unbinder {
  private DealReviewAdapter.DealReviewViewHolder target;

  public DealReviewAdapter$DealReviewViewHolder_ViewBinding(DealReviewAdapter.DealReviewViewHolder target,
      View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.deal_review_item_rating, "field 'rating'", RatingBar.class);
    target.commentary = Utils.findRequiredViewAsType(source, R.id.deal_review_item_commentary, "field 'commentary'", TextView.class);
  }

  @Override
  public void unbind() {
    DealReviewAdapter.DealReviewViewHolder target = this.target;
    // A second unbind throws, since the target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.commentary = null;
  }
}
