/*
 * Shows merchants as tappable logos with names, lets the user mark favorites, and reports the
 * selection to a PreferencesContract.OnChange listener. Both setItems and setData replace the
 * shown list and run updateProperties, which sorts favorites first by name, recomputes the
 * all-selected flag and the favorite count, and pushes them to the listener. setData also reports
 * whether the list is empty, and merchantListFilter feeds it with name matches. Row taps flip one
 * merchant and adjust the shared count and flag by one step, while selectAll sets every shown
 * merchant. Merchant objects are changed in place, so callers holding them see the new flags.
 */
package co.ralbemex.offrie.ui.preferences.views.adapters;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class FavoriteMerchantsAdapter extends RecyclerView.Adapter<FavoriteMerchantsAdapter.MerchantViewHolder> {

    /**
     * The merchants currently shown, possibly a filtered subset; adapter positions index into it.
     */
    private List<Merchant> allMerchants;
    private PreferencesContract.OnChange change;
    private int selectedCount;
    private boolean selectedState;
    /**
     * Used only to pick the label size, and cast to FragmentActivity for every new row, so it must
     * be one.
     */
    private Context contextFavoriteMerchantFragment;

    public FavoriteMerchantsAdapter(PreferencesContract.OnChange change, Context context) {
        this.change = change;
        contextFavoriteMerchantFragment = context;
        this.allMerchants = new ArrayList<>();
    }

    /**
     * Favorites come first, and each group is ordered by name with case-sensitive
     * String.compareTo. For "Zed"(favorite), "Ace"(not) and "Bob"(favorite) the order is Bob, Zed,
     * Ace.
     */
    private void sortListByFavoriteState() {
        Collections.sort(allMerchants, (merchant1, merchant2) -> {
            if (merchant1.isFavorite() == merchant2.isFavorite()) {
                return merchant1.getName().compareTo(merchant2.getName());
            } else {
                return merchant1.isFavorite() ? -1 : 1;
            }
        });
    }

    /**
     * Sorts first so the last item tells whether all are favorites. An empty list gives state
     * false and count 0 through getSelectedCountMerchants.
     */
    private void updateProperties() {
        sortListByFavoriteState();

        // Favorites are sorted first, so a favorite last item means every item is selected
        selectedState = !(allMerchants.isEmpty() || !allMerchants.get(allMerchants.size() - 1).isFavorite());
        // With 4 merchants and 1 favorite, the list ends with a non-favorite, so the state is
        // false and the count is 1 from the loop. With 4 of 4 favorites the size 4 is used
        // directly.
        selectedCount = selectedState ? allMerchants.size() : getSelectedCountMerchants();

        change.checkBoxSelectedState(selectedState);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allMerchants.size();
    }

    /**
     * Counts favorites in the shown list; BooleanUtils.toInteger maps true to 1 and false to 0, so
     * three favorites among five give 3.
     */
    public int getSelectedCountMerchants() {
        int selectedCount = 0;
        for (Merchant merchant : allMerchants) {
            selectedCount = selectedCount + BooleanUtils.toInteger(merchant.isFavorite());
        }
        return selectedCount;
    }

    /**
     * Returns a new LinkedList of the shown merchants that are not favorites, in sorted order.
     */
    public List<Merchant> getUnselectedMerchants() {
        List<Merchant> allUnselected = new LinkedList<>();

        for (Merchant merchant : allMerchants) {
            if (!merchant.isFavorite()) {
                allUnselected.add(merchant);
            }
        }

        return allUnselected;
    }

    /**
     * A null or empty text shows all of model. Otherwise the text and each name are lower-cased
     * and matched as a substring, so "mar" keeps "SuperMart". setData then replaces the list and
     * reports whether anything matched.
     */
    public void merchantListFilter(String text, List<Merchant> model) {
        if (text != null && text.length() > 0) {
            List<Merchant> filterList = new ArrayList<>();
            String filter = text.toLowerCase();
            for (Merchant merchant : model) {
                if (merchant.getName().toLowerCase().contains(filter)) {
                    filterList.add(merchant);
                }
            }
            setData(filterList);
        } else {
            setData(model);
        }
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        holder.bindMerchant(allMerchants.get(position));
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_favorite_merchant, parent, false);
        return new MerchantViewHolder(itemView);
    }

    /**
     * Sets only the shown merchants, redraws every row, then sets the counters to the size or 0
     * and pushes the check-box state.
     */
    public void selectAll(boolean state) {
        for (Merchant merchant : allMerchants) {
            merchant.setFavorite(state);
        }
        notifyDataSetChanged();

        selectedState = state;
        selectedCount = state ? allMerchants.size() : 0;
        change.checkBoxSelectedState(selectedState);
    }

    /**
     * Clearing before addAll means list must not be allMerchants itself, or it would be emptied
     * first. The empty-result report comes after the sort and the check-box update.
     */
    public void setData(List<Merchant> list) {
        allMerchants.clear();
        allMerchants.addAll(list);
        updateProperties();
        change.searchResult(allMerchants.isEmpty());
    }

    /**
     * Same as setData but without reporting emptiness to the listener.
     */
    public void setItems(List<Merchant> merchantList) {
        allMerchants.clear();
        allMerchants.addAll(merchantList);
        updateProperties();
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.but_merchant)
        AppCompatImageButton imageItem;
        @BindView(R.id.lbl_name_merchant)
        TextView nameItem;
        @BindView(R.id.img_check_item)
        AppCompatImageView checkIcon;

        MerchantViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Label size is 10 on a display counted as small and 12 otherwise, in scaled pixels.
            nameItem.setTextSize(Utils.displaySizeSmall((FragmentActivity) contextFavoriteMerchantFragment)
                    ? 10
                    : 12);

            imageItem.setOnClickListener(this);
        }

        void bindMerchant(Merchant merchant) {
            checkIcon.setVisibility(merchant.isFavorite() ? View.VISIBLE : View.GONE);
            // A null or empty logo falls back to a bundled default image, so every row shows
            // something.
            if (merchant.getLogo() != null && !merchant.getLogo().isEmpty()) {
                Picasso.get().load(merchant.getLogo()).into(imageItem);
            } else {
                Picasso.get().load(R.drawable.image_deal_default).into(imageItem);
            }
            nameItem.setText(merchant.getName());
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION means the holder is detached or a data change is pending, and such a tap
            // does nothing.
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            Merchant merchant = allMerchants.get(index);

            // Flips the shared Merchant's flag and moves the counter by one. With 3 merchants and
            // 2 favorites, adding the third gives count 3 and state true; removing any favorite
            // always sets the state false.
            merchant.setFavorite(!merchant.isFavorite());

            if (merchant.isFavorite()) {
                selectedCount++;
                selectedState = selectedCount == allMerchants.size();
            } else {
                selectedCount--;
                selectedState = false;
            }

            // Only this row's icon is refreshed and no notify call is made, so the list keeps its
            // order until the next setData or setItems.
            checkIcon.setVisibility(merchant.isFavorite()
                    ? View.VISIBLE
                    : View.GONE);
            change.checkBoxSelectedState(selectedState);
            change.preferencesChanged();
        }
    }
}
