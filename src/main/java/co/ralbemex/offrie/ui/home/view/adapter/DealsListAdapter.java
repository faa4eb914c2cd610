/*
 * Shows a list of deals as card rows in a RecyclerView and reports taps to a single Callback. Each
 * bind runs a fixed series of steps that fill the row from the Deal at that position: headline,
 * discount, rating, remaining time, agreement icon, image and favorite state. It then attaches
 * click listeners. Images are loaded with Picasso. Taps on the image area, the share button and
 * the favorite box are passed to Callback with the deal and its position. setCallback must be
 * called before any row is tapped, because the listeners read the callback field when clicked.
 */
package co.ralbemex.offrie.ui.home.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.Utils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Iterator;
import java.util.List;

public class DealsListAdapter extends RecyclerView.Adapter<DealsListAdapter.DealsListViewHolder> {


    private Context context;
    private List<Deal> deals;
    private Callback callback;
    /**
     * Computed once in the constructor. Every later bind compares against this stored value.
     */
    private final int currentScreenWidth;

    public enum ItemClicked {
        DEAL_CLICKED, SHARE_DEAL_CLICKED, FAVORITE_DEAL_CLICKED;
    }

    public interface Callback {
        /**
         * position is the adapter position captured when the row was bound, not when it was
         * tapped.
         */
        void itemClicked(ItemClicked clicked, Deal deal, int position);
    }

