/*
 * Shows the user's categories as tappable icons with names, and reports the selection to a
 * PreferencesContract.OnChange listener. setItems appends categories, sorts selected ones first by
 * name and computes the all-selected flag and the selected count. Row taps flip one category and
 * adjust those two values by one step, and selectAll sets every category at once. Both
 * takeSelectedCategories and getSelectedCountCategories read the adapter's own list, so they
 * reflect taps because the Category objects are changed in place. The context is cast to
 * FragmentActivity when each row is created, so it must be one.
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
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FavoriteCategoriesAdapter extends RecyclerView.Adapter<FavoriteCategoriesAdapter.CategoriesViewHolder> {

    /**
     * Every category handed to setItems, in sorted order; adapter positions index into it.
     */
    private List<Category> allCategories = new ArrayList<>();
    private PreferencesContract.OnChange stateCheck;
    private int selectedCount;
    private boolean selectedState;
    /**
     * Used only to choose the label text size. Passing a context that is not a FragmentActivity
     * throws ClassCastException when the first row is created.
     */
    private Context contextFavoriteCategoriesFragment;

    public FavoriteCategoriesAdapter(PreferencesContract.OnChange stateCheck, Context contextFavoriteCategories) {
        this.stateCheck = stateCheck;
        this.contextFavoriteCategoriesFragment = contextFavoriteCategories;
    }

    /**
     * Selected categories come first, and each group is ordered by name with case-sensitive
     * String.compareTo. For "Food"(not selected), "Auto"(selected) and "Bars"(selected) the order
     * is Auto, Bars, Food.
     */
    private void sortListByFavoriteState() {
        Collections.sort(allCategories, (category1, category2) -> {
            if (category1.isAssociatedToUser() == category2.isAssociatedToUser()) {
                return category1.getName().compareTo(category2.getName());
            } else {
                return category1.isAssociatedToUser()
                        ? -1
                        : 1;
            }
        });
    }

    @Override
    public int getItemCount() {
        return allCategories.size();
    }

    /**
     * Collects the keys of selected categories as Integers; a key that is not a decimal integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    public List<Integer> getSelectedCountCategories() {
        List<Integer> selectedItems = new ArrayList<>();
        for (Category category : allCategories) {
            if (category.isAssociatedToUser()) {
                selectedItems.add(Integer.parseInt(category.getKey()));
            }
        }
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(CategoriesViewHolder holder, int position) {
        holder.bindCategory(allCategories.get(position));
    }

    @Override
    public CategoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_favorite_category, parent, false);
        return new CategoriesViewHolder(itemView);
    }

    /**
     * Sets every category, redraws all rows, then sets the counters directly to the list size or 0
     * and pushes the check-box state.
     */
    public void selectAll(boolean state) {
        for (Category category : allCategories) {
            category.setAssociatedToUser(state);
        }
        notifyDataSetChanged();

        selectedState = state;
        selectedCount = state ? allCategories.size() : 0;
        stateCheck.checkBoxSelectedState(selectedState);

    }

    /**
     * Appends to the existing list rather than replacing it, then re-sorts the whole list and
     * redraws before the selection values are recomputed.
     */
    public void setItems(List<Category> categoryList) {
        allCategories.addAll(categoryList);
        sortListByFavoriteState();
        notifyDataSetChanged();

        // Selected items are sorted first, so a selected last item means every item is selected
        selectedState = !(allCategories.isEmpty() || !allCategories.get(allCategories.size() - 1).isAssociatedToUser());
        // With 6 categories and 2 selected, the sorted list ends with an unselected one, so the
        // state is false and the count is 2 from the keys list. If all 6 are selected, the count
        // is simply 6.
        selectedCount = selectedState
                ? allCategories.size()
                : getSelectedCountCategories().size();

        stateCheck.checkBoxSelectedState(selectedState);
    }

    /**
     * Returns a new LinkedList of the selected categories in their current sorted order; an empty
     * adapter gives an empty list.
     */
    public List<Category> takeSelectedCategories() {
        List<Category> selectedItems = new LinkedList<>();
        for (Category category : allCategories) {
            if (category.isAssociatedToUser()) {
                selectedItems.add(category);
            }
        }
        return selectedItems;
    }

    public class CategoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.but_category)
        AppCompatImageButton imageItem;
        @BindView(R.id.lbl_name_category)
        TextView nameItem;
        @BindView(R.id.img_check_item)
        AppCompatImageView checkIcon;

        public CategoriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Label size is 10 when the display counts as small and 12 otherwise. setTextSize with
            // one argument reads this as scaled pixels.
            nameItem.setTextSize(Utils.displaySizeSmall((FragmentActivity) contextFavoriteCategoriesFragment)
                    ? 10
                    : 12);
            imageItem.setOnClickListener(this);
        }

        public void bindCategory(Category category) {
            checkIcon.setVisibility(category.isAssociatedToUser() ? View.VISIBLE : View.GONE);
            // Picasso loads the icon URL into the image button asynchronously, so the image may
            // appear after the row is first drawn.
            Picasso.get().load(category.getIconUrl()).into(imageItem);
            nameItem.setText(category.getName());
        }

        @Override
        public void onClick(final View v) {
            // NO_POSITION means the holder is detached or a data change is pending, and such a tap
            // is dropped.
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            final Category category = allCategories.get(index);

            // Flips the shared Category's flag and moves the counter by one. With 5 categories and
            // 4 selected, selecting the last gives count 5 and state true; clearing any one always
            // makes the state false.
            category.setAssociatedToUser(!category.isAssociatedToUser());

            if (category.isAssociatedToUser()) {
                selectedCount++;
                selectedState = selectedCount == allCategories.size();
            } else {
                selectedCount--;
                selectedState = false;
            }
            // Only this row's icon changes and no notify call is made, so the order stays as it
            // was until setItems runs again.
            checkIcon.setVisibility(category.isAssociatedToUser() ? View.VISIBLE : View.GONE);
            stateCheck.checkBoxSelectedState(selectedState);
            stateCheck.preferencesChanged();
        }
    }
}
