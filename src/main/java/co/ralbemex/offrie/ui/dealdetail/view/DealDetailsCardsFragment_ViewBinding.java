/*
 * The constructor runs once per inflated layout and fills the fragment's fields from source. Where
 * the fragment's field needs a specific type, the view is cast to it. Twelve of the views get a
 * listener that calls back into the fragment. Each view that got a listener is also kept in a
 * field of this binding, because unbind detaches the listeners only after it has already nulled
 * the fragment's own fields. unbind clears this.target first, then the fragment's fields, then the
 * listeners.
 */
package co.ralbemex.offrie.ui.dealdetail.view;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

/**
 * Looks up the deal detail views by id, stores them in the fragment's fields and attaches its
 * twelve click handlers; unbind reverses both. Each lookup throws if the id is missing from the
 * inflated layout or the view has another type.
 */
public class DealDetailsCardsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; its null value marks the binding as spent.
   */
  private DealDetailsCardsFragment target;

  /**
   * This field and the eleven below each keep one view that got a click listener, so unbind can
   * detach it without going through the fragment.
   */
  private View viewSeeMoreAdditionalInfo;

  private View viewSeeMoreDescription;

  private View viewMorePlacesLayout;

  private View viewMoreReviews;

  private View viewFavoriteDealButton;

  private View viewFavoriteMerchantIcon;

  private View viewFavoriteMerchantIconContainer;

  private View viewCallButton;

  private View viewNavigateButton;

  private View viewScanBillButton;

  private View viewShareDealButton;

  private View viewBack;

  /**
   * source must be the root of the fragment's inflated layout, because every lookup searches under
   * it. Each description string is used only as the text of the exception thrown when an id is
   * absent or the view has the wrong type. target is final so the anonymous listeners capture it
   * directly; they keep calling this fragment until unbind removes them from the views.
   */
  public DealDetailsCardsFragment_ViewBinding(final DealDetailsCardsFragment target, View source) {
    this.target = target;

    // This variable is reused for each view that needs both a fragment field and a listener, so
    // one lookup serves both.
    View view;
    // If a lookup partway down throws, the fields and listeners already set above it stay on the
    // fragment.
    target.listImages = Utils.findRequiredViewAsType(source, R.id.list_images, "field 'listImages'", AppCompatImageView.class);
    target.downArrowListImages = Utils.findRequiredViewAsType(source, R.id.down_arrow_list_images, "field 'downArrowListImages'", AppCompatImageView.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.discountValue = Utils.findRequiredViewAsType(source, R.id.discount_value, "field 'discountValue'", TextView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discount_percentage, "field 'discountPercentage'", TextView.class);
    target.vigencyDetail = Utils.findRequiredViewAsType(source, R.id.vigency_detail, "field 'vigencyDetail'", TextView.class);
    target.additionalDetail = Utils.findRequiredViewAsType(source, R.id.additional_detail, "field 'additionalDetail'", TextView.class);
    // findRequiredView returns a plain View, which castView then checks against the field's type.
    // The message names both the field and the handler because this one lookup supplies both of
    // them.
    view = Utils.findRequiredView(source, R.id.see_more_additional_info, "field 'seeMoreAdditionalInfo' and method 'seeMoreAdditionalInfoClicked'");
    target.seeMoreAdditionalInfo = Utils.castView(view, R.id.see_more_additional_info, "field 'seeMoreAdditionalInfo'", TextView.class);
    viewSeeMoreAdditionalInfo = view;
    // A debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its re-enabling post, so a quick double tap reaches
    // seeMoreAdditionalInfoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMoreAdditionalInfoClicked();
      }
    });
    target.descriptionDetail = Utils.findRequiredViewAsType(source, R.id.description_detail, "field 'descriptionDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_more_description, "field 'seeMoreDescription' and method 'seeMoreDescriptionClicked'");
    target.seeMoreDescription = Utils.castView(view, R.id.see_more_description, "field 'seeMoreDescription'", TextView.class);
    viewSeeMoreDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMoreDescriptionClicked();
      }
    });
    target.dealMerchantAddress = Utils.findRequiredViewAsType(source, R.id.deal_merchant_address, "field 'dealMerchantAddress'", TextView.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'schedule'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.daysApplyDetail = Utils.findRequiredViewAsType(source, R.id.days_apply_detail, "field 'daysApplyDetail'", TextView.class);
    // progressBar, like noInternetBigMessage and mainContainer below, is a plain View field, so no
    // cast is made and any view type at that id is accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.inner_progress_bar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.more_places_layout, "field 'morePlacesLayout' and method 'moreOfficesClicked'");
    // The fragment field here is a plain View, so the looked-up view is stored without castView.
    target.morePlacesLayout = view;
    viewMorePlacesLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreOfficesClicked();
      }
    });
    target.timeLeftLayout = Utils.findRequiredViewAsType(source, R.id.time_left_layout, "field 'timeLeftLayout'", LinearLayout.class);
    target.additionalLayout = Utils.findRequiredViewAsType(source, R.id.additional_layout, "field 'additionalLayout'", RelativeLayout.class);
    target.descriptionLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'descriptionLayout'", RelativeLayout.class);
    target.scheduleLayout = Utils.findRequiredViewAsType(source, R.id.schedule_layout, "field 'scheduleLayout'", RelativeLayout.class);
    target.daysApplyLayout = Utils.findRequiredViewAsType(source, R.id.days_apply_layout, "field 'daysApplyLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.more_reviews, "field 'moreReviews' and method 'showMoreReviews'");
    target.moreReviews = Utils.castView(view, R.id.more_reviews, "field 'moreReviews'", TextView.class);
    viewMoreReviews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreReviews();
      }
    });
    target.merchantNameTextView = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantNameTextView'", TextView.class);
    target.noInternetBigMessage = Utils.findRequiredView(source, R.id.no_internet_big_message, "field 'noInternetBigMessage'");
    target.mainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    view = Utils.findRequiredView(source, R.id.favorite_deal_button, "field 'favoriteDealButton' and method 'favoriteDeal'");
    // A CheckBox, being a CompoundButton, flips its checked state on click before calling its
    // listener, so favoriteDeal reads the new state; the same holds for favoriteMerchantIcon
    // below.
    target.favoriteDealButton = Utils.castView(view, R.id.favorite_deal_button, "field 'favoriteDealButton'", CheckBox.class);
    viewFavoriteDealButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteDeal();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_merchant_icon, "field 'favoriteMerchantIcon' and method 'setFavoriteMerchant'");
    target.favoriteMerchantIcon = Utils.castView(view, R.id.favorite_merchant_icon, "field 'favoriteMerchantIcon'", AppCompatCheckBox.class);
    viewFavoriteMerchantIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFavoriteMerchant();
      }
    });
    // Only the view is bound here; the RecyclerView's adapter and layout manager must be set by
    // the fragment.
    target.reviewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.reviews_recyclerview, "field 'reviewsRecyclerView'", RecyclerView.class);
    target.ratingAverage = Utils.findRequiredViewAsType(source, R.id.deal_rating_average, "field 'ratingAverage'", TextView.class);
    target.reviewsContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.reviews_container, "field 'reviewsContainerRelativeLayout'", RelativeLayout.class);
    target.offrieIconToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_image, "field 'offrieIconToolbar'", AppCompatImageView.class);
    target.listImagesContainer = Utils.findRequiredViewAsType(source, R.id.list_images_container, "field 'listImagesContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.favorite_merchant_icon_container, "field 'favoriteMerchantIconContainer' and method 'favoriteMerchantButtonContainerClicked'");
    target.favoriteMerchantIconContainer = Utils.castView(view, R.id.favorite_merchant_icon_container, "field 'favoriteMerchantIconContainer'", FrameLayout.class);
    viewFavoriteMerchantIconContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteMerchantButtonContainerClicked();
      }
    });
    // The call, navigation, rating, share and back controls have a handler and no field.
    view = Utils.findRequiredView(source, R.id.call_button, "method 'buttonCallClicked'");
    // This view has no fragment field, so the binding's field is the only reference unbind can use
    // to detach its listener.
    viewCallButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigate_button, "method 'navigateToOfficeClicked'");
    viewNavigateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToOfficeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_bill_button, "method 'scanBill'");
    viewScanBillButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_deal_button, "method 'shareDeal'");
    viewShareDealButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareDeal();
      }
    });
    // The back control is looked up under source like every other view, so it must be inside the
    // fragment's layout and not in the activity's.
    view = Utils.findRequiredView(source, R.id.back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the fragment's fields can still be cleared after this.target
    // is nulled.
    DealDetailsCardsFragment target = this.target;
    // A second unbind throws: the target is cleared here before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the fragment is nulled here, so fragment code that runs
    // after unbind must expect null views.
    target.listImages = null;
    target.downArrowListImages = null;
    target.headline = null;
    target.discountValue = null;
    target.discountPercentage = null;
    target.vigencyDetail = null;
    target.additionalDetail = null;
    target.seeMoreAdditionalInfo = null;
    target.descriptionDetail = null;
    target.seeMoreDescription = null;
    target.dealMerchantAddress = null;
    target.schedule = null;
    target.phone = null;
    target.daysApplyDetail = null;
    target.progressBar = null;
    target.morePlacesLayout = null;
    target.timeLeftLayout = null;
    target.additionalLayout = null;
    target.descriptionLayout = null;
    target.scheduleLayout = null;
    target.daysApplyLayout = null;
    target.phoneLayout = null;
    target.moreReviews = null;
    target.merchantNameTextView = null;
    target.noInternetBigMessage = null;
    target.mainContainer = null;
    target.favoriteDealButton = null;
    target.favoriteMerchantIcon = null;
    target.reviewsRecyclerView = null;
    target.ratingAverage = null;
    target.reviewsContainerRelativeLayout = null;
    target.offrieIconToolbar = null;
    target.listImagesContainer = null;
    target.favoriteMerchantIconContainer = null;

    // Listeners are detached through the binding's own view fields. All twelve are non-null once
    // the constructor has returned normally.
    viewSeeMoreAdditionalInfo.setOnClickListener(null);
    viewSeeMoreAdditionalInfo = null;
    viewSeeMoreDescription.setOnClickListener(null);
    viewSeeMoreDescription = null;
    viewMorePlacesLayout.setOnClickListener(null);
    viewMorePlacesLayout = null;
    viewMoreReviews.setOnClickListener(null);
    viewMoreReviews = null;
    viewFavoriteDealButton.setOnClickListener(null);
    viewFavoriteDealButton = null;
    viewFavoriteMerchantIcon.setOnClickListener(null);
    viewFavoriteMerchantIcon = null;
    viewFavoriteMerchantIconContainer.setOnClickListener(null);
    viewFavoriteMerchantIconContainer = null;
    viewCallButton.setOnClickListener(null);
    viewCallButton = null;
    viewNavigateButton.setOnClickListener(null);
    viewNavigateButton = null;
    viewScanBillButton.setOnClickListener(null);
    viewScanBillButton = null;
    viewShareDealButton.setOnClickListener(null);
    viewShareDealButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