    protected static class DealsListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_item_list_mode)
        CardView cardViewItemListMode;
        @BindView(R.id.item_list_mode_image)
        ImageView dealImage;
        @BindView(R.id.item_list_mode_agreement)
        AppCompatImageView agreementIcon;
        @BindView(R.id.item_list_mode_headline)
        TextView dealHeadline;
        @BindView(R.id.item_list_mode_discount)
        TextView dealDiscount;
        @BindView(R.id.deal_total_rating_text)
        TextView totalRating;
        @BindView(R.id.deal_discount_value_text)
        TextView discountValue;
        @BindView(R.id.image_parent)
        View imageParent;
        @BindView(R.id.item_list_mode_image_clickable_view)
        View clickableView;
        @BindView(R.id.share_deal_list_button)
        Button shareButton;
        @BindView(R.id.favorite_deal_list_button)
        CheckBox favoriteButton;
        @BindView(R.id.deal_time_left)
        LinearLayout timeLeftLayout;
        @BindView(R.id.deal_review_card_layout)
        LinearLayout dealReviewLayout;

        public DealsListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public DealsListAdapter(Context context, List<Deal> deals) {
        this.context = context;
        this.deals = deals;
        // The context must be an Activity, or this cast throws ClassCastException.
        currentScreenWidth = Utils.calculateScreenWidthInPx((Activity) context);
    }

    @Override
    public DealsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false leaves it to RecyclerView to add the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_mode_image, parent, false);


        return new DealsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DealsListViewHolder holder, int position) {

        Deal currentDeal = deals.get(position);

        setUpViews(holder, currentDeal, position);

    }

    @Override
    public int getItemCount() {
        return deals.size();
    }

    private void setUpViews(DealsListViewHolder holder, Deal currentDeal, int position) {

        setDealDescription(holder, currentDeal);

        setDiscountView(holder, currentDeal);

        setRatingValue(holder, currentDeal);

        setLimitDate(holder, currentDeal);

        loadAgreementIcon(holder, currentDeal);

        loadDealImage(holder, currentDeal.getImage());

        updateStateFavoriteDeal(holder, currentDeal);

        removeDealReviewLayoutInSmallScreens(holder);

        setUpOnClickListener(holder, currentDeal, position);

    }

    private void setDealDescription(DealsListViewHolder holder, Deal currentDeal) {
        holder.dealHeadline.setText(currentDeal.getHeadline());
    }

    private void updateStateFavoriteDeal(DealsListViewHolder holder, Deal currentDeal) {
        holder.favoriteButton.setChecked(currentDeal.isFavoriteDeal());
    }

    private void loadDealImage(DealsListViewHolder holder, String dealImageUrl) {
        Picasso picasso = Picasso.get();

        RequestCreator request;
        // An empty URL loads the bundled default drawable instead. into() replaces any earlier
        // Picasso request on the same ImageView, so a recycled row ends up showing this deal's
        // image.
        if (dealImageUrl.isEmpty()) {
            request = picasso.load(R.drawable.image_deal_default);
        } else {
            request = picasso.load(dealImageUrl);
        }

        request.into(holder.dealImage);
    }

    private void loadAgreementIcon(DealsListViewHolder holder, Deal currentDeal) {

        // Cancels a still-pending load and clears the icon, so a recycled row neither keeps the
        // previous deal's icon nor receives it late.
        Picasso.get().cancelRequest(holder.agreementIcon);
        holder.agreementIcon.setImageDrawable(null);

        // With no agreements, or a null first one, the icon view is left empty.
        if (currentDeal.getAgreements() == null) {
            return;
        }

        // Only the first agreement and whether a second exists matter. One agreement shows its own
        // icon; two or more show the shared icon.
        Iterator<Agreement> iterator = currentDeal.getAgreements().values().iterator();
        if (!iterator.hasNext()) {
            return;
        }

        Agreement agreement = iterator.next();

        if (agreement == null) {
            return;
        }

        // More than one agreement shows a generic "multiple" icon
        String iconUrl;
        if (iterator.hasNext()) {
            iconUrl = "https://assets.example/app/cards/pe/ic_multiples.png";
        } else {
            iconUrl = agreement.getIconUrl();
        }

        // A null or empty icon URL leaves the view cleared.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            Picasso.get()
                    .load(iconUrl)
                    .into(holder.agreementIcon);
        }
    }

    private void setDiscountView(DealsListViewHolder holder, Deal currentDeal) {
        Integer discountValue = currentDeal.getDiscountValue();

        // A null or zero discount shows the discount type text instead. For example, a value of 25
        // shows "25%".
        if ((discountValue == null) || (discountValue == 0)) {
            setDiscountTypeText(holder, currentDeal);
        } else {
            holder.dealDiscount.setText(buildPercentageText(currentDeal));
        }
    }

    private String buildPercentageText(Deal currentDeal) {
        return currentDeal.getDiscountValue() + "%";
    }

    private void setDiscountTypeText(DealsListViewHolder holder, Deal currentDeal) {
        String discountType = currentDeal.getDiscountType();
        // The comparison is case-sensitive, so any type other than exactly "COUPON", including
        // "coupon", shows the points string.
        String msg = context.getString(discountType.equals("COUPON") ? R.string.coupon : R.string.points);

        holder.dealDiscount.setText(msg);
    }

    private void setRatingValue(DealsListViewHolder holder, Deal currentDeal) {
        holder.totalRating.setText(String.valueOf(currentDeal.getAverageRating()));
    }

    private void setLimitDate(DealsListViewHolder holder, Deal currentDeal) {
        long minutesLeftOfAvailability = currentDeal.getMinutesLeftOfAvailability();
        Resources resources = context.getResources();

        // The remaining time is shown only within the last 7200 minutes (5 days)
        if (minutesLeftOfAvailability <= 7200) {
            holder.timeLeftLayout.setVisibility(View.VISIBLE);

            // Days take precedence over hours, and hours over minutes. For example, 0 days and 1
            // hour shows the hours plural for 1. With 45 minutes, 0 days and 0 hours, the minutes
            // string shows 45. The day and hour counts come from the Deal's own getters, not from
            // the minute count here.
            int daysLeft = currentDeal.getDaysLeftOfAvailability().intValue();

            String timeString;
            if (daysLeft > 0) {
                timeString = resources.getQuantityString(R.plurals.days_left, daysLeft, daysLeft);
            } else {
                int hoursLeft = currentDeal.getHoursLeftOfAvailability().intValue();
                if (hoursLeft > 0) {
                    timeString = resources.getQuantityString(R.plurals.hours_left, hoursLeft, hoursLeft);
                } else {
                    // The minutes string is used as a format pattern and filled with the long
                    // minute count.
                    timeString = String.format(context.getString(R.string.minutes_left), minutesLeftOfAvailability);
                }
            }

            // The time text is written to the view bound as discountValue.
            holder.discountValue.setText(timeString);

        } else {
            holder.timeLeftLayout.setVisibility(View.GONE);
        }
    }

    private void removeDealReviewLayoutInSmallScreens(DealsListViewHolder holder) {
        // Hides the review layout when the width stored at construction is 480 or less.
        if (currentScreenWidth <= 480) {
            holder.dealReviewLayout.setVisibility(View.GONE);
        }
    }

    private void setUpOnClickListener(DealsListViewHolder holder, Deal currentDeal, int position) {
        // Re-enabled on every bind, because the favorite listener disables the box after a tap and
        // rows are recycled.
        holder.favoriteButton.setEnabled(true);

        // Each lambda captures this bind's deal and position.
        View.OnClickListener listener = v -> {
            callback.itemClicked(ItemClicked.DEAL_CLICKED, currentDeal, position);
        };

        View.OnClickListener shareOnClickListener = v -> {
            callback.itemClicked(ItemClicked.SHARE_DEAL_CLICKED, currentDeal, position);
        };

        View.OnClickListener favoriteDealButtonOnClickListener = v -> {
            // Undo the checkbox's own toggle before notifying the callback
            AppCompatCheckBox favoriteButton = (AppCompatCheckBox) v;
            // CompoundButton toggles itself before calling onClick, so this flip restores the
            // earlier state. The box only changes when the row is rebound from isFavoriteDeal.
            favoriteButton.setChecked(!favoriteButton.isChecked());

            callback.itemClicked(ItemClicked.FAVORITE_DEAL_CLICKED, currentDeal, position);
            // Disabled so further taps are ignored until the row is bound again.
            v.setEnabled(false);
        };

        holder.clickableView.setOnClickListener(listener);
        holder.shareButton.setOnClickListener(shareOnClickListener);
        holder.favoriteButton.setOnClickListener(favoriteDealButtonOnClickListener);
    }

    /**
     * Listeners read this field when tapped, so a later call also applies to rows that are already
     * bound.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
