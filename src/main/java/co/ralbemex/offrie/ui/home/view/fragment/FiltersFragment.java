/*
 * Lets the user pick four filters (deal type, category, merchant, agreement), keeps the pending
 * choices in a map keyed by filter name, and writes them to SharedPreferencesStore when they are
 * applied or cleared. When the view is created, the click listeners are attached first. The map is
 * then loaded from stored values, falling back to the "all" strings, and the matching buttons are
 * clicked in code, so the same listener code sets the bold text and checked state. Each click
 * updates the map and enables the apply button only while some pending value differs from the
 * stored one. Saving sets HomeFragment.filtersChanged so the home list reloads from the presenter.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FiltersFragment extends Fragment {

    /**
     * Index 0 of each button list must be the "all" button, because clearFilters clicks index 0.
     * Each button's tag holds the filter value it stands for.
     */
    @BindViews({R.id.all_agreements_button, R.id.selected_agreements_button})
    List<ToggleButton> agreementButtons;

    @BindView(R.id.apply_button)
    Button applyButton;

    @BindViews({R.id.all_categories_button, R.id.selected_categories_button})
    List<ToggleButton> categoryButtons;

    /**
     * Captured in setUpFragment and used only for the toasts.
     */
    private Context context;

    @BindViews({R.id.all_deals_radio_button, R.id.deals_to_expire_radio_button, R.id.new_deals_radio_button})
    List<RadioButton> dealRadioButtons;

    @BindViews({R.id.all_merchants_button, R.id.selected_merchants_button})
    List<ToggleButton> merchantButtons;

    /**
     * Pending selection per filter key, created in setUpFragment. Its keys must match the case
     * labels in initFiltersView and the keys the listeners write.
     */
    private Map<String, String> newFilters;

    @Inject
    SharedPreferencesStore sharedPreferencesStore;

    @OnClick(R.id.apply_button)
    void applyButtonClicked() {
        // The toast is shown before saving; saving then disables the apply button, since stored
        // and pending values now match.
        showStateMessage(getString(R.string.successfully_filters_applied));
        saveUserPreferences();
    }

    @OnClick(R.id.clear_button)
    void clearButtonClicked() {
        // Clearing must come before saving: the programmatic clicks run the listeners, which put
        // the "all" tags into newFilters, and only then does saveUserPreferences write them.
        clearFilters();
        showStateMessage(getString(R.string.clear_filters));
        saveUserPreferences();
    }

    /**
     * Clear the filters select - set the "all" button for the categories
     */
    private void clearFilters() {
        // performClick runs the listeners attached in setUpFilterRadioButtonsBehavior and
        // setUpFilterToggleButtonsBehavior, so bold text, checked state and newFilters all follow.
        dealRadioButtons.get(0).performClick();
        categoryButtons.get(0).performClick();
        merchantButtons.get(0).performClick();
        agreementButtons.get(0).performClick();
    }

    /**
     * Remove text typeface bold from the radio buttons
     */
    private void clearBoldTextOnFilterRadioButtons() {
        for (RadioButton radioButton : dealRadioButtons) {
            Typeface typeface = radioButton.getTypeface();
            // Typeface.create with NORMAL derives a non-bold variant of the same family.
            typeface = Typeface.create(typeface, Typeface.NORMAL);
            radioButton.setTypeface(typeface);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so sharedPreferencesStore is set before onCreateView reads
        // preferences.
        setUpInjection();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filters, container, false);
        // Binding must come before setUpFragment, which reads the bound button lists.
        ButterKnife.bind(this, rootView);
        setUpFragment();

        return rootView;
    }

    /**
     * Set the initial filters stored in SharedPreferences
     */
    private void initFiltersMap() {
        // Each stored value is read with an "all" default, so on first run DEAL_FILTER holds the
        // R.string.all text. The four keys are the same ones written by saveUserPreferences.
        String filtersKey = "DEAL_FILTER";
        newFilters.put(filtersKey, sharedPreferencesStore.fetchString(filtersKey, getString(R.string.all)));
        filtersKey = "CATEGORY_FILTER";
        newFilters.put(filtersKey, sharedPreferencesStore.fetchString(filtersKey, getString(R.string.all_categories)));
        filtersKey = "MERCHANT_FILTER";
        newFilters.put(filtersKey, sharedPreferencesStore.fetchString(filtersKey, getString(R.string.all_merchants)));
        filtersKey = "AGREEMENT_FILTER";
        newFilters.put(filtersKey, sharedPreferencesStore.fetchString(filtersKey, getString(R.string.all_agreements)));
    }

    /**
     * Select the buttons of the current filters when entering the screen
     */
    private void initFiltersView() {
        // HashMap order is unspecified, but each filter group is handled independently, so the
        // order does not matter.
        for (Map.Entry<String, String> currentFilter : newFilters.entrySet()) {
            String filter = currentFilter.getKey();
            String filterSelected = currentFilter.getValue();
            List<? extends CompoundButton> filterCollection;
            switch (filter) {
                case "DEAL_FILTER":
                    filterCollection = dealRadioButtons;
                    break;
                case "CATEGORY_FILTER":
                    filterCollection = categoryButtons;
                    break;
                case "MERCHANT_FILTER":
                    filterCollection = merchantButtons;
                    break;
                // The default branch covers AGREEMENT_FILTER, the only other key initFiltersMap
                // puts.
                default:
                    filterCollection = agreementButtons;
                    break;
            }

            for (CompoundButton compoundButton : filterCollection) {
                // Every button in these lists needs a tag, since getTag() is dereferenced. If no
                // tag equals the stored value, no button in that group is clicked.
                if (compoundButton.getTag().equals(filterSelected)) {
                    //Update the button state - selected, bold text, etc
                    compoundButton.performClick();
                    // Stops at the first matching button, so at most one click per group.
                    break;
                }
            }
        }
        //Disable the apply button by default
        applyButton.setEnabled(false);
    }

    /**
     * Takes no arguments; all state comes from the stored preferences.
     */
    public static FiltersFragment newInstance() {
        return new FiltersFragment();
    }

    /**
     * Writes every pending entry back to the store, so stored and pending values match afterwards
     * and the apply button is disabled.
     */
    private void saveUserPreferences() {
        for (Map.Entry<String, String> currentFilter : newFilters.entrySet()) {
            String filterTypeKey = currentFilter.getKey();
            String filterValue = currentFilter.getValue();
            sharedPreferencesStore.putString(filterTypeKey, filterValue);
        }
        applyButton.setEnabled(false);

        // Static flag shared with HomeFragment, which reloads its list in onResume when it is set
        // and then resets it.
        HomeFragment.filtersChanged = true;
    }

    /**
     * For deal radio buttons this code only changes the typeface: it clears bold on all three,
     * then bolds the clicked one. The value recorded is the view's tag.
     */
    private void setUpFilterRadioButtonsBehavior() {
        for (RadioButton radioButton : dealRadioButtons) {
            radioButton.setOnClickListener(v -> {
                clearBoldTextOnFilterRadioButtons();
                Typeface typeface = radioButton.getTypeface();
                // The two-argument setTypeface applies the BOLD style to the current family.
                radioButton.setTypeface(typeface, Typeface.BOLD);
                updateFilterPreferences("DEAL_FILTER", v.getTag().toString());
            });
        }
    }

    /**
     * Each toggle group behaves like a single choice: a click makes the clicked button the only
     * checked and bold one in its group, then records its tag under that group's key.
     */
    private void setUpFilterToggleButtonsBehavior() {
        for (ToggleButton toggleButton : categoryButtons) {
            toggleButton.setOnClickListener(v -> {
                updateButtonsState(categoryButtons, toggleButton);
                updateFilterPreferences("CATEGORY_FILTER", toggleButton.getTag().toString());
            });
        }
        for (ToggleButton toggleButton : merchantButtons) {
            toggleButton.setOnClickListener(v -> {
                updateButtonsState(merchantButtons, toggleButton);
                updateFilterPreferences("MERCHANT_FILTER", toggleButton.getTag().toString());
            });
        }
        for (ToggleButton toggleButton : agreementButtons) {
            toggleButton.setOnClickListener(v -> {
                updateButtonsState(agreementButtons, toggleButton);
                updateFilterPreferences("AGREEMENT_FILTER", toggleButton.getTag().toString());
            });
        }
    }

    /**
     * The order matters. The map must exist before initFiltersMap fills it, and the listeners must
     * be attached before initFiltersView, whose performClick calls rely on them. Those clicks also
     * call updateApplyButtonState, which is why initFiltersView disables the apply button at the
     * end.
     */
    private void setUpFragment() {
        context = getContext();
        newFilters = new HashMap<>(4);
        setUpFilterRadioButtonsBehavior();
        setUpFilterToggleButtonsBehavior();
        initFiltersMap();
        initFiltersView();
    }

    /**
     * Requires the Application to be OffrieApplication and the fragment to be attached to an
     * activity.
     */
    private void setUpInjection() {
        ((OffrieApplication) getActivity().getApplication())
                .getApplicationComponent()
                .inject(this);
    }

    private void showStateMessage(@NonNull final String filtersStateMessage) {
        Toast.makeText(context, filtersStateMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Check if the new filters and old filters are different - if they are, enabled the button
     */
    private void updateApplyButtonState() {
        // Compares each pending value with the stored one. For example, if CATEGORY_FILTER matches
        // but MERCHANT_FILTER differs, the button is enabled.
        boolean filtersAreDifferent = false;
        for (Map.Entry<String, String> currentFilter : newFilters.entrySet()) {
            String filter = currentFilter.getKey();
            String newFilterSelected = currentFilter.getValue();
            String oldFilterSelected = sharedPreferencesStore.fetchString(filter, "");
            // The "|| filtersAreDifferent" part keeps the flag true once any key has differed.
            if (!oldFilterSelected.equals(newFilterSelected) || filtersAreDifferent) {
                filtersAreDifferent = true;
            }
        }
        applyButton.setEnabled(filtersAreDifferent);
    }

    /**
     * Buttons are compared with equals, so exactly the selected button ends up checked and bold,
     * and all others in the list are unchecked and normal.
     */
    private void updateButtonsState(@NonNull final List<ToggleButton> buttons,
                                    @NonNull final ToggleButton selectedButton) {
        for (ToggleButton toggleButton : buttons) {
            boolean isTheSame = toggleButton.equals(selectedButton);
            if (isTheSame) {
                Typeface typeface = toggleButton.getTypeface();
                toggleButton.setTypeface(typeface, Typeface.BOLD);
            } else {
                Typeface typeface = toggleButton.getTypeface();
                toggleButton.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
            }
            toggleButton.setChecked(isTheSame);
        }
    }

    private void updateFilterPreferences(@NonNull final String filter,
                                         @Nullable final String value) {
        // The put overwrites the key's previous value, so the map holds one value per filter.
        newFilters.put(filter, value);
        updateApplyButtonState();
    }
}
