/*
 * Shows merchants with deals in a list or grid RecyclerView and implements the presenter's view
 * contract. Loads go through the presenter, using map bounds from the hosting activity, which must
 * implement HomeInteractionListener. Results arrive in merchantsWithDealsLoaded, which rebuilds
 * the adapter. On resume it reloads if FiltersFragment set filtersChanged, or otherwise loads the
 * local list when the presenter has data; both are skipped while the host is in deal detail. From
 * onStart until onDetach it listens on the Otto bus for MerchantsListEvent messages that switch
 * layout mode, refresh the adapter, toggle the no-result message or sync favourite flags.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.event_bus.MerchantsListEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.listmode.view.MerchantAdapter;
import co.ralbemex.offrie.utils.NetworkUtils;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLngBounds;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends Fragment implements HomeContract.View {

    /**
     * The position scrolled to in onStop.
     */
    private static final byte FIRST_ELEMENT_INDEX = 0;
    private static final String GRID_MODE = "GRID_MODE";
    /**
     * Static so FiltersFragment can set it without a reference to this fragment; onResume clears
     * it after starting a reload.
     */
    public static boolean filtersChanged;

    /**
     * indexOf returns -1 for an absent element, so any index above this value is a real position.
     */
    private static final byte NOT_FOUND_MERCHANT_INDEX = -1;
    private Context context;

    /**
     * Guards against registering twice. onStart can run several times, but unregistering happens
     * only in onDetach.
     */
    private boolean eventBusRegistered;

    /**
     * Passed to every presenter load; setUpFragment resets it to false.
     */
    boolean filterByUser;

    /**
     * Starts from the GRID_MODE argument and is flipped by each CHANGE_LIST_MODE event.
     */
    private boolean gridMode;

    @BindView(R.id.invalid_country_message)
    LinearLayout invalidCountryMessage;

    private HomeInteractionListener listener;

    private MerchantAdapter merchantAdapter;

    @BindView(R.id.merchant_recycler_view)
    RecyclerView merchantRecyclerView;

    @BindView(R.id.merchant_swipe_refresh_layout)
    SwipeRefreshLayout merchantSwipeRefreshLayout;

    /**
     * The last list from the presenter, handed to the adapter and changed in place by
     * updateMerchantData. It is null until the first load, so callers check it first.
     */
    private List<Merchant> merchantsWithDeals;

    @BindView(R.id.no_internet_connection_detected_messages_layout)
    LinearLayout noSearchResult;

    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    HomeContract.Presenter presenter;
    @Inject
    SharedPreferencesStore sharedPreferencesStore;
    @BindView(R.id.no_connection_detected_message)
    TextView regularDealsNoConnectionMessage;

    /**
     * Flips the mode, then rebuilds or updates the adapter and layout manager for it.
     */
    private void changeListMode() {
        gridMode = !gridMode;
        setUpAdapter();
    }

    @Override
    public void errorCountryNotAvailable() {
        // Replaces the list with the country message and stops both the host's progress bar and
        // the swipe indicator.
        invalidCountryMessage.setVisibility(View.VISIBLE);
        merchantRecyclerView.setVisibility(View.GONE);

        hideProgressBar();
        merchantSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void failedToReadData() {
        hideProgressBar();
        merchantSwipeRefreshLayout.setRefreshing(false);

        // The no-connection message appears only when there is no network; other failures just
        // stop the indicators.
        if (!NetworkUtils.isConnectedToANetwork(context)) {
            noInternetConnectionDetected();
        }
    }

    /**
     * Does nothing until the first load has created an adapter.
     */
    public void filterMerchantsByQuery(@NonNull final String query) {
        if (merchantAdapter != null) {
            merchantAdapter.getFilter().filter(query);
        }
    }

    private void hideNoInternetConnectionDetected() {
        regularDealsNoConnectionMessage.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        if (listener != null) {
            listener.hideProgressBar();
        }
    }

    /**
     * Returns false once the listener has been cleared in onDetach.
     */
    public boolean isSearchActive() {
        return listener != null && listener.isSearchActive();
    }

    private void loadLocalMerchantsList() {
        // Only asks for the local list when the presenter already holds data; it assumes the
        // listener is attached.
        if (!presenter.merchantsDataIsEmpty()) {
            hideNoInternetConnectionDetected();
            listener.showProgressBar();
            presenter.loadLocalMerchantsList(listener.getBounds(), filterByUser);
        }
    }

    public void loadMerchantsList() {
        hideNoInternetConnectionDetected();
        // During a swipe refresh the layout's own indicator is showing, so the host's progress bar
        // is not shown as well.
        if (!merchantSwipeRefreshLayout.isRefreshing()) {
            listener.showProgressBar();
        }
        presenter.loadMerchantsList(listener.getBounds(), filterByUser);
    }

    @Override
    public void merchantWithDealsLoaded(final Merchant merchant) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void merchantsWithDealsLoaded(final List<Merchant> merchantWithDeal) {
        // Undoes the state set by errorCountryNotAvailable before showing the new list.
        invalidCountryMessage.setVisibility(View.GONE);
        merchantRecyclerView.setVisibility(View.VISIBLE);

        merchantsWithDeals = merchantWithDeal;
        setUpAdapter();
    }

    private void logActiveScreen() {
        analyticsLogger.logActiveScreen("Screen list merchants");
    }

    public static HomeFragment newInstance(final boolean gridMode) {
        final HomeFragment newFragment = new HomeFragment();
        final Bundle args = new Bundle();
        // The mode is kept in the arguments Bundle, which setUpFragment and setUpPresenter read
        // back.
        args.putBoolean(GRID_MODE, gridMode);
        newFragment.setArguments(args);

        return newFragment;
    }

    private void noInternetConnectionDetected() {
        regularDealsNoConnectionMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host activity must implement HomeInteractionListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof HomeInteractionListener) {
            listener = (HomeInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HomeInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpInjection();
        // Logging comes after injection because analyticsLogger is an injected field.
        logActiveScreen();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchants_list, container, false);
        ButterKnife.bind(this, view);
        setUpFragment();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The bus is unregistered here rather than in onStop, so events are still received while
        // the fragment is stopped.
        listener = null;
        if (eventBusRegistered) {
            StationBus.getBus().unregister(this);
            eventBusRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Assumes the listener is attached. While the host is in deal detail, neither load runs.
        if (!listener.isInDealDetail()) {
            if (filtersChanged) {
                loadMerchantsList();
                // Cleared after the reload starts, so the next resume takes the local-list path
                // unless filters are saved again.
                filtersChanged = false;
            } else {
                loadLocalMerchantsList();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!eventBusRegistered) {
            StationBus.getBus().register(this);
            eventBusRegistered = true;
        }
        // Sets the no-result text on every start.
        setUpNoResultMessage();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the scroll so the list is at the top when the fragment is next shown.
        scrollRecyclerViewToTop();
    }

    @Subscribe
    public void receiveMessage(@NonNull final MerchantsListEvent message) {
        setUpMessageEventBus(message.getOption(), message.getMerchants());
    }

    private void scrollRecyclerViewToTop() {
        merchantRecyclerView.scrollToPosition(FIRST_ELEMENT_INDEX);
    }

    private void searchResultState(final boolean hideResult) {
        // Passing true makes noSearchResult visible; passing false hides it.
        noSearchResult.setVisibility(hideResult ? View.VISIBLE : View.GONE);
    }

    private void setUpFragment() {
        context = getContext();
        // This fragment's first load runs at the end of setUpFragment, after the presenter and
        // swipe listener are set up.
        gridMode = getArguments().getBoolean(GRID_MODE);
        filterByUser = false;
        setUpPresenter();
        setUpSwipeRefreshLayout();
        loadMerchantsList();
    }

    private void setUpInjection() {
        ((OffrieApplication) getActivity().getApplication())
                .getApplicationComponent()
                .inject(this);
    }

    /**
     * The merchants list is used only by RELOAD_FAVORITE_MERCHANTS_STATE; other options ignore it.
     */
    private void setUpMessageEventBus(final MerchantsListEvent.Option option, final List<Merchant> merchants) {
        switch (option) {
            case CHANGE_LIST_MODE:
                changeListMode();
                break;
            case UPDATE_LIST:
                setUpAdapter();
                break;
            case NO_SEARCH_RESULT:
                searchResultState(true);
                break;
            case SEARCH_RESULT:
                searchResultState(false);
                break;
            case RELOAD_FAVORITE_MERCHANTS_STATE:
                updateFavoriteMerchantsState(merchants);
                break;
            default:
                break;
        }
    }

    private void setUpNoResultMessage() {
        // Reuses the error_message view inside the no-result layout with the no-result text.
        TextView noDealsMessage = noSearchResult.findViewById(R.id.error_message);
        noDealsMessage.setText(getString(R.string.no_result_message));
    }

    public void setUpPresenter() {
        presenter.setView(this);
        gridMode = getArguments().getBoolean(GRID_MODE);
    }

    private void setUpSwipeRefreshLayout() {
        merchantSwipeRefreshLayout.setOnRefreshListener(this::loadMerchantsList);
    }

    /**
     * The position must be a valid index into merchantsWithDeals. Only the favourite flag is
     * copied onto the local instance, which updateMerchantData then pushes to the adapter.
     */
    private void updateFavoriteMerchantState(@NonNull final Merchant merchant,
                                             @IntRange(from = 0, to = Integer.MAX_VALUE) int position) {
        Merchant currentMerchant = merchantsWithDeals.get(position);
        currentMerchant.setFavorite(merchant.isFavorite());

        updateMerchantData(currentMerchant, position);
    }

    private void updateFavoriteMerchantsState(final List<Merchant> merchants) {
        if (merchants != null && merchantsWithDeals != null) {
            for (Merchant merchant : merchants) {
                // indexOf matches using Merchant.equals. For example, an event merchant equal to
                // the one at index 4 updates position 4, while one with no match returns -1 and is
                // skipped.
                int indexOfFavoriteMerchant = merchantsWithDeals.indexOf(merchant);
                if (indexOfFavoriteMerchant > NOT_FOUND_MERCHANT_INDEX) {
                    updateFavoriteMerchantState(merchant, indexOfFavoriteMerchant);
                }
            }
        }
    }

    public void setUpAdapter() {
        // Nothing happens until the first list has loaded.
        if (merchantsWithDeals != null) {
            // During a search the existing adapter is kept and only its mode changes, so its
            // filtered state stays. If none exists yet, a new one is created.
            if (isSearchActive() && merchantAdapter != null) {
                updateRecyclerViewListMode();
            } else {
                merchantAdapter = new MerchantAdapter(context, gridMode, merchantsWithDeals, isSearchActive());
            }
            // The click callback is set on both paths, so a reused adapter also forwards clicks to
            // the host.
            merchantAdapter.setCallback((merchant, position) ->
                    listener.merchantsListItemClicked(merchant, position));

            // Grid mode uses 2 columns on small displays and 3 otherwise.
            int numberOfColumns = Utils.displaySizeSmall(context) ? 2 : 3;
            final RecyclerView.LayoutManager layoutManager = gridMode ?
                    new GridLayoutManager(context, numberOfColumns) :
                    new LinearLayoutManager(context);
            merchantRecyclerView.setLayoutManager(layoutManager);
            merchantRecyclerView.setAdapter(merchantAdapter);

            // Both loading indicators stop once the list is shown.
            merchantSwipeRefreshLayout.setRefreshing(false);
            hideProgressBar();
        }
    }

    public void updateMerchantData(@NonNull final Merchant merchant,
                                   @IntRange(from = 0, to = Integer.MAX_VALUE) int merchantCardIndex) {
        if (merchantsWithDeals != null && merchantAdapter != null) {
            // A merchant with no deals is removed and the adapter is told which row went away;
            // otherwise the row is replaced and notified with the merchant as payload.
            if (merchant.getDeals().isEmpty()) {
                merchantsWithDeals.remove(merchantCardIndex);
                merchantAdapter.notifyItemRemoved(merchantCardIndex);
            } else {
                merchantsWithDeals.set(merchantCardIndex, merchant);
                merchantAdapter.notifyItemChanged(merchantCardIndex, merchant);
            }
        }
    }

    private void updateRecyclerViewListMode() {
        merchantAdapter.setGridMode(gridMode);
    }

    /**
     * Contract the host activity must fulfil. getBounds may return null, and that value is passed
     * straight to the presenter.
     */
    public interface HomeInteractionListener {

        @Nullable
        LatLngBounds getBounds();

        void hideProgressBar();

        boolean isInDealDetail();

        boolean isSearchActive();

        void merchantsListItemClicked(@NonNull Merchant merchant,
                                      @IntRange(from = 0, to = Integer.MAX_VALUE) int position);

        void showProgressBar();
    }
}
