/*
 * Shows agreements as tappable icons that the user marks as associated, and reports the selection
 * to a PreferencesContract.OnChange listener. Data comes in through setData (replace) or setItems
 * (append). agreementListFilter can feed setData after matching the search text against each
 * agreement's code. Both setData and setItems end in updateProperties, which sorts selected items
 * first, recomputes the all-selected flag and the selected count, and notifies the listener. Row
 * taps flip one agreement and adjust the shared selectedCount and selectedState one step at a
 * time, while selectAll sets every shown item at once. Agreement objects are changed in place, so
 * callers holding the same objects see the flags change.
 */
package co.ralbemex.offrie.ui.preferences.views.adapters;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoriteAgreementsAdapter extends RecyclerView.Adapter<FavoriteAgreementsAdapter.AgreementsViewHolder> {

    /**
     * Holds only the items currently shown, after any filtering; adapter positions index into this
     * list.
     */
    private List<Agreement> allAgreements = new ArrayList<>();
    private PreferencesContract.OnChange change;
    /**
     * Number of shown items that are associated. updateProperties, selectAll and row taps keep it
     * in step, and taps compare it with the list size to set selectedState.
     */
    private int selectedCount;
    private boolean selectedState;

    public FavoriteAgreementsAdapter(PreferencesContract.OnChange change) {
        this.change = change;
    }

    /**
     * Keeps the associated agreements of model in their original order. takeSelectedAgreements
     * calls it on the caller's list, not on the shown one.
     */
    private List<Agreement> agreementsSelected(List<Agreement> model) {
        List<Agreement> filterList = new ArrayList<>();
        for (Agreement agreement : model) {
            if (agreement.isAssociatedToUser()) {
                filterList.add(agreement);
            }
        }
        return filterList;
    }

    /**
     * A null or empty text shows the whole model. Otherwise it keeps agreements whose lower-cased
     * code contains the lower-cased text, so "AB" keeps code "xaby" but not "xa-b". Either way
     * setData replaces the shown list and re-sorts it.
     */
    public void agreementListFilter(String text, List<Agreement> model) {
        if (text != null && text.length() > 0) {
            List<Agreement> filterList = new ArrayList<>();
            String filter = text.toLowerCase();
            for (Agreement agreement : model) {
                if (agreement.getCode().toLowerCase().contains(filter)) {
                    filterList.add(agreement);
                }
            }
            setData(filterList);
        } else {
            setData(model);
        }
    }

    /**
     * Turns each associated agreement's key into an Integer. Integer.parseInt throws
     * NumberFormatException for a key that is not a decimal integer.
     */
    private List<Integer> getAgreementIdsSelected(List<Agreement> model) {
        List<Integer> selectedAgreements = new ArrayList<>();
        for (Agreement agreement : model) {
            if (agreement.isAssociatedToUser()) {
                selectedAgreements.add(Integer.parseInt(agreement.getKey()));
            }
        }
        return selectedAgreements;
    }

    @Override
    public int getItemCount() {
        return allAgreements.size();
    }

    /**
     * Returns the list of selected ids, not a number; updateProperties takes its size to get a
     * count.
     */
    public List<Integer> getSelectedCountAgreements(List<Agreement> list) {
        return getAgreementIdsSelected(list);
    }

    @Override
    public void onBindViewHolder(AgreementsViewHolder holder, int position) {
        holder.bindAgreement(allAgreements.get(position));
    }

    @Override
    public AgreementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_favorite_agreement, parent, false);
        return new AgreementsViewHolder(itemView);
    }

    /**
     * Puts associated agreements before the rest and orders each group by code with case-sensitive
     * String.compareTo. For A("b", selected), B("a", not selected) and C("c", selected) the order
     * becomes A, C, B. updateProperties depends on this grouping.
     */
    private void sortListByFavoriteState() {
        Collections.sort(allAgreements, (agreement1, agreement2) -> {
            if (agreement1.isAssociatedToUser() == agreement2.isAssociatedToUser()) {
                return agreement1.getCode().compareTo(agreement2.getCode());
            } else {
                return agreement1.isAssociatedToUser()
                        ? -1
                        : 1;
            }
        });
    }

    /**
     * Touches only the shown agreements, not the unfiltered model. It redraws every row, then sets
     * the counters directly and pushes the check-box state.
     */
    public void selectAll(boolean state) {
        for (Agreement agreement : allAgreements) {
            agreement.setAssociatedToUser(state);
        }
        notifyDataSetChanged();

        selectedState = state;
        selectedCount = state ? allAgreements.size() : 0;
        change.checkBoxSelectedState(selectedState);
    }

    /**
     * Copies the references from agreements into the shown list. Clearing the shown list later
     * does not empty the caller's list.
     */
    public void setData(List<Agreement> agreements) {
        allAgreements.clear();
        allAgreements.addAll(agreements);
        updateProperties();
    }

    /**
     * Appends without clearing, so two calls show both batches; the sort in updateProperties
     * merges them into one order.
     */
    public void setItems(List<Agreement> agreementList) {
        allAgreements.addAll(agreementList);
        updateProperties();
    }

    /**
     * Reads allItems, the caller's list, not the shown list. For empty input it returns the
     * immutable Collections.emptyList, so callers must not add to the result.
     */
    public List<Agreement> takeSelectedAgreements(List<Agreement> allItems) {
        if (!allItems.isEmpty()) {
            return agreementsSelected(allItems);
        }
        return Collections.emptyList();
    }

    /**
     * Runs after every data change. It reports emptiness before sorting, then reads the last item
     * because the sort leaves unselected items at the end.
     */
    private void updateProperties() {
        change.searchResult(allAgreements.isEmpty());
        sortListByFavoriteState();

        // Selected items are sorted first, so a selected last item means every item is selected
        selectedState = !(allAgreements.isEmpty() || !allAgreements.get(allAgreements.size() - 1).isAssociatedToUser());
        // With five items of which three are associated, the sorted order is S,S,S,U,U. The last
        // item is U, so selectedState is false and selectedCount becomes 3 from the ids list. When
        // all five are associated, the size is used directly and no keys are parsed.
        selectedCount = selectedState ? allAgreements.size() : getSelectedCountAgreements(allAgreements).size();

        change.checkBoxSelectedState(selectedState);
        notifyDataSetChanged();
    }

    public class AgreementsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.but_agrement)
        AppCompatImageButton imageItem;
        @BindView(R.id.img_check_item)
        AppCompatImageView checkIcon;

        AgreementsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageItem.setOnClickListener(this);
        }

        void bindAgreement(Agreement agreement) {
            checkIcon.setVisibility(agreement.isAssociatedToUser() ? View.VISIBLE : View.GONE);
            Picasso.get().load(agreement.getIconUrl()).into(imageItem);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the holder is detached or a data change
            // is still pending, and such a tap is ignored.
            int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            Agreement agreement = allAgreements.get(index);

            // Flips the flag on the shared model object, then moves the counter by one instead of
            // recounting. With 4 items and 3 selected, selecting the fourth gives count 4 and
            // selectedState true; clearing any item always makes the state false.
            agreement.setAssociatedToUser(!agreement.isAssociatedToUser());
            if (agreement.isAssociatedToUser()) {
                selectedCount++;
                selectedState = selectedCount == allAgreements.size();
            } else {
                selectedCount--;
                selectedState = false;
            }
            // Updates only this row's icon and calls no notify method, so the list is not
            // re-sorted until the next updateProperties.
            checkIcon.setVisibility(agreement.isAssociatedToUser()
                    ? View.VISIBLE
                    : View.GONE);
            allAgreements.set(index, agreement);
            // The listener first gets the new check-box state and then a change notice.
            change.checkBoxSelectedState(selectedState);
            change.preferencesChanged();
        }
    }
}
