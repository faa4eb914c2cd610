/*
 * The rating and comment views are bound to two activity fields, and the activity reads them when
 * a review is sent. The back and send views each get a debounced listener that calls one activity
 * method.
 */
package co.ralbemex.offrie.ui.dealdetail.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

/**
 * Binds the review screen's rating and comment fields and its back and send handlers; unbind
 * reverses both.
 */
public class DealReviewActivity_ViewBinding implements Unbinder {
  private DealReviewActivity target;

  private View viewBack;

  private View viewSendDealReviewButton;

  /**
   * Looks views up under the window's decor view, so the ids can sit anywhere in the activity's
   * window.
   */
  public DealReviewActivity_ViewBinding(DealReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealReviewActivity_ViewBinding(final DealReviewActivity target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.deal_review_rating, "field 'ratingBar'", RatingBar.class);
    target.commentary = Utils.findRequiredViewAsType(source, R.id.deal_review_commentary, "field 'commentary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_deal_review_button, "method 'sendDealReview'");
    viewSendDealReviewButton = view;
    // Because of the debounce, a quick double tap on send calls sendDealReview once, so only one
    // review request goes out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendDealReview();
      }
    });
  }

  @Override
  public void unbind() {
    DealReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.commentary = null;

    // The listeners captured the constructor's target, so removing them is what stops taps from
    // reaching the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSendDealReviewButton.setOnClickListener(null);
    viewSendDealReviewButton = null;
  }
}
