/*
 * Shows one favorite-preferences screen (categories, agreements or merchants), chosen by the
 * "preferences" string extra; ALL_PREFERENCES steps from categories to agreements before closing.
 * onCreate reads that extra, binds the views and calls setupActivity, which sets currentFragment,
 * nextFragment and the texts, runs injection and puts the fragment in place. The fragments then
 * call back through ChangePreferencesListener: preferencesChanged shows or hides the next button,
 * showProgressBar and hideProgressBar drive the spinner, and updatePaginateFragments moves on
 * according to nextFragment. currentFragment decides which fragment class preferredFragment is
 * cast to in every callback, so the two fields must always be changed together.
 */
package co.ralbemex.offrie.ui.preferences.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageButton;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.event_bus.MerchantsListEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.CustomProgressBar;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.maps.search.MapSearchBarBehavior;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteAgreementsFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteCategoriesFragment;
import co.ralbemex.offrie.ui.preferences.views.fragments.FavoriteMerchantsFragment;
import co.ralbemex.offrie.utils.NetworkUtils;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts both as the search bar callback and as the listener the preference fragments report to.
 */
public class PreferencesActivity extends FragmentActivity implements MapSearchBarBehavior.Callback, PreferencesContract.ChangePreferencesListener {


//////////////////////////////////
///////////////Views//////////////
//////////////////////////////////
    @BindView(R.id.but_next)
    Button buttonNext;
    @BindView(R.id.but_back)
    AppCompatImageButton buttonHome;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.message_layout_search)
    TextView messageLayoutSearch;


//////////////////////////////////
///////Injected variables/////////
//////////////////////////////////

    /**
     * Inyected variables
     */
    @Inject
    Context context;

    /**
     * Logger for analytics
     */
    @Inject
    AnalyticsLogger analyticsLogger;


//////////////////////////////////
/////////Instance variables///////
//////////////////////////////////
    /**
     * Preferences received from another activity
     */
    private String preferences;

    /**
     * Built in setupActivity; it receives ACTION_DOWN touches, clears the search on back and
     * clears the search bar on the search key.
     */
    MapSearchBarBehavior mapSearchBarBehavior;
    /**
     * The step on screen; it picks the cast used on preferredFragment in clickNextButton,
     * keyboardKeyClicked and searchCleared.
     */
    private Fragments currentFragment;
    /**
     * Where paginateFragments goes next; HOME means the activity finishes.
     */
    private Fragments nextFragment;
    /**
     * The fragment instance now placed in layout_base_preferences, replaced by
     * loadPreferredFragment and paginateFragments.
     */
    private Fragment preferredFragment;
    private CustomProgressBar customProgressBar;


