/*
 * Hosts the app's main screen, where a bottom navigation bar switches four fragments that share
 * one container: the merchant home list, filters, saved deals and a map that is created on first
 * use. Switching tabs hides every fragment and then shows the chosen one. Deal details, a single
 * merchant's deals list and a bottom sheet of clustered map deals are drawn as overlays above
 * those tabs. A GoogleApiClient for Google sign-in and location is built in onCreate and connected
 * in onStart, and MainPresenter answers location, bounds and analytics requests. currentFragmentId
 * records which screen is active and drives back navigation and bottom bar visibility, while
 * locationAlreadyFetched makes sure the first location loads deals only once.
 */
package co.ralbemex.offrie.ui.home.view.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.data.entity.remote.PlaceRemote;
import co.ralbemex.offrie.data.exception.LocationFetchTimeOutException;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.mapper.LocationMapper;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.event_bus.MerchantsListEvent;
import co.ralbemex.offrie.event_bus.SignOutEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.BaseActivity;
import co.ralbemex.offrie.ui.CustomProgressBar;
import co.ralbemex.offrie.ui.MainViewContract;
import co.ralbemex.offrie.ui.dealdetail.view.DealDetailsCardsFragment;
import co.ralbemex.offrie.ui.dialogs.MessageDialogFragment;
import co.ralbemex.offrie.ui.dialogs.MessageDialogFragmentBuilder;
import co.ralbemex.offrie.ui.home.view.fragment.DealsList;
import co.ralbemex.offrie.ui.home.view.fragment.DealsListFragment;
import co.ralbemex.offrie.ui.home.view.fragment.FiltersFragment;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.home.view.fragment.SavedDealsListFragment;
import co.ralbemex.offrie.ui.maps.dialogs.NotificationContentDialogFragment;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;
import co.ralbemex.offrie.ui.maps.presenter.MainPresenter;
import co.ralbemex.offrie.ui.maps.search.MapSearchBarBehavior;
import co.ralbemex.offrie.ui.maps.view.MultipleDealsListFragment;
import co.ralbemex.offrie.ui.maps.view.MultipleDealsRepresentation;
import co.ralbemex.offrie.ui.maps.view.OffrieMapFragment;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;
import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.ui.profile.fragments.LateralNavigationFragment;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;
import co.ralbemex.offrie.utils.ActivityUtils;
import co.ralbemex.offrie.utils.Constants;
import co.ralbemex.offrie.utils.NetworkUtils;
import co.ralbemex.offrie.utils.PermissionUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.squareup.otto.Subscribe;

import io.branch.referral.Branch;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * One activity acts as the callback target for its fragments, the map, the search bar, the
 * notification dialog and the Google API client, so all of those screens reach each other only
 * through the methods below.
 */
