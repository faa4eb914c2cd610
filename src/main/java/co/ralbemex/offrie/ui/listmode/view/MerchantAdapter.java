/*
 * Shows merchants in a RecyclerView as grid cards or rows, each with a logo, name and deal count,
 * and narrows them by a name search. Binding reads the current list by position and wires a click
 * to the registered callback. The nested filter searches the list given at construction and hands
 * matches back through setData, which also posts a bus event saying whether any result is left.
 */
package co.ralbemex.offrie.ui.listmode.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.event_bus.MerchantsListEvent;
import co.ralbemex.offrie.event_bus.StationBus;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder> implements Filterable {

  private Context context;
  private boolean gridMode;
  private List<Merchant> dealsByMerchant;
  private Callback callback;
  private MerchantsListFilter filter;

  public MerchantAdapter(Context context, boolean gridMode, List<Merchant> data, boolean forStationMap) {
    this.context = context;
    this.gridMode = gridMode;
    this.dealsByMerchant = data;
    // The filter keeps this first list, so each search covers the full set even after setData has
    // swapped in a narrower result.
    filter = new MerchantsListFilter(dealsByMerchant, this);
    changeSearchResult(data.isEmpty());
  }

  /**
   * Posts NO_SEARCH_RESULT for an empty list and SEARCH_RESULT otherwise, both on construction and
   * on every setData.
   */
  private void changeSearchResult(boolean empty) {
    MerchantsListEvent.Option option =
        empty ? MerchantsListEvent.Option.NO_SEARCH_RESULT : MerchantsListEvent.Option.SEARCH_RESULT;
    MerchantsListEvent optionsEvent = new MerchantsListEvent(option);
    StationBus
        .getBus()
        .post(optionsEvent);
  }

  private void loadImage(MerchantViewHolder alternativeItemsViewHolder, String image) {
    // An empty logo string falls back to the bundled default drawable; any other value is loaded
    // by Picasso as an image path or URL.
    Picasso picasso = Picasso.get();

    (image.isEmpty() ?
        picasso.load(R.drawable.image_deal_default) :
        picasso.load(image))
        .into(alternativeItemsViewHolder.merchantImage);
  }

  private void loadName(MerchantViewHolder alternativeItemsViewHolder, String name) {
    alternativeItemsViewHolder.itemName.setText(name);
  }

  private void setDescriptiveText(MerchantViewHolder alternativeItemsViewHolder, boolean gridMode, int totalDeals) {
    // Grid mode formats the count with the see_and_number string, while list mode shows the bare
    // number, so 3 deals in list mode shows "3".
    String countText = gridMode ?
        String.format(context.getString(R.string.see_and_number), totalDeals) : String.valueOf(totalDeals);
    alternativeItemsViewHolder.totalDeals.setText(countText);
    // Only a count of exactly 1 takes the singular label; a count of 0, or of 2 or more, takes the
    // plural.
    alternativeItemsViewHolder.dealsText.setText(totalDeals == 1 ? R.string.deal:R.string.deals);
  }

  private void setUpOnClickListener(MerchantViewHolder alternativeItemsViewHolder, Merchant merchant,int resultId) {
    // The merchant and the bind-time position are captured now, but callback is read only when the
    // view is clicked, so setCallback must be called before the first click.
    alternativeItemsViewHolder.clickableView.setOnClickListener((v) -> callback.itemClicked(merchant,resultId));
  }

  private void setUpViews(MerchantViewHolder viewHolder, boolean gridMode, Merchant merchant,int resultId) {
    setDescriptiveText(viewHolder, gridMode, merchant.getDeals().size());

    String image = merchant.getLogo();
    String name = merchant.getName();

    loadImage(viewHolder, image);
    loadName(viewHolder, name);

    setUpOnClickListener(viewHolder, merchant, resultId);
  }

  @Override
  public Filter getFilter() {
    return filter;
  }

  @Override
  public int getItemCount() {
    return dealsByMerchant.size();
  }

  @Override
  public void onBindViewHolder(MerchantViewHolder holder, int position) {
    Merchant merchant = dealsByMerchant.get(position);
    setUpViews(holder, gridMode, merchant, position);
  }

  @Override
  public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The layout follows gridMode at creation time, so setGridMode changes the layout only for
    // holders created afterwards, while the count text reads gridMode on every bind.
    View convertView =
        LayoutInflater
            .from(parent.getContext())
            .inflate(gridMode ? R.layout.card_grid_merchant : R.layout.card_row_merchant, parent, false);

    return new MerchantViewHolder(convertView);
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  /**
   * Swaps the list without notifying the RecyclerView; publishResults calls notifyDataSetChanged
   * right after this.
   */
  public void setData(List<Merchant> data) {
    dealsByMerchant = data;
    changeSearchResult(data.isEmpty());
  }

  public void setGridMode(boolean gridMode) {
    this.gridMode = gridMode;
  }

  public interface Callback {

    void itemClicked(Merchant merchant, int resultId);
  }

  protected static class MerchantViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lbl_name_merchant)
    TextView itemName;
    @BindView(R.id.merchant_image)
    ImageView merchantImage;
    @BindView(R.id.total_deals)
    TextView totalDeals;
    @BindView(R.id.deals_text)
    TextView dealsText;
    @BindView(R.id.item_merchants_list_clickable_view)
    View clickableView;

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding, so every id must
     * exist in whichever card layout was inflated.
     */
    private MerchantViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  protected class MerchantsListFilter extends Filter {

    private MerchantAdapter merchantAdapter;
    private List<Merchant> merchantsWithDeals;

    private MerchantsListFilter(List<Merchant> merchantsWithDeals, MerchantAdapter merchantAdapter) {
      this.merchantsWithDeals = merchantsWithDeals;
      this.merchantAdapter = merchantAdapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      // A null constraint returns the full list itself. Otherwise names are matched by
      // case-insensitive substring, so "bar" keeps "Sky Bar", and an empty string keeps every
      // merchant in a new list.
      if (constraint != null) {
        List<Merchant> matchMerchants = new ArrayList<>();

        for (Merchant merchant : merchantsWithDeals) {
          if (merchant.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
            matchMerchants.add(merchant);
          }
        }

        filterResults.count = matchMerchants.size();
        filterResults.values = matchMerchants;

      } else {
        filterResults.count = merchantsWithDeals.size();
        filterResults.values = merchantsWithDeals;
      }
      return filterResults;

    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
      // Runs on the main thread after performFiltering; setData posts the result event before the
      // redraw.
      merchantAdapter.setData((List<Merchant>) filterResults.values);
      merchantAdapter.notifyDataSetChanged();
    }
  }
}