//////////////////////////////////
/////////Auxiliar methods/////////
//////////////////////////////////

    /**
     * Common code for the two methods that close the activity
     */
    private void closeActivity() {
        // Shared by onBackPressed outside ALL_PREFERENCES and by paginateFragments when
        // nextFragment is HOME.
        finish();
    }

    /**
     * Update the analytics system with the preferences changed
     */
    private void loadAnalyticsEvent(String eventCategory) {
        // Only the category changes per screen; the action and label are the same for all three
        // screens.
        analyticsLogger.logAnalyticsEvent(eventCategory, "Press Button", "Preferences changed");
    }

    /**
     * Load the preferred fragment
     */
    private void loadPreferredFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The home button is hidden for ALL_PREFERENCES because that flow starts on categories,
        // where onBackPressed does nothing. Agreements and merchants show the search layout
        // because keyboardKeyClicked only filters those two lists.
        switch (preferences) {
            case "ALL_PREFERENCES":
                preferredFragment = new FavoriteCategoriesFragment();
                buttonHome.setVisibility(View.GONE);
                break;
            case "CATEGORIES_FRAGMENT_PREFERENCE":
                preferredFragment = new FavoriteCategoriesFragment();
                buttonHome.setVisibility(View.VISIBLE);
                break;
            case "AGREEMENTS_FRAGMENT_PREFERENCE":
                preferredFragment = new FavoriteAgreementsFragment();
                buttonHome.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case "MERCHANTS_FRAGMENT_PREFERENCE":
                preferredFragment = new FavoriteMerchantsFragment();
                buttonHome.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                break;
        }
        // A new fragment instance is committed on each call, so onBackPressed also rebuilds the
        // categories screen from scratch.
        transaction.replace(R.id.layout_base_preferences, preferredFragment).commit();
    }

    /**
     * Set up injection
     */
    private void setUpInjection() {
        ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
    }

    /*
     * Set Up Progress dialog for this activity.
     */
    private void setUpProgressBar() {

        // The spinner is hidden at once, so it only appears when clickNextButton or a fragment
        // calls showProgressBar.
        customProgressBar = new CustomProgressBar(this.findViewById(R.id.preferences_activity_cotent));

        hideProgressDialog();


    }

    /**
     * Setup of the UI of the Activity
     */
    private void setupActivity() {
        setUpProgressBar();
        // Stays hidden until a fragment reports a change through preferencesChanged.
        buttonNext.setVisibility(View.GONE);
        // For example, CATEGORIES_FRAGMENT_PREFERENCE gives current CATEGORIES and next HOME, so
        // the first save closes the activity. ALL_PREFERENCES gives next AGREEMENTS, so the first
        // save moves on to the agreements step.
        switch (preferences) {
            case "ALL_PREFERENCES":
                searchLayout.setVisibility(View.GONE);
                currentFragment = Fragments.CATEGORIES_FRAGMENT;
                nextFragment = Fragments.AGREEMENTS_FRAGMENT;
                messageLayoutSearch.setText(R.string.categories_fragment_title);
                break;
            case "CATEGORIES_FRAGMENT_PREFERENCE":
                currentFragment = Fragments.CATEGORIES_FRAGMENT;
                searchLayout.setVisibility(View.GONE);
                nextFragment = Fragments.HOME;
                messageLayoutSearch.setText(R.string.edit_categories_preferences);
                buttonNext.setText(R.string.url_last_preference);
                break;
            case "AGREEMENTS_FRAGMENT_PREFERENCE":
                currentFragment = Fragments.AGREEMENTS_FRAGMENT;
                nextFragment = Fragments.HOME;
                messageLayoutSearch.setText(R.string.edit_agreements_preferences);
                buttonNext.setText(R.string.url_last_preference);
                break;
            case "MERCHANTS_FRAGMENT_PREFERENCE":
                currentFragment = Fragments.MERCHANTS_FRAGMENT;
                nextFragment = Fragments.HOME;
                messageLayoutSearch.setText(R.string.edit_merchants_preferences);
                buttonNext.setText(R.string.url_last_preference);
                break;
        }
        // Injection must come before the network check, which reads the injected context.
        setUpInjection();
        loadPreferredFragment();
        mapSearchBarBehavior = new MapSearchBarBehavior(this, this);
        // When offline the button stays disabled for the life of the screen, since
        // preferencesChanged only changes its visibility.
        if (!NetworkUtils.isConnectedToANetwork(context)) {
            buttonNext.setEnabled(false);
        }
    }

    /**
     * Show the custom progress bar
     */
    private void showProgressDialog() {
        customProgressBar.show();
    }

    /**
     * Hide the custom progress bar
     */
    private void hideProgressDialog() {
        customProgressBar.hide();
    }