public class MainActivity extends BaseActivity
        implements MainViewContract.View,
        DealDetailsCardsFragment.DealDetailsInteractionListener,
        DealsListFragment.DealsListInteractionListener, HomeFragment.HomeInteractionListener,
        NotificationContentDialogFragment.InteractionListener, MapSearchBarBehavior.Callback,
        MultipleDealsListFragment.Callback, OffrieMapFragment.Callback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Fragment and dialog tags. They let the fragment manager find these instances again, for
     * example when a dialog is shown by tag.
     */
    private static final String NOTIFICATION_DIALOG_TAG = "NOTIFICATION_DIALOG_TAG";
    private static final String NOT_AVAILABLE_ON_LOCATION_DIALOG_TAG = "NOT_AVAILABLE_ON_LOCATION_DIALOG_TAG";
    private static final String HOME_FRAGMENT_TAG = "HOME_FRAGMENT_TAG";
    private static final String SAVED_DEALS_LIST_FRAGMENT_TAG = "SAVED_DEALS_LIST_FRAGMENT_TAG";
    private static final String MAP_FRAGMENT_TAG = "MAP_FRAGMENT_TAG";
    private static final String FILTERS_FRAGMENT_TAG = "FILTERS_FRAGMENT_TAG";
    /**
     * Position of the map item in the bottom navigation view. notificationDialogDismissed clicks
     * this item to switch to the map programmatically.
     */
    private static final int MAP_BUTTON_INDEX_BOTTOM_NAV_VIEW = 1;
    /**
     * Seconds that agreementNotificationReceived waits for the next location before the observable
     * fails with LocationFetchTimeOutException.
     */
    private static final int LOCATION_RETRIEVAL_TIMEOUT_IN_SECONDS = 2;

    @BindView(R.id.progress_bar)
    LinearLayout progressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.map_mode_toggle)
    AppCompatImageView mapModeToggle;

    @BindView(R.id.list_view_mode_toggle)
    AppCompatImageView listViewModeToggle;

    @BindView(R.id.deals_list_container)
    FrameLayout dealsListContainer;

    @BindView(R.id.merchant_container)
    FrameLayout filterContainer;

    @BindView(R.id.my_location_button)
    FloatingActionButton myLocationButton;

    @BindView(R.id.item_detail_container)
    FrameLayout itemDetailContainer;

    @BindView(R.id.fragments_container_bottom_navigation_view)
    FrameLayout fragmentsContainer;

    @BindView(R.id.toolbar_saved_deals_name)
    AppCompatTextView toolbarSavedDealsName;

    @BindView(R.id.tab_list_mode)
    TabLayout listModeTabs;

    @BindView(R.id.list_mode_toggle)
    CheckBox listModeToggle;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_title)
    TextView searchTitle;

    @BindView(R.id.bottom_navigation_view)
    BottomNavigationViewEx bottomNavigation;

    @BindView(R.id.search_button)
    AppCompatImageView searchButton;

    @BindView(R.id.filters_button)
    AppCompatImageView filtersButton;

    @BindView(R.id.bottom_sheet)
    View bottomSheet;

    @Inject
    SharedPreferencesStore sharedPreferencesStore;

    @Inject
    DeviceInformationRegistering deviceInformationRegistering;

    MapSearchBarBehavior mapSearchBarBehavior;

    @Inject
    LocationMapper locationMapper;

    @Inject
    AnalyticsLogger analyticsLogger;

    /**
     * The fragment that showFragment shows last. It is set to homeFragment in setUpFragments and
     * must not be null when showFragment runs, because it is stopped and hidden there.
     */
    private Fragment currentFragment;
    /**
     * Set from a location notification's extras. notificationDialogDismissed applies it to the map
     * once and then sets it back to null.
     */
    private LocationToNotifyRemote notifiedLocation;
    private HomeFragment homeFragment;
    private FiltersFragment filtersFragment;
    private SavedDealsListFragment savedDealsListFragment;
    private OffrieMapFragment offrieMapFragment;
    private MainViewContract.Presenter presenter;
    private GoogleApiClient googleApiClient;
    private SharedPreferences sharedPreferences;
    /**
     * Holds either a deals list for a merchant tapped in the list or one opened by merchant id
     * from a notification. It is replaced on each new selection.
     */
    private DealsList dealsListFragment;
    /**
     * Created for each clicked map cluster. Its visibility decides areMultipleDealsShown and the
     * back-press branch that closes the bottom sheet.
     */
    private MultipleDealsRepresentation branchDealsList;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The single ACTION_TIME_TICK receiver currently registered.
     * attachTimeChangedBroadcastReceiver replaces it, and detachTimeChangedBroadcastReceiver
     * clears it.
     */
    private BroadcastReceiver timeChangedBroadcastReceiver;
    private FragmentManager fragmentManager;
    private LateralNavigationFragment lateralNavigationFragment;
    /**
     * Keeps the activity from registering twice on the event bus across repeated onStart calls.
     * onDestroy unregisters and resets it.
     */
    private boolean eventBusRegistered;
    private FirstTimeLocationRetrievalSubscriber firstTimeLocationRetrievalSubscriber;
    private CustomProgressBar customProgressBar;
    /**
     * Becomes true once a location or usable deal bounds have been obtained. After that,
     * locationUpdated no longer starts a first deals load.
     */
    private boolean locationAlreadyFetched;
    /**
     * Read from the store in onCreate. If true, onResume clears it and shows the home tab once.
     */
    private boolean userLoggedWithRegisterView;
    /**
     * The bottom navigation menu item id of the active tab. It holds deals_list_container while a
     * merchant's deals list is open, and 0 before any tab has been chosen.
     */
    private int currentFragmentId;
    private List<Category> filterCategories;
    /**
     * String form of the last deep-link params that opened a deal. The same link is not opened
     * again when onStart reads identical params.
     */
    private String handledDeepLinkParams;

    /**
     * Replaces whatever sits in the detail container with a new deal detail fragment, tagged so
     * hideDealDetails can remove it later. The container only becomes visible when
     * dealDetailsLoaded is called. branchId is null unless the deal came from a map marker or
     * cluster.
     */
    private void buildDealDetailFragment(String dealKey, String branchId) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.item_detail_container,
                    DealDetailsCardsFragment.newInstance(dealKey, branchId), "DEAL_DETAILS_FRAGMENT_TAG");
            fragmentTransaction.commit();
            hideBottomNavigation();
        } catch (IllegalStateException exception) {
            // A commit after the activity state has been saved throws here. The detail is then
            // skipped and only logged.
            Timber.e(exception, "There was a problem building deal detail fragment");
        }
    }

    /**
     * Builds the client once, because later calls see it is non-null. enableAutoManage ties the
     * client to this activity, and both connection callbacks come back to this class.
     */
    private synchronized void buildGoogleApiClient() {
        if (googleApiClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.google_auth_client_id))
                    .requestEmail()
                    .build();

            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .enableAutoManage(this, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * No-op until the map fragment exists, since it is created only when the map tab is first
     * opened.
     */
    private void changeMapBounds(LatLngBounds bounds) {
        if (offrieMapFragment != null) {
            offrieMapFragment.moveCameraToBounds(bounds);
        }
    }

    /**
     * Local user data is cleared before each sign-out provider is called. The Google sign-out
     * needs googleApiClient, so it must run while the client still exists.
     */
    private void clearAll() {
        presenter.clearLocalUserData();
        firebaseUserActions.signOut();
        firebaseUserActions.signOutWithFacebook();
        firebaseUserActions.signOutWithGoogle(googleApiClient);
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void dismissMapNoDealsAvailableMessage() {
        if (offrieMapFragment != null) {
            offrieMapFragment.dismissNoDealsAvailableMessage();
        }
    }

    /**
     * The flag is cleared before the request. Later calls from mapReady, onConnected or the
     * permission result then never prompt again for this activity instance. The request code is
     * matched in onRequestPermissionsResult.
     */
    private void enableMyLocation() {
        boolean shouldAskLocationPermission = getShouldAskLocationPermissionPreference();

        // Only fine location is checked here, while onConnected also accepts a granted coarse
        // permission.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && shouldAskLocationPermission) {
            setAskLocationPermissionPreference(false);
            PermissionUtils.requestPermission(this, Constants.LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permission_rationale_location));
        }
    }

    /**
     * Preferences are private to this activity. A missing key reads as false, but onCreate writes
     * true, so each new activity instance may prompt once.
     */
    private boolean getShouldAskLocationPermissionPreference() {
        sharedPreferences = getPreferences(MODE_PRIVATE);
        return sharedPreferences.getBoolean("LOCATION_PERMISSION_PREFERENCE", false);
    }

    /**
     * Shows the home fragment directly and then syncs the bottom bar selection and
     * currentFragmentId to the merchants item.
     */
    private void goToHome() {
        setUpHomeFragment();
        bottomNavigation.setSelectedItemId(R.id.merchants_action);
        currentFragmentId = R.id.merchants_action;
    }

    /**
     * Each non-null fragment gets its own hide transaction. The map is skipped until setUpMap has
     * created it.
     */
    private void hideAllFragments() {
        if (homeFragment != null) {
            fragmentManager.beginTransaction().hide(homeFragment).commit();
        }

        if (filtersFragment != null) {
            fragmentManager.beginTransaction().hide(filtersFragment).commit();
        }

        if (savedDealsListFragment != null) {
            fragmentManager.beginTransaction().hide(savedDealsListFragment).commit();
        }

        if (offrieMapFragment != null) {
            fragmentManager.beginTransaction().hide(offrieMapFragment).commit();
        }
    }

    private void hideBottomNavigation() {
        bottomNavigation.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the sheet and removes the cluster deals fragment by tag. branchDealsList stays
     * assigned but hidden, so areMultipleDealsShown returns false afterward.
     */
    private void hideBottomSheets() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (branchDealsList != null) {
            branchDealsList.hide();
            removeFragment(getSupportFragmentManager()
                    .findFragmentByTag("MULTIPLE_DEALS_BOTTOMSHEET_FRAGMENT_TAG"));
        }
    }

    private void hideDealsSavedTitle() {
        toolbarSavedDealsName.setVisibility(View.GONE);
    }

    private void hideToolbarIcons() {
        searchButton.setVisibility(View.GONE);
        listModeToggle.setVisibility(View.GONE);
    }

    private void initDealDetailsDeepLink() {
        // opens the deal referenced by the latest Branch referring params, if any
        try {
            JSONObject referringParams = Branch.getInstance().getLatestReferringParams();

            // A deal opens only when dealID is present and the whole params string differs from
            // the last one handled. Without the comparison, every onStart that returns the same
            // params would reopen the same deal.
            if (!referringParams.isNull("dealID")
                    && !referringParams.toString().equals(handledDeepLinkParams)) {
                handledDeepLinkParams = referringParams.toString();
                buildDealDetailFragment(referringParams.getString("dealID"), null);
            }
        } catch (JSONException jsonException) {
            Timber.e(jsonException, "error on app init with deep link");
        }
    }

    private void initFacebook() {
    }

    /**
     * Needs presenter to exist already. onCreate calls this only after MainPresenter has been
     * constructed.
     */
    private void initializeMapSearchBehavior() {
        mapSearchBarBehavior = new MapSearchBarBehavior(this, this);
        presenter.setView(this);
    }

    /**
     * Adds the profile fragment to the drawer only once. If the commit fails because the activity
     * is going away, the failure is only logged.
     */
    private void initializeProfileMenu() {
        try {
            if (lateralNavigationFragment == null) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                lateralNavigationFragment = LateralNavigationFragment.newInstance();
                fragmentTransaction.add(R.id.nav_view, lateralNavigationFragment);
                fragmentTransaction.commit();
            }
        } catch (IllegalStateException exception) {
            Timber.d("MainActivity has been destroyed and profile fragment should not be committed.");
        }
    }

    private boolean isInFavoritesView() {
        return currentFragmentId == R.id.badge_action;
    }

    private boolean isInMapView() {
        return currentFragmentId == R.id.map_action;
    }

    private boolean isInMerchantList() {
        return currentFragmentId == R.id.merchants_action;
    }

    /**
     * Does nothing outside the map tab. Otherwise it shows the loading indicator, which
     * errorLoadingDeals or onDealsListCreated hides later.
     */
    private synchronized void loadDealsInArea() {
        if (isInMapView()) {
            showLoadingIndicator();
            if (offrieMapFragment != null) {
                offrieMapFragment.loadPromoMarkersInArea();
            }
        }
    }

    /**
     * When the presenter can already supply deal bounds, the first location is marked as fetched,
     * so locationUpdated will not trigger another first load.
     */
    private void loadListMode() {
        mapModeToggle.setVisibility(View.VISIBLE);
        if (presenter.getDealsLoadBounds(offrieMapFragment) != null) {
            locationAlreadyFetched = true;
        }
    }

    /**
     * Reports "Screen Map" only when the map tab is active. Every other screen, including filters
     * and saved deals, is reported as "Screen List".
     */
    private void logActiveScreen() {
        if (isInMapView()) {
            presenter.logCurrentScreenOnAnalytics("Screen Map");
        } else {
            presenter.logCurrentScreenOnAnalytics("Screen List");
        }
    }

    private void openPreferencesActivity() {
        Intent preferencesActivityIntent = new Intent(this, PreferencesActivity.class);
        preferencesActivityIntent.putExtra("preferences", "ALL_PREFERENCES");
        startActivity(preferencesActivityIntent);
    }

    /**
     * A null fragment, as returned when a tag lookup finds nothing, is ignored. A commit that
     * throws IllegalStateException is logged instead of crashing.
     */
    private void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
        } catch (IllegalStateException exception) {
            Timber.e(exception, "There was a problem removing a fragment");
        }
    }

    /**
     * Undoes what setUpSearchView and setUpMap change, such as the search bar, the container
     * offset and the location button. It runs on every tab switch and when a search is cleared on
     * home.
     */
    private void restartComponentsToInitialState() {
        myLocationButton.setVisibility(View.GONE);
        searchLayout.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        listModeToggle.setVisibility(View.VISIBLE);
        mapSearchBarBehavior.clearSearchBar();
        fragmentsContainer.setTranslationY(0);
        fragmentsContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Stores the country code from the presenter under USER_COUNTRY_CODE. It is refreshed on
     * create, on resume and after location permission is granted.
     */
    private void saveCurrentLocation() {
        String userCountryCode = presenter.getUserCountryCode();
        sharedPreferencesStore.putString("USER_COUNTRY_CODE", userCountryCode);
    }

    private void setAskLocationPermissionPreference(boolean value) {
        sharedPreferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("LOCATION_PERMISSION_PREFERENCE", value);
        editor.apply();
    }

    /**
     * The search_text_bar string is filled with the merchant word and then rendered as HTML, so
     * markup inside the resource is styled.
     */
    private void setSearchLayoutTitle() {
        String merchant = getString(R.string.merchant);
        String descriptionWithName = String.format(getString(R.string.search_text_bar), merchant);
        searchTitle.setText(Html.fromHtml(descriptionWithName));
    }

    private void setUpBottomNavigation() {
        bottomNavigation.enableAnimation(false);
        bottomNavigation.enableShiftingMode(false);
        bottomNavigation.enableItemShiftingMode(false);
        // currentFragmentId takes the tapped id first. The selected id still refers to the
        // previous item at this point, so reselecting the current tab returns false and rebuilds
        // nothing.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            currentFragmentId = item.getItemId();
            if (bottomNavigation.getSelectedItemId() == currentFragmentId) {
                return false;
            }
            restartComponentsToInitialState();
            switch (item.getItemId()) {
                case R.id.map_action:
                    setUpMapFragment();
                    hideDealsSavedTitle();
                    break;
                case R.id.filters_action:
                    setUpFiltersFragment();
                    hideDealsSavedTitle();
                    break;
                // Home returns early, which skips hideToolbarIcons, so the search button and list
                // toggle stay visible only on this tab.
                case R.id.merchants_action:
                    setUpHomeFragment();
                    hideDealsSavedTitle();
                    return true;
                // The saved-deals title is left visible here, because setUpSavedDealsFragment has
                // just shown it.
                case R.id.badge_action:
                    setUpSavedDealsFragment();
                    break;
                default:
                    return true;
            }
            hideToolbarIcons();
            return true;
        });
    }

    /**
     * Must run after ButterKnife binding because it reads the bottom_sheet view. The sheet can be
     * hidden and starts hidden.
     */
    private void setUpBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setHideable(true);
        hideBottomSheets();
    }

    /**
     * Requires fragmentManager, which setUpFragments assigns. The new list replaces any previous
     * one in the deals container.
     */
    private void setUpDealsListFragment(Merchant merchant, int merchantPosition) {
        if (fragmentManager != null) {
            dealsListFragment = DealsListFragment.newInstance(merchant, merchantPosition);
            fragmentManager.beginTransaction()
                    .replace(R.id.deals_list_container, (DealsListFragment) dealsListFragment)
                    .commit();
        }
    }

    private void setUpFiltersFragment() {
        filtersFragment = filtersFragment == null ? FiltersFragment.newInstance() : filtersFragment;
        showFragment(filtersFragment);
    }

    /**
     * All three tab fragments are added in one transaction, with home added last so it is drawn on
     * top of the others. The map is left out and created lazily by setUpMap. currentFragment
     * starts as home so showFragment has a fragment to hide.
     */
    private void setUpFragments() {
        homeFragment = HomeFragment.newInstance(listModeToggle.isChecked());
        filtersFragment = FiltersFragment.newInstance();
        savedDealsListFragment = SavedDealsListFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.fragments_container_bottom_navigation_view, filtersFragment, FILTERS_FRAGMENT_TAG)
                .add(R.id.fragments_container_bottom_navigation_view, savedDealsListFragment, SAVED_DEALS_LIST_FRAGMENT_TAG)
                .add(R.id.fragments_container_bottom_navigation_view, homeFragment, HOME_FRAGMENT_TAG)
                .commit();

        currentFragment = homeFragment;
    }

    private void setUpHomeFragment() {
        homeFragment = homeFragment == null ? HomeFragment.newInstance(listModeToggle.isChecked()) : homeFragment;
        showFragment(homeFragment);
    }

    private void setUpInjection() {
        ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
    }

    /**
     * On first use the map is added hidden, so showFragment can then reveal it through the usual
     * hide/show path. The location button margin is set only at that time.
     */
    private void setUpMap() {
        if (offrieMapFragment == null) {
            offrieMapFragment = OffrieMapFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.fragments_container_bottom_navigation_view, offrieMapFragment, MAP_FRAGMENT_TAG)
                    .hide(offrieMapFragment)
                    .commit();
            setUpMyLocationButton();
        }
        try {
            showFragment(offrieMapFragment);
            presenter.prefetchMapPinIcons();
            myLocationButton.setVisibility(View.VISIBLE);
        } catch (IllegalStateException exception) {
            Timber.e(exception, "There was a problem building map fragment");
        }
    }

    private void setUpMyLocationButton() {
        // The cast assumes the location button's parent is a CoordinatorLayout. For a bottom bar
        // 56 px tall, the bottom margin becomes 106 px.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) myLocationButton.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // needed to set the button higher than the bottom navigation view
        params.setMargins(0, 0, 0, bottomNavigation.getHeight() + 50);
        myLocationButton.setLayoutParams(params);
    }

    private void setUpNavigationDrawer() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, the drawer toggle and the profile menu are never set up.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        initializeProfileMenu();
    }

    private void setUpNavigationViewIcon() {
        // Posting delays the icon change until after onCreate finishes, so it replaces the icon
        // the drawer toggle applied in syncState.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                Drawable navigationBarMenuItem = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_navigation_button, null);
                toolbar.setNavigationIcon(navigationBarMenuItem);
            }
        });
    }

    private void setUpNotifiedLocation(Intent intent) {
        // Missing extras read as 0, so the notified location falls back to 0,0 with a radius of 0
        // meters.
        double locationToNotifyLatitude = intent.getDoubleExtra("LOCATION_TO_NOTIFY_LATITUDE_PARAMETER", 0);
        double locationToNotifyLongitude = intent.getDoubleExtra("LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER", 0);
        double locationToNotifyRadius = intent.getDoubleExtra("LOCATION_TO_NOTIFY_RADIUS_PARAMETER", 0);
        notifiedLocation = new LocationToNotifyRemote();
        notifiedLocation.setLocation(new PlaceRemote(locationToNotifyLatitude, locationToNotifyLongitude));
        notifiedLocation.setNotificationTriggerRadiusInMeters(locationToNotifyRadius);
    }

    private void setUpSavedDealsFragment() {
        if (savedDealsListFragment == null) {
            savedDealsListFragment = SavedDealsListFragment.newInstance();
        }
        toolbarSavedDealsName.setVisibility(View.VISIBLE);
        showFragment(savedDealsListFragment);
    }

    private void showBottomNavigation() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    /**
     * The deals container id matches none of the isIn* checks, so the bottom bar stays hidden
     * while the list is open and back press closes the list first.
     */
    private void showDealsListFragment() {
        currentFragmentId = R.id.deals_list_container;
        dealsListContainer.setVisibility(View.VISIBLE);
        hideBottomNavigation();
    }

    /**
     * The outgoing fragment's onStop and the incoming fragment's onResume are called directly.
     * Hidden fragments get no lifecycle calls of their own, so this is how they learn that a tab
     * switch happened.
     */
    private void showFragment(Fragment fragmentToShow) {
        hideAllFragments();
        currentFragment.onStop();
        fragmentManager.beginTransaction()
                .hide(currentFragment)
                .show(fragmentToShow)
                .commit();
        currentFragment = fragmentToShow;
        currentFragment.onResume();
    }

    private void showLoadingIndicator() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showNotificationDetailIfNeeded(Intent intent) {
        if (intent == null) {
            return;
        }

        String message = intent.getStringExtra("NOTIFICATION_TEXT_PARAMETER");
        String title = intent.getStringExtra("NOTIFICATION_TITLE_PARAMETER");
        boolean isNotificationByLocation = intent.getBooleanExtra("IS_NOTIFICATION_BY_LOCATION_PARAMETER", false);
        String notificationType = intent.getStringExtra("NOTIFICATION_TYPE_PARAMETER");
        // A missing type id reads as -1 and is passed on as the string "-1".
        String notificationTypeId = String.valueOf(intent.getIntExtra("NOTIFICATION_TYPE_ID_PARAMETER", -1));

        // The notified location is recorded even when the message is missing and no dialog is
        // shown.
        if (isNotificationByLocation) {
            setUpNotifiedLocation(intent);
        }

        if (message != null) {
            NotificationContentDialogFragment notificationContentDialogFragment =
                    NotificationContentDialogFragment.newInstance(title, message, notificationType, notificationTypeId, isNotificationByLocation);
            notificationContentDialogFragment
                    .show(getSupportFragmentManager(), NOTIFICATION_DIALOG_TAG);
        }
    }

    @OnClick(R.id.check_box_list_mode)
    void changeListMode() {
        // HomeFragment presumably reacts to this bus event; the activity itself keeps no list-mode
        // state.
        StationBus.getBus().post(new MerchantsListEvent(MerchantsListEvent.Option.CHANGE_LIST_MODE));
    }

    private void showSearchViewWithAnimation() {
        // Toggles the search bar. Hiding it also clears the search and posts UPDATE_LIST so the
        // list shows all merchants again.
        if (searchLayout.getVisibility() == View.INVISIBLE || searchLayout.getVisibility() == View.GONE) {
            YoYo.with(Techniques.FadeIn).duration(200).playOn(searchLayout);
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            YoYo.with(Techniques.FadeOut).duration(200).playOn(searchLayout);
            searchLayout.setVisibility(View.INVISIBLE);
            mapSearchBarBehavior.clearSearch();
            StationBus.getBus().post(new MerchantsListEvent(MerchantsListEvent.Option.UPDATE_LIST));
        }
    }

    private void startLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Runs before showSearchViewWithAnimation, so INVISIBLE means the bar is about to appear. For
     * a 120 px bar, the container moves down 120 px and gains 120 px of bottom padding, which
     * keeps its lower content inside the screen.
     */
    private void translateFragmentsContainerBelowOfSearchView() {
        if (searchLayout.getVisibility() == View.INVISIBLE) {
            fragmentsContainer.setTranslationY(searchLayout.getHeight());
            fragmentsContainer.setPadding(0, 0, 0, searchLayout.getHeight());
        } else {
            fragmentsContainer.setTranslationY(0);
            fragmentsContainer.setPadding(0, 0, 0, 0);
        }
    }

    private void updateNavigationDrawer() {
        if (lateralNavigationFragment != null) {
            lateralNavigationFragment.updateView();
        }
    }

    /**
     * Closes overlays and the search. When the presenter has no bounds, it waits up to
     * LOCATION_RETRIEVAL_TIMEOUT_IN_SECONDS for the next location on the main thread, and its
     * subscriber only logs errors. Otherwise the location counts as fetched.
     */
    @Override
    public void agreementNotificationReceived(String merchantOwnerId) {
        mapModeToggle.setVisibility(View.VISIBLE);
        hideDealDetails();
        hideBottomSheets();

        if (mapSearchBarBehavior != null) {
            mapSearchBarBehavior.clearSearchBar();
        }

        if (presenter.getDealsLoadBounds(offrieMapFragment) == null) {
            presenter.getNextLocationAsObservable()
                    .timeout(LOCATION_RETRIEVAL_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS,
                            Observable.error(new LocationFetchTimeOutException()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<Location>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Timber.e(e);
                        }

                        @Override
                        public void onNext(Location location) {
                            super.onNext(location);
                            onCompleted();
                        }
                    });
        } else {
            locationAlreadyFetched = true;
        }
    }

    @Override
    public boolean areMultipleDealsShown() {
        return ! (branchDealsList == null) && branchDealsList.isVisible();
    }

    /**
     * The previous receiver is unregistered before the new one is stored, so at most one tick
     * receiver is registered at a time. ACTION_TIME_TICK arrives once a minute and can only be
     * received by a receiver registered in code.
     */
    @Override
    public void attachTimeChangedBroadcastReceiver(BroadcastReceiver timeTickBroadcastReceiver) {
        detachTimeChangedBroadcastReceiver(this.timeChangedBroadcastReceiver);
        this.timeChangedBroadcastReceiver = timeTickBroadcastReceiver;
        registerReceiver(this.timeChangedBroadcastReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void authStateChanged() {
        if (!isInMapView()) {
            loadListMode();
        }
        updateNavigationDrawer();
    }

    @Override
    public void clusterClicked() {
        hideBottomSheets();
    }

    @Override
    public void dealDetailsLoaded() {
        itemDetailContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void dealNotificationReceived(String dealKey) {
        hideBottomSheets();
        buildDealDetailFragment(dealKey, null);
    }

    @Override
    public void dealsListItemClicked(String dealKey) {
        buildDealDetailFragment(dealKey, null);
    }

    @Override
    public void detachTimeChangedBroadcastReceiver(BroadcastReceiver timeChangedBroadcastReceiver) {
        // Unregisters any receiver passed in, but clears the stored field only when that receiver
        // is the one this activity keeps.
        if (timeChangedBroadcastReceiver != null) {
            unregisterReceiver(timeChangedBroadcastReceiver);
            if (timeChangedBroadcastReceiver == this.timeChangedBroadcastReceiver) {
                this.timeChangedBroadcastReceiver = null;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is given to the search bar behavior. Every event still continues
        // through the normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mapSearchBarBehavior.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void errorLoadingDeals() {
        hideLoadingIndicator();
    }

    @Override
    public LatLng fetchLastUserLocation() {
        return presenter.fetchLastUserLocation();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public LatLngBounds getBounds() {
        // Passes null instead of the map whenever the map is not the shown fragment, so the
        // presenter works out bounds without the map camera.
        OffrieMapFragment shownMapFragment = (currentFragment != offrieMapFragment) ? null : offrieMapFragment;
        return presenter.getDealsLoadBounds(shownMapFragment);
    }

    @Override
    public List<Category> getFilterCategories() {
        return filterCategories;
    }

    @Override
    public NetworkUtils.Status getLastInternetConnectionStatus() {
        return presenter.getLastInternetConnectionStatus();
    }

    @Override
    public LatLngBounds getSearchBounds() {
        // Passes no map fragment, so search bounds do not depend on the map camera.
        return presenter.getBoundsForSearch(null);
    }

    @Override
    public void hideDealDetails() {
        itemDetailContainer.setVisibility(View.GONE);
        detachTimeChangedBroadcastReceiver(timeChangedBroadcastReceiver);
        removeFragment(getSupportFragmentManager().findFragmentByTag("DEAL_DETAILS_FRAGMENT_TAG"));
        // The bar comes back on the four tabs and before any tab has been picked, when the id is
        // 0. It stays hidden while a merchant's deals list is open.
        if (isInMapView() || isInFavoritesView() || isInMerchantList() || currentFragmentId == 0) {
            showBottomNavigation();
        }
        // Reloads the saved deals when returning to the favorites tab, so changes made in the
        // detail screen appear.
        if (isInFavoritesView() && savedDealsListFragment != null) {
            savedDealsListFragment.loadSavedDeals();
        }
    }

    @Override
    public void hideDealsListFragment() {
        // Needs both homeFragment and dealsListFragment set. currentFragmentId goes back to the
        // selected tab, undoing showDealsListFragment.
        homeFragment.setUpPresenter();
        dealsListFragment.stopCardViewPeriodicUpdate();
        dealsListContainer.setVisibility(View.GONE);
        showBottomNavigation();
        currentFragmentId = bottomNavigation.getSelectedItemId();
    }

    public void hideFiltersFragment() {
        filterContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Calls customProgressBar, which onCreate creates; hideLoadingIndicator hides the separate
     * progressBar view instead.
     */
    @Override
    public void hideProgressBar() {
        customProgressBar.hide();
    }

    @Override
    public boolean isInDealDetail() {
        return itemDetailContainer.getVisibility() == View.VISIBLE;
    }

    public boolean isInFiltersView() {
        return currentFragmentId == R.id.filters_action;
    }

    @Override
    public boolean isSearchActive() {
        // Both the visible search bar and an active search in the behavior are required. A null
        // behavior, which happens after onDestroy, counts as inactive.
        return searchLayout.isShown() &&
                (mapSearchBarBehavior != null && mapSearchBarBehavior.isSearchActive());
    }

    @Override
    public void keyboardKeyClicked(String input) {
        // On the visible home list, each key filters merchants. Otherwise, with a map present, the
        // camera moves only when the search bounds differ from the current camera bounds.
        if (homeFragment != null && homeFragment.isVisible()) {
            homeFragment.filterMerchantsByQuery(input);
        } else if (offrieMapFragment != null) {
            LatLngBounds newBounds = presenter.getBoundsForSearch(offrieMapFragment);
            if (!newBounds.equals(offrieMapFragment.getCurrentCameraBounds())) {
                changeMapBounds(presenter.getBoundsForSearch(offrieMapFragment));
            }
        }
    }

    @Override
    public void locationUpdated(LatLng location) {
        if (offrieMapFragment != null) {
            offrieMapFragment.showMyLocationInMap(location, getActivityContext());
        }
        // Only the first location loads deals in the area. Later updates just move the my-location
        // marker.
        if (!locationAlreadyFetched) {
            loadDealsInArea();
            locationAlreadyFetched = true;
        }
    }

    @Override
    public void mapClicked() {
        hideBottomSheets();
    }

    @Override
    public void mapMoved() {
        dismissMapNoDealsAvailableMessage();
        hideBottomSheets();
    }

    /**
     * The permission prompt happens only if the stored flag still allows it.
     */
    @Override
    public void mapReady() {
        enableMyLocation();
    }

    /**
     * Unlike merchantsListItemClicked, this uses fragmentManager directly and opens the list for a
     * merchant id taken from a notification.
     */
    @Override
    public void merchantIdNotificationReceived(int merchantId) {
        dealsListFragment = DealsListFragment.newInstance(merchantId);
        fragmentManager.beginTransaction()
                .replace(R.id.deals_list_container, (DealsListFragment) dealsListFragment)
                .commit();
        showDealsListFragment();
        analyticsLogger.logAnalyticsEvent("Category Merchant by notification",
                "Load Data", "Merchant loaded");
    }

    @Override
    public void merchantsListItemClicked(Merchant merchant, int merchantPosition) {
        setUpDealsListFragment(merchant, merchantPosition);
        showDealsListFragment();
        analyticsLogger.logAnalyticsEvent("Category Merchants",
                "Load Data", "Merchant loaded");
    }

    @Override
    public void multipleDealsItemClicked(Deal deal, String branchId) {
        hideBottomSheets();
        buildDealDetailFragment(deal.getKey(), branchId);
    }

    @Override
    public void notificationDialogDismissed() {
        // Clicking the map tab goes through the navigation listener, which creates the map
        // fragment when needed, before the notified location is handed over. Clearing the field
        // means it is applied only once.
        if (notifiedLocation != null) {
            bottomNavigation.getBottomNavigationItemView(MAP_BUTTON_INDEX_BOTTOM_NAV_VIEW).performClick();
            offrieMapFragment.setNotifiedLocation(notifiedLocation);
            notifiedLocation = null;
        }
    }

    /**
     * CHECK_SETTINGS_REQUEST comes back from requireUserPermissions. Location updates restart and
     * availability is rechecked whatever resultCode is. Any other result is forwarded to every
     * fragment, but only when it carries data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.CHECK_SETTINGS_REQUEST) {
            presenter.startLocationUpdates();
            presenter.checkIfLocationIsAvailableOnApp();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (data != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any of the four tabs brings the bottom bar back before the overlay checks below.
        if (isInMapView() || isInFavoritesView() || isInMerchantList() || isInFiltersView()) {
            showBottomNavigation();
        }
        // Back closes the highest layer first: the drawer, then the deal detail, then the cluster
        // bottom sheet, then a merchant's deals list. Map, favorites and filters then return to
        // home, and only home falls through to the default behavior.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START, true);
        } else if (isInDealDetail()){
            hideDealDetails();
            if (isInFavoritesView()) {
                showBottomNavigation();
            }
        } else if (branchDealsList != null && branchDealsList.isVisible()) {
            hideBottomSheets();
        } else if (dealsListContainer.getVisibility() == View.VISIBLE) {
            hideDealsListFragment();
        } else if (isInMapView() || isInFavoritesView() || isInFiltersView()) {
            goToHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        boolean shouldAskLocationPermission = getShouldAskLocationPermissionPreference();
        presenter.setUpLocation();
        // The prompt is shown only when neither fine nor coarse location is granted and the flag
        // still allows a prompt. Otherwise the map, if present, shows the last known location.
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && shouldAskLocationPermission) {
            setAskLocationPermissionPreference(false);
            // request permission
            PermissionUtils.requestPermission(this, Constants.LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.permission_rationale_location));
        } else {
            if (offrieMapFragment != null) {
                offrieMapFragment.showMyLocationInMap(presenter.fetchLastUserLocation(),
                        getActivityContext());
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.d("GoogleApiClient connection failed.");
        Timber.d("Connection result: %s", connectionResult);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        String causeDescription;
        // Each cause is logged only. The client is not reconnected here.
        switch (cause) {
            case CAUSE_SERVICE_DISCONNECTED:
                causeDescription = "GoogleApiClient connection suspended. Cause: CAUSE_SERVICE_DISCONNECTED";
                break;
            case CAUSE_NETWORK_LOST:
                causeDescription = "GoogleApiClient connection suspended. Cause: CAUSE_NETWORK_LOST";
                break;
            default:
                causeDescription = "GoogleApiClient connection suspended. Cause: UNKNOWN";
        }
        Timber.d(causeDescription);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before use, injection comes before the store is read,
        // the client is built before the presenter that takes it, and the presenter exists before
        // the search behavior and location calls. Fragments are added before the bottom bar
        // listener can show them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setUpInjection();
        setUpNavigationViewIcon();
        locationAlreadyFetched = false;
        setUpNavigationDrawer();
        initFacebook();
        firebaseUserActions.setAuthListener(this);
        buildGoogleApiClient();
        LocationRequest locationRequest = LocationRequest.create();
        presenter = new MainPresenter(this, googleApiClient, locationRequest);
        setUpBottomSheet();
        // Resets the flag on every creation, so each new activity instance may show the location
        // prompt once.
        setAskLocationPermissionPreference(true);
        initializeMapSearchBehavior();
        firstTimeLocationRetrievalSubscriber = new FirstTimeLocationRetrievalSubscriber();
        customProgressBar = new CustomProgressBar(drawerLayout);
        showNotificationDetailIfNeeded(getIntent());
        presenter.checkIfLocationIsAvailableOnApp();
        saveCurrentLocation();
        setUpFragments();
        setUpBottomNavigation();
        userLoggedWithRegisterView = sharedPreferencesStore.fetchBoolean("USER_LOGGED_WITH_REGISTER_VIEW",
                false);
        // A user coming from the register view sees preferences. Everyone else may be shown the
        // tour.
        if (userLoggedWithRegisterView) {
            openPreferencesActivity();
        } else {
            presenter.showTourIfNecessary();
        }
    }

    @Override
    public void onDealsListCreated() {
        // Waits for a layout pass in which the list container is taller than 50 px. The listener
        // then removes itself, hides the loader and shows the cluster deals sheet once.
        final LinearLayout listContainer = findViewById(R.id.list_container);
        listContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (listContainer.getMeasuredHeight() > 50 && listContainer.getViewTreeObserver().isAlive()) {
                                    listContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    hideLoadingIndicator();
                                    branchDealsList.show();
                                }
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        hideLoadingIndicator();

        // The search behavior is destroyed only when the activity is not being recreated for a
        // configuration change.
        if (!isChangingConfigurations()) {
            mapSearchBarBehavior.destroy();
            mapSearchBarBehavior = null;
        }

        // Unsubscribes the first-location subscriber if it is still active, then drops the tick
        // receiver and the bus registration before the presenter is destroyed.
        if (firstTimeLocationRetrievalSubscriber != null && !firstTimeLocationRetrievalSubscriber.isUnsubscribed()) {
            firstTimeLocationRetrievalSubscriber.unsubscribe();
        }

        detachTimeChangedBroadcastReceiver(timeChangedBroadcastReceiver);
        if (eventBusRegistered) {
            StationBus.getBus().unregister(this);
            eventBusRegistered = false;
        }

        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapIdle() {
        loadDealsInArea();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNotificationDetailIfNeeded(intent);
    }

    @Override
    protected void onPause() {
        // Location fences are regenerated whenever the screen leaves the foreground, and again in
        // onResume.
        presenter.generateLocationsToNotifyFences();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every fragment receives the result first, so fragments that requested their own
        // permissions still get it.
        List<Fragment> allFragmentsInScreen = getSupportFragmentManager().getFragments();
        if (allFragmentsInScreen != null) {
            for (Fragment fragment : allFragmentsInScreen) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        switch (requestCode) {
            case Constants.LOCATION_PERMISSION_REQUEST_CODE:
                // Enable the my location layer if the permission has been granted.
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    saveCurrentLocation();
                    presenter.startLocationUpdates();
                    setMyLocationInMap();
                    enableMyLocation();
                    presenter.checkIfLocationIsAvailableOnApp();
                }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the view to the presenter, which a detached presenter would otherwise lack
        // after the activity returns.
        presenter.setView(this);
        saveCurrentLocation();
        presenter.generateLocationsToNotifyFences();

        // Both the stored flag and the field are cleared first, so the jump to home happens only
        // on the first resume after the register-view login.
        if (userLoggedWithRegisterView) {
            sharedPreferencesStore.putBoolean("USER_LOGGED_WITH_REGISTER_VIEW", false);
            userLoggedWithRegisterView = false;
            goToHome();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.hideLoadingIndicator();
        // Clearing after super drops the saved fragment state, so a recreated activity builds its
        // fragments anew in onCreate instead of restoring them.
        outState.clear();
    }

    /**
     * Local data is cleared and all providers are signed out, then LoginActivity replaces this
     * activity.
     */
    public void onSignOutInteraction() {
        this.clearAll();
        this.startLoginActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client connects on every start and disconnects in onStop, while onConnected sets up
        // location.
        googleApiClient.connect();
        logActiveScreen();
        presenter.startListeningForInternetState();
        presenter.onStart();
        Timber.i("Device token");
        deviceInformationRegistering.registerDevice();
        // Runs on each start, and the handled-params check keeps one link from opening the same
        // deal twice.
        initDealDetailsDeepLink();
        if (!eventBusRegistered) {
            StationBus.getBus().register(this);
            eventBusRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        // Location updates are stopped only while the client is still connected, before it
        // disconnects.
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        googleApiClient.disconnect();
        drawerLayout.closeDrawer(Gravity.START);
        presenter.stopListeningForInternetState();
        presenter.onStop();
        super.onStop();
    }

    @Subscribe
    public void receiveMessage(SignOutEvent event){
        onSignOutInteraction();
    }

    @Override
    public void relevantUserTranslationDetected(Location requestedLocation) {
        // With a map, the camera animates to default bounds around the mapped location. Without
        // one and outside the map tab, only the loader appears.
        if (offrieMapFragment != null) {
            offrieMapFragment.animateCameraToDefaultBounds(locationMapper.map(requestedLocation));
        } else if (!isInMapView()) {
            showLoadingIndicator();
        }
    }

    /**
     * CHECK_SETTINGS_REQUEST is handled in onActivityResult.
     */
    @Override
    public void requireUserPermissions(Status status) throws IntentSender.SendIntentException {
        status.startResolutionForResult(this, Constants.CHECK_SETTINGS_REQUEST);
    }

    @Override
    public void searchBarClicked() {
        hideBottomSheets();
    }

    @Override
    public void searchCleared() {
        // Acts only on the visible home list, rebuilding its adapter and resetting the toolbar and
        // search state.
        if (homeFragment != null && homeFragment.isVisible()) {
            homeFragment.setUpAdapter();
            restartComponentsToInitialState();
        }
    }

    @OnClick(R.id.my_location)
    void setMyLocationInMap() {
        if (offrieMapFragment != null) {
            offrieMapFragment.setMyLocationInMap(getActivityContext());
        }
    }

    /**
     * setUpMap guarantees offrieMapFragment is non-null before the camera is moved to the notified
     * location.
     */
    void setUpMapFragment() {
        setUpMap();
        loadDealsInArea();
        offrieMapFragment.animateCameraToNotifiedLocation();
        presenter.logCurrentScreenOnAnalytics("Screen Map");
    }

    @OnClick(R.id.ic_search_toolbar)
    void setUpSearchView() {
        setSearchLayoutTitle();
        translateFragmentsContainerBelowOfSearchView();
        showSearchViewWithAnimation();
    }

    @Override
    public void showAlertForNonAvailableLocationOnApp() {
        MessageDialogFragmentBuilder dialogBuilder = new MessageDialogFragmentBuilder();
        dialogBuilder.setMessage(R.string.app_only_available_on_message);
        MessageDialogFragment dialogFragment = dialogBuilder.build();
        // The dialog cannot be dismissed with back or an outside tap.
        dialogFragment.setCancelable(false);
        ActivityUtils.showDialog(dialogFragment, getSupportFragmentManager(), NOT_AVAILABLE_ON_LOCATION_DIALOG_TAG);
    }

    @Override
    public void showDealDetail(PromoMarker promoMarker) {
        hideBottomSheets();
        buildDealDetailFragment(promoMarker.getDealId(), promoMarker.getBranchId());
    }

    @Override
    public void showDealsList(Cluster<PromoMarker> cluster) {
        // Each cluster click builds a new representation from the cluster's markers. It is shown
        // later, in onDealsListCreated, once its list has been laid out.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        branchDealsList = new MultipleDealsRepresentation(R.id.deals_list, (List) cluster.getItems(), this);
    }

    @Override
    public void showProfileActivity() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public void showProgressBar() {
        customProgressBar.show();
    }

    @Override
    public void showTourPreferences() {
        openPreferencesActivity();
    }

    @Override
    public void startLocationUpdates() {
        presenter.startLocationUpdates();
    }

    @Override
    public void stopLocationUpdates() {
        presenter.stopLocationUpdates();
    }

    @OnClick(R.id.list_toggle)
    void toggleToListDisplayMode() {
        listViewModeToggle.setVisibility(View.GONE);
        mapModeToggle.setVisibility(View.VISIBLE);
        hideBottomSheets();
        loadListMode();
        presenter.logCurrentScreenOnAnalytics("Screen List");
    }

    @Override
    public void updateMerchantData(Merchant merchant, int merchantPosition) {
        homeFragment.updateMerchantData(merchant, merchantPosition);
    }

    @Override
    public void updateMerchantFavoriteState(int merchantId, boolean favorite) {
        if (dealsListFragment != null) {
            dealsListFragment.updateMerchantFavoriteState(merchantId, favorite);
        }
    }

    /**
     * Tracks the first location request. On error, nothing happens once a location is already
     * known. If the presenter has bounds anyway, the error is treated as success through
     * onNext(null). Otherwise only the loader is hidden.
     */
    private class FirstTimeLocationRetrievalSubscriber extends DefaultSubscriber<Location> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (locationAlreadyFetched) {
                return;
            }
            if (presenter.getDealsLoadBounds(offrieMapFragment) != null) {
                onNext(null);
            } else {
                hideLoadingIndicator();
            }
        }

        @Override
        public void onNext(Location location) {
            super.onNext(location);
            // Marks the first location as obtained, so locationUpdated and later errors skip the
            // first-load path.
            locationAlreadyFetched = true;
        }
    }

    private class UserAgreementsUpdatedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on its first broadcast, so preferences open only
            // once per registration.
            unregisterReceiver(this);
            openPreferencesActivity();
        }
    }
}
