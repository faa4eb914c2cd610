/*
 * Feeds a RecyclerView with one row per deal, showing the merchant name, a localized expiry date,
 * a discount label, a category icon and an alternating row color. Context, locale and date format
 * are captured in onCreateViewHolder, so binding works only after the RecyclerView has created at
 * least one holder. A row click reports the deal and the value looked up for its key in the
 * deal-to-branch map, which setDealsToBranchesRelationship supplies.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Deal;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MultipleDealsListAdapter extends RecyclerView.Adapter<MultipleDealsListAdapter.ViewHolder> {

    private Context context;
    private MultipleDealsListFragment.Callback listener;
    private List<Deal> values;
    /**
     * Keyed by deal key; read on every click, so it must be non-null before any row is clicked.
     */
    private Map<String, String> dealsToBranchesRelationship;
    private ImageLoader imageLoader;

    private Locale locale;
    private DateFormat dateFormat;

    MultipleDealsListAdapter(List<Deal> items, ImageLoader imageLoader) {
        values = items;
        this.imageLoader = imageLoader;
    }

    /**
     * The long is boxed and read by DateFormat as epoch milliseconds, formatted in MEDIUM style
     * for the configured locale, then inserted into the deal_in_period_of_validity template.
     */
    private String buildPeriodOfValidity(long expirationDate) {
        return String.format(locale,
                context.getString(R.string.deal_in_period_of_validity),
                dateFormat.format(expirationDate));
    }

    private String getCategoryUrlFromDeal(Deal deal) {
        // Returns null for a missing or empty category map, which makes updateCategoryIcon use the
        // placeholder.
        if ( deal.getCategories() == null || deal.getCategories().values().isEmpty() ) {
            return null;
        }
        // Only the first category in the map's iteration order supplies the icon; with several
        // categories, which one wins depends on the map implementation.
        Category category = deal.getCategories().values().iterator().next();
        return category.getIconUrl();
    }

    private void setUpDiscountText(ViewHolder holder) {
        Integer dealPercentage = holder.item.getDiscountValue();
        // A positive value shows as a percentage, e.g. 15 becomes "15%"; null, zero or a negative
        // value falls through to the type label.
        if (dealPercentage != null && dealPercentage > 0) {
            holder.discountPercentage.setText(dealPercentage + "%");
        } else {
            String dealDiscountType = holder.item.getDiscountType();
            // Any type other than exactly "COUPON" is labeled as points; the type must be non-null
            // on this path.
            int stringResource = dealDiscountType.equals("COUPON") ? R.string.coupon : R.string.points;
            holder.discountPercentage.setText(context.getString(stringResource));
        }
    }

    private void setUpItemBackground(ViewHolder holder) {
        // Parity of the adapter position picks the color, e.g. position 0 light gray, 1 white, 2
        // light gray.
        int backgroundColor = holder.getAdapterPosition() % 2 == 0 ? R.color.light_gray : R.color.white;
        backgroundColor = ContextCompat.getColor(context, backgroundColor);
        holder.view.setBackgroundColor(backgroundColor);
    }

    private void updateCategoryIcon(ViewHolder holder) {
        // With a URL, the icon is loaded from it and the general category drawable is shown on
        // error; without one, the loader gets only that drawable as placeholder.
        String categoryUrl = getCategoryUrlFromDeal(holder.item);
        (categoryUrl != null
                ? imageLoader.addContext(context).addUrl(categoryUrl)
                        .addErrorImageResourceId(R.drawable.ic_category_general)
                : imageLoader.addContext(context).addPlaceHolderResourceId(R.drawable.ic_category_general))
                .addImageView(holder.categoryIcon).loadImage();
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder's adapter position is used instead of the position parameter, and the click
        // handler captures this value at bind time.
        final int adapterPosition = holder.getAdapterPosition();
        holder.item = values.get(adapterPosition);

        holder.dealTitle.setText(holder.item.getMerchant());
        holder.periodOfValidity.setText(buildPeriodOfValidity(holder.item.getExpirationDate()));

        setUpItemBackground(holder);
        setUpDiscountText(holder);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The deal is read from values at click time, so if setValues swapped the list
                    // after binding, the captured index points into the new list.
                    Deal deal = values.get(adapterPosition);
                    listener.multipleDealsItemClicked(deal, dealsToBranchesRelationship.get(deal.getKey()));
                }
            }
        });

        updateCategoryIcon(holder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_deal_list, parent, false);
        // Context, locale and date format are refreshed for every holder created and shared by all
        // later bindings.
        context = parent.getContext();
        locale = context.getResources().getConfiguration().locale;
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);

        return new ViewHolder(view);
    }

    void setDealsToBranchesRelationship(Map<String, String> dealsToBranchesRelationship) {
        this.dealsToBranchesRelationship = dealsToBranchesRelationship;
    }

    public void setListener(MultipleDealsListFragment.Callback listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller must call
     * notifyDataSetChanged itself, as the fragment does.
     */
    public void setValues(List<Deal> values) {
        this.values = values;
    }

    /**
     * Holds one row's views, bound from the annotations, together with the deal currently shown in
     * it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final View view;

        @BindView(R.id.title)
        TextView dealTitle;
        @BindView(R.id.period_of_validity)
        TextView periodOfValidity;
        @BindView(R.id.category_icon)
        AppCompatImageView categoryIcon;
        @BindView(R.id.item_list_discount_percentage)
        TextView discountPercentage;

        /**
         * Set on each bind and read by the discount and category helpers.
         */
        Deal item;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