//////////////////////////////////
///////////Callbacks//////////////
//////////////////////////////////

    /**
     * Next button OnClick listener
     */
    @OnClick(R.id.but_next)
    public void clickNextButton() {
        // Hidden again through the hideProgressBar callback of the listener contract, or at once
        // when the list is empty and nothing is saved.
        showProgressBar();
        // This static flag is set even when the list turns out empty and nothing is saved.
        HomeFragment.filtersChanged = true;
        switch (currentFragment) {
            case CATEGORIES_FRAGMENT:
                if (((FavoriteCategoriesFragment) preferredFragment).isListCategoriesEmpty()) {
                    hideProgressDialog();
                    break;
                }
                ((FavoriteCategoriesFragment) preferredFragment).addCardsClicked();
                loadAnalyticsEvent("Category categories preference");
                break;
            case AGREEMENTS_FRAGMENT:
                if (((FavoriteAgreementsFragment) preferredFragment).isListAgreementsEmpty()) {
                    hideProgressDialog();
                    break;
                }
                ((FavoriteAgreementsFragment) preferredFragment).addCardsClicked();
                loadAnalyticsEvent("Category Agreements");
                break;
            case MERCHANTS_FRAGMENT:
                // Unlike the other two screens, this branch posts the unselected merchants on the
                // bus instead of calling addCardsClicked.
                final FavoriteMerchantsFragment merchantsFragment = (FavoriteMerchantsFragment) preferredFragment;
                if (merchantsFragment.isListMerchantsEmpty()) {
                    hideProgressDialog();
                    break;
                }
                // The unselected merchants are computed first and then read back.
                merchantsFragment.addUnselectedMerchants();
                final List<Merchant> unselectedMerchants = merchantsFragment.getUnselectedMerchants();
                // Other components receive the RELOAD_FAVORITE_MERCHANTS_STATE option together
                // with the unselected list through the shared StationBus.
                StationBus.getBus().post(
                        new MerchantsListEvent(
                                MerchantsListEvent.Option.RELOAD_FAVORITE_MERCHANTS_STATE,
                                unselectedMerchants));
                loadAnalyticsEvent("Category Merchants");
                break;
        }
    }

    @OnClick(R.id.but_back)
    public void clickBackButton() {
        // Routed through onBackPressed so the button follows the same step rules as the system
        // back key.
        onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the down action reaches the search bar behavior; the super call still dispatches
        // every event to the views.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            mapSearchBarBehavior.onTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void goneSearchBar() {
        searchLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        hideProgressDialog();
    }

    @Override
    public void keyboardKeyClicked(String sequence) {
        // The categories screen has no search, so keystrokes there are ignored.
        switch (currentFragment) {
            case AGREEMENTS_FRAGMENT:
                ((FavoriteAgreementsFragment) preferredFragment).filterInAdapter(sequence);
                break;
            case MERCHANTS_FRAGMENT:
                ((FavoriteMerchantsFragment) preferredFragment).filterInAdapter(sequence);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In ALL_PREFERENCES on the agreements step, back returns to categories. On the categories
        // step it does nothing, so that flow can only be left by finishing both steps. Every other
        // mode simply closes.
        if (preferences.equals("ALL_PREFERENCES")
                && currentFragment == Fragments.AGREEMENTS_FRAGMENT) {
            //From Agreements fragment to Categories fragment
            mapSearchBarBehavior.clearSearch();
            searchLayout.setVisibility(View.GONE);
            // Since preferences is ALL_PREFERENCES, this loads a new categories fragment;
            // nextFragment is then reset so the next save pages forward again.
            loadPreferredFragment();
            buttonHome.setVisibility(View.GONE);
            currentFragment = Fragments.CATEGORIES_FRAGMENT;
            nextFragment = Fragments.AGREEMENTS_FRAGMENT;
            buttonNext.setText(R.string.url_next_preferences);
            messageLayoutSearch.setText(R.string.categories_fragment_title);
        } else if (!preferences.equals("ALL_PREFERENCES")) {
            closeActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_preferences);
        // Throws if the intent has no extras. The value is read before binding and setup because
        // both switches in setupActivity depend on it.
        preferences = Objects.requireNonNull(getIntent().getExtras()).getString("preferences");
        // Views must be bound before setupActivity touches them, and after setContentView so they
        // exist.
        ButterKnife.bind(this);
        setupActivity();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // The search key first clears the search bar, then the default shortcut handling still
        // runs.
        if(keyCode == KeyEvent.KEYCODE_SEARCH)
            mapSearchBarBehavior.clearSearchBar();
        return super.onKeyShortcut(keyCode, event);
    }

    /**
     * Called through updatePaginateFragments. From the first ALL_PREFERENCES step it shows
     * agreements and sets next to HOME, so the second save closes the activity. Other enum values
     * do nothing here.
     */
    public void paginateFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (nextFragment) {
            case AGREEMENTS_FRAGMENT:
                preferredFragment = new FavoriteAgreementsFragment();
                transaction.replace(R.id.layout_base_preferences, preferredFragment).commit();
                currentFragment = Fragments.AGREEMENTS_FRAGMENT;
                nextFragment = Fragments.HOME;
                buttonNext.setText(R.string.url_last_preference);
                // Hidden again until the new fragment reports a change.
                buttonNext.setVisibility(View.GONE);
                buttonHome.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.VISIBLE);
                messageLayoutSearch.setText(R.string.agreements_fragment_title);
                break;
            case HOME:
                closeActivity();
                break;
        }
    }

    @Override
    public void preferencesChanged(boolean preferencesChanged) {
        // Only visibility changes; a button disabled while offline stays disabled.
        buttonNext.setVisibility(preferencesChanged ? View.VISIBLE : View.GONE);
    }

    @Override
    public void searchBarClicked() {
        //Not implemented
    }

    @Override
    public void searchCleared() {
        // After the search text is cleared, the agreements or merchants fragment is asked to
        // recheck its changes.
        switch (currentFragment) {
            case AGREEMENTS_FRAGMENT:
                ((FavoriteAgreementsFragment) preferredFragment).preferencesChanged();
                break;
            case MERCHANTS_FRAGMENT:
                ((FavoriteMerchantsFragment) preferredFragment).preferencesChanged();
                break;
        }
    }

    @Override
    public void showProgressBar() {
        showProgressDialog();
    }

    @Override
    public void updatePaginateFragments() {
        paginateFragments();
    }


    /**
     * HOME is never a screen; it is only used as a nextFragment value and means close.
     */
    enum Fragments {
        CATEGORIES_FRAGMENT,
        AGREEMENTS_FRAGMENT,
        MERCHANTS_FRAGMENT,
        HOME
    }
}
