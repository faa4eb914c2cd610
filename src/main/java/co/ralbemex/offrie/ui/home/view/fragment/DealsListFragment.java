/*
 * Shows one merchant's deals in a collapsing-header list and keeps that list current. It starts
 * either from a Merchant passed in the arguments or, when only an id is given, asks the home
 * presenter to load the merchant and rebuilds itself once merchantWithDealsLoaded returns it. When
 * a merchant is present, setUpFragment fills the header, builds the adapter over the deals list
 * and starts a one-minute timer that drops expired deals. Deal and merchant favorite taps change
 * local state first and then hand the change to a presenter. The host activity, held as callback
 * between onAttach and onDetach, receives merchant updates, deal clicks and back presses.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.event_bus.DealsListEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.home.view.adapter.DealsListAdapter;
import co.ralbemex.offrie.ui.listmode.ListModeContract;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DealsListFragment extends Fragment implements HomeContract.View, DealsList {

    private static final byte REMOVED_DEAL_INDEX = -1;
    /**
     * Argument keys: MERCHANT_CLICKED holds the whole Merchant, MERCHANT_POSITION its index in the
     * home list, and MERCHANT_ID the id used when no Merchant object is passed.
     */
    private static final String MERCHANT_POSITION = "MERCHANT_POSITION";
    private static final String MERCHANT_ID = "MERCHANT_ID";
    private static final String MERCHANT_CLICKED = "MERCHANT_CLICKED";

    @BindView(R.id.header_merchant_image)
    ImageView merchantImage;

    /**
     * Order matters: index 0 is the toolbar label and index 1 the header image label, and
     * setUpAppBarLayout picks between them by index.
     */
    @BindViews({R.id.toolbar_category_name, R.id.image_category_name})
    List<TextView> categoryLabels;

    @BindView(R.id.app_bar_layout)
    RelativeLayout appBarLayout;

    @BindView(R.id.deals_collapsing_toolbar)
    CollapsingToolbarLayout dealsCollapsingToolbar;

    @BindView(R.id.favorite_merchant_button)
    AppCompatCheckBox favoriteMerchantIcon;

    @BindView(R.id.deal_recycler_view)
    RecyclerView dealRecyclerView;

    @BindView(R.id.deal_swipe_refresh_layout)
    SwipeRefreshLayout dealSwipeRefreshLayout;

    @BindView(R.id.favorite_merchant_button_container)
    FrameLayout favoriteMerchantIconContainer;

    @BindView(R.id.list_appbar)
    AppBarLayout listBarLayout;

    @BindView(R.id.toolbar_merchant_name)
    TextView merchantNameTextView;

    @BindView(R.id.icon_toolbar)
    AppCompatImageView offrieIconToolbar;

    @BindView(R.id.regular_deals_message_no_connection)
    TextView networkErrorMessage;

    @BindView(R.id.error_message)
    TextView noResultMessage;

    @BindView(R.id.error_message_container)
    LinearLayout noSearchResultLayout;

    protected DealsListAdapter dealListAdapter;
    /**
     * Removals from this list are reported to the adapter by index through notifyItemRemoved.
     */
    protected List<Deal> deals;
    protected Context context;
    DealDetailContract.Presenter dealsPresenter;
    HomeContract.Presenter merchantsPresenter;
    AnalyticsLogger analyticsLogger;
    private Merchant merchant;
    protected DealsListInteractionListener callback;
    /**
     * Position of the merchant in the home list, or -1 when opened by id; only values above -1 are
     * sent back to the host through updateMerchantData.
     */
    private int merchantIndex;
    private String categoryName;
    /**
     * Index of the deal last tapped; the favorite bus event toggles the deal at this index.
     */
    private int currentDealIndex;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the thread that builds the fragment, so timer ticks posted to it run there instead
     * of on the Timer thread.
     */
    private final Handler handler = new Handler();

    ListModeContract.Presenter dealListPresenter;

    /**
     * Used when the merchant is already loaded and has a home list position; initProperties reads
     * both values back.
     */
    public static DealsListFragment newInstance(final Merchant merchant,
        final int position) {
        final DealsListFragment dealsListFragment = new DealsListFragment();
        final Bundle argumentsBundle = new Bundle();
        argumentsBundle.putSerializable(MERCHANT_CLICKED, merchant);
        argumentsBundle.putInt(MERCHANT_POSITION, position);
        dealsListFragment.setArguments(argumentsBundle);
        return dealsListFragment;
    }

    /**
     * Wraps the id in a one-element string array for the presenter, for example 42 becomes {"42"}.
     */
    private String[] mapperIdToArray(final int merchantId) {
        String merchantIdString = "" + merchantId;
        String[] idArray = new String[1];
        idArray[0] = merchantIdString;
        return idArray;
    }

    /**
     * Used when only the id is known; setUpFragment then finds no MERCHANT_CLICKED argument and
     * loads the merchant first.
     */
    public static DealsListFragment newInstance(final int merchantId) {
        final DealsListFragment dealsListFragment = new DealsListFragment();
        final Bundle argumentsBundle = new Bundle();
        argumentsBundle.putSerializable(MERCHANT_ID, merchantId);
        dealsListFragment.setArguments(argumentsBundle);
        return dealsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, because setUpFragment calls
        // merchantsPresenter.setView straight away.
        setUpInjection();
        setUpStationBus();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
        final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_deals_by_merchant_list,
            container,
            false);
        ButterKnife.bind(this, rootView);
        setUpFragment();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so bus events stop reaching this fragment once it
        // is destroyed.
        StationBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host makes attaching fail with
        // IllegalArgumentException.
        if (context instanceof DealsListInteractionListener) {
            callback = (DealsListInteractionListener) context;
        } else {
            throw new IllegalArgumentException(context.toString() + " must implement DealsListInteractionListener");
        }
    }

    private void logAnalyticsEvent(String contentSubCategory) {
        analyticsLogger.logAnalyticsEvent("Category Deals", "Press Button", contentSubCategory);
    }

    @Subscribe
    public void receiveMessage(final DealsListEvent event) {
        if (event.getOption() == DealsListEvent.Option.CHANGE_FAVORITE_DEAL_STATE) {
            updateStateCurrentDeal();
        }
    }

    /**
     * Flips the favorite flag of the deal last tapped and redraws that row; it relies on
     * currentDealIndex set in the DEAL_CLICKED case.
     */
    protected void updateStateCurrentDeal() {
        Deal deal = deals.get(currentDealIndex);
        deal.setIsFavoriteDeal(!deal.isFavoriteDeal());
        dealListAdapter.notifyItemChanged(currentDealIndex);
    }

    @Override
    public void setUpFragment() {
        setUpPresenter();//set presenter view
        // check whether a merchant was passed as an argument or was already loaded
        boolean isArgumentMerchantNull = getArguments().getSerializable(MERCHANT_CLICKED) == null;
        // Example: after newInstance(id) the first call finds neither an argument merchant nor a
        // loaded one, sets merchantIndex to -1 and loads by id; merchantWithDealsLoaded then sets
        // merchant and calls this again, which now takes the else branch.
        boolean thereIsNoMerchant = (isArgumentMerchantNull && merchant == null);
        if (thereIsNoMerchant) {
            merchantIndex = -1;// no position in the home list for this merchant
            int merchantId = getArguments().getInt(MERCHANT_ID);
            reloadMerchantData(merchantId);
        } else {
            // initProperties goes first because it sets context, merchant and deals, which the
            // view, adapter and network check all read.
            initProperties();
            setUpView();
            setUpAdapter();
            setUpAppBarLayout();
            setUpNoInternetMessage();
            verifyNetworkConnection();
        }
    }

    /**
     * Pushes the no-connection message down by the top bar height so it sits below the bar.
     */
    protected void setUpNoInternetMessage() {
        final CoordinatorLayout.LayoutParams params =
            new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int topMargin = (int) getResources().getDimension(R.dimen.fragment_top_bar_height);
        params.setMargins(0, topMargin, 0, 0);
        networkErrorMessage.setLayoutParams(params);
    }

    @Override
    public void setUpView() {
        setMerchantImage();
        setCategoryTitle();
        setMerchantTitle();
        setViewFavoriteMerchant();
        updateComponentsVisibility();
        setUpSwipeRefreshLayout();
        setUpCardViewPeriodicUpdate();
    }

    private void setMerchantTitle() {
        merchantNameTextView.setText(merchant.getName());
    }

    @Override
    public void updateComponentsVisibility() {
        offrieIconToolbar.setVisibility(View.GONE);
        merchantNameTextView.setVisibility(View.VISIBLE);
        favoriteMerchantIconContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Runs setUpPeriodicUpdate at once and then every 60 seconds (60 * 1000 ms). The earlier timer
     * is cancelled first because setUpView runs again after every reload, which would otherwise
     * leave several timers running.
     */
    protected void setUpCardViewPeriodicUpdate() {
        final Runnable Update = this::setUpPeriodicUpdate;
        int taskInterval = 60;
        int delay = 0;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            public void run() {
                // TimerTask runs on the Timer's own thread, so the list update is posted to
                // handler rather than done here.
                handler.post(Update);
            }
        };
        timer.schedule(timerTask, delay, taskInterval * 1000);
    }

    private void setUpSwipeRefreshLayout() {
        // Pull to refresh reloads by the current merchant's id; the spinner stops either in
        // setUpAdapter after a successful load or in failedToReadData.
        dealSwipeRefreshLayout.setOnRefreshListener(this::reloadMerchantData);
    }

    private void setViewFavoriteMerchant() {
        favoriteMerchantIcon.setChecked(merchant.isFavorite());
    }

    private void setCategoryTitle() {
        for (TextView categoryTextView : categoryLabels) {
            categoryTextView.setText(categoryName);
        }
    }

    /**
     * An empty logo URL falls back to the bundled default image.
     */
    private void setMerchantImage() {
        final String logoUrl = merchant.getLogo();
        (logoUrl.isEmpty() ?
            Picasso.get().load(R.drawable.image_deal_default) :
            Picasso.get().load(logoUrl)).into(merchantImage);
    }

    /**
     * Builds a new adapter over the current deals each time setup runs, and stops the refresh
     * spinner since a rebuilt list ends a pull to refresh.
     */
    @Override
    public void setUpAdapter() {
        dealListAdapter = new DealsListAdapter(context, deals);
        dealListAdapter.setCallback((clicked, deal, index) -> {
            switch (clicked) {
                case DEAL_CLICKED:
                    // Stored so a later CHANGE_FAVORITE_DEAL_STATE event toggles this same deal.
                    currentDealIndex = index;
                    callback.dealsListItemClicked(deal.getKey());
                    break;
                case SHARE_DEAL_CLICKED:
                    logAnalyticsEvent("Button share deal pressed");
                    dealsPresenter.showShareDealDialog(getActivity(), deal, merchant.getName());
                    break;
                case FAVORITE_DEAL_CLICKED:
                    // The label is picked before the flag flips: a deal that is not yet favorite
                    // logs Saved deal pressed, then becomes favorite, and the presenter is asked
                    // to create it along with the index and this fragment.
                    String functionCalled = !deal.isFavoriteDeal() ? "Saved deal pressed" : "Unsaved deal pressed";
                    logAnalyticsEvent(functionCalled);
                    deal.setIsFavoriteDeal(!deal.isFavoriteDeal());
                    dealListPresenter.createOrDeleteFavoriteDeal(deal.getKey(),
                        deal.isFavoriteDeal(),
                        index,
                        DealsListFragment.this);
                    break;
            }
        });
        dealRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dealRecyclerView.setNestedScrollingEnabled(false);
        dealRecyclerView.setAdapter(dealListAdapter);

        dealSwipeRefreshLayout.setRefreshing(false);
    }

    private void setUpAppBarLayout() {
        dealsCollapsingToolbar.setScrimAnimationDuration(100);
        // isVisible is true only when the bar is fully collapsed: with a scroll range of 300, an
        // offset of -300 gives 300 - 300 = 0. BooleanUtils.toInteger maps true to 1 and false to
        // 0, so when collapsed label 1 hides and label 0 shows, and the reverse while expanded.
        listBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            boolean isVisible =
                (Math.abs(offset) - appBarLayout.getTotalScrollRange() == 0);
            categoryLabels.get(org.apache.commons.lang3.BooleanUtils.toInteger(isVisible)).
                setVisibility(View.GONE);
            categoryLabels.get(org.apache.commons.lang3.BooleanUtils.toInteger(!isVisible)).
                setVisibility(View.VISIBLE);
        });
    }

    private void setUpPresenter() {
        merchantsPresenter.setView(this);
    }

    private void setUpStationBus() {
        StationBus.getBus().register(this);
    }

    /**
     * Only stops the host's progress bar; this fragment's list is not touched.
     */
    @Override
    public void merchantsWithDealsLoaded(final List<Merchant> merchantsTemp) {
        // stop previous progress bar
        callback.hideProgressBar();
    }

    /**
     * Replaces merchant and deals with the loaded data, reports the merchant to the host when it
     * has a home position, drops expired deals and then reruns setUpFragment, which now finds a
     * merchant and builds the view.
     */
    @Override
    public void merchantWithDealsLoaded(final Merchant merchantTemp) {
        // refresh the merchant with the loaded one
        this.merchant = merchantTemp;
        // set the deals with the new information
        deals = merchantTemp.getDeals();
        // With no deals the previous categoryName is kept.
        if (!deals.isEmpty()) {
            // get the category from the first deal
            Category category = deals.get(0).getCategories().values().iterator().next();
            categoryName = category.getName();
        }
        if (merchantIndex > -1) {
            // updates the value
            sendMerchantToHomeFragment();
        }
        // drop the deals that are no longer available
        removeExpiredDeals();
        // adds the rest of the components (category, image, title, etc)
        setUpFragment();
    }

    /**
     * Shows the network error and stops the swipe spinner, leaving the current list as it is.
     */
    @Override
    public void failedToReadData() {
        noInternetConnectionDetected();
        dealSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void errorCountryNotAvailable() {
        throw new UnsupportedOperationException();
    }

    /**
     * Stops the ticks started by setUpCardViewPeriodicUpdate and purges cancelled tasks from the
     * timer.
     */
    @Override
    public void stopCardViewPeriodicUpdate() {
        timerTask.cancel();
        timer.cancel();
        timer.purge();
    }

    /**
     * Reads merchant, position and deals from the arguments only on the first pass; once merchant
     * is set, by an earlier pass or by merchantWithDealsLoaded, those fields are kept as they are.
     */
    @Override
    public void initProperties() {
        context = getContext();
        // check if this fragment was created when merchant class was already created.
        boolean isMerchantAlreadyCreated = merchant != null;
        if (!isMerchantAlreadyCreated) {
            merchant = (Merchant) getArguments().getSerializable(MERCHANT_CLICKED);
            merchantIndex = getArguments().getInt(MERCHANT_POSITION);
            deals = merchant.getDeals();
            if (deals.size() != 0) {
                // The category name comes from the first category of the first deal; an empty list
                // leaves it unset.
                Category category = deals.get(0).getCategories().values().iterator().next();
                categoryName = category.getName();
            }
        }
    }

    protected void setUpInjection() {
        OffrieApplication application = (OffrieApplication) getActivity().getApplication();
        application.getApplicationComponent().inject(this);
    }

    private void noInternetConnectionDetected() {
        networkErrorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the no-connection message from the current network state, on each setup and
     * each pull to refresh.
     */
    protected void verifyNetworkConnection() {
        if (!NetworkUtils.isConnectedToANetwork(context)) {
            noInternetConnectionDetected();
        } else {
            hideNoInternetConnectionDetected();
        }
    }

    private void hideNoInternetConnectionDetected() {
        networkErrorMessage.setVisibility(View.GONE);
    }

    /**
     * -1 means nothing to remove. The adapter is notified only if it exists, since
     * removeExpiredDeals can run while the merchant is still loading and no adapter has been built
     * yet.
     */
    protected void removeCurrentDealFromRecyclerView(final int dealIndex) {
        if (dealIndex > -1) {
            deals.remove(dealIndex);
            if (dealListAdapter != null) {
                dealListAdapter.notifyItemRemoved(dealIndex);
            }
        }
    }

    protected void setDeals(final List<Deal> deals) {
        this.deals = deals;
    }

    /**
     * Drops expired deals, then redraws every remaining row from 0 to deals.size().
     */
    private void setUpPeriodicUpdate() {
        removeExpiredDeals();
        dealListAdapter.notifyItemRangeChanged(0, deals.size());
    }

    /**
     * Walks backwards so removing index i never shifts the indices still to visit: with [a, b, c]
     * and b expired, i = 2 keeps c, i = 1 removes b, and i = 0 still points at a. A deal with 0 or
     * fewer minutes left counts as expired.
     */
    private void removeExpiredDeals() {
        for (int i = deals.size() - 1; i >= 0; i--) {
            if (deals.get(i).getMinutesLeftOfAvailability() <= 0) {
                removeCurrentDealFromRecyclerView(i);
                // Once the list is empty, the list area is swapped for the no-results message.
                if (deals.isEmpty()) {
                    showNoDataLoadedMessage();
                }
            }
        }
        if (merchant != null && merchantIndex > -1) {
            sendMerchantToHomeFragment();
        }
    }

    /**
     * The null check covers calls after onDetach has cleared callback, such as a timer tick.
     */
    private void sendMerchantToHomeFragment() {
        if (callback != null) {
            callback.updateMerchantData(merchant, merchantIndex);
        }
    }

    protected void hideNoDataLoadedMessage() {
        noSearchResultLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the app bar and the list together so only the no-results message remains.
     */
    protected void showNoDataLoadedMessage() {
        listBarLayout.setVisibility(View.GONE);
        dealSwipeRefreshLayout.setVisibility(View.GONE);
        noSearchResultLayout.setVisibility(View.VISIBLE);
        noResultMessage.setText(R.string.no_result_for_deals);
    }

    public void reloadAdapter(final int dealIndex) {
        dealListAdapter.notifyItemChanged(dealIndex);
    }

    /**
     * A tap on the container does not toggle the checkbox, so it is flipped here by hand and then
     * saved through the same path as a direct tap.
     */
    @OnClick(R.id.favorite_merchant_button_container)
    public void favoriteMerchantButtonContainerClicked() {
        favoriteMerchantIcon.setChecked(!favoriteMerchantIcon.isChecked());
        setFavoriteMerchant();
    }

    /**
     * On a direct tap the checkbox has already toggled itself, so its checked state is the new
     * value; the merchant is updated locally before the presenter saves it.
     */
    @OnClick(R.id.favorite_merchant_button)
    public void setFavoriteMerchant() {
        final boolean isFavorite = favoriteMerchantIcon.isChecked();
        merchant.setFavorite(isFavorite);
        merchantsPresenter.createOrDeleteFavoriteMerchant(
            mapperIdToArray(merchant.getId()), isFavorite);
    }

    /**
     * Applies a favorite change only when it concerns the merchant on screen; changes for other
     * ids are ignored.
     */
    @Override
    public void updateMerchantFavoriteState(int merchantId, boolean isFavorite) {
        if (merchant != null && (merchantId == merchant.getId())) {
            merchant.setFavorite(isFavorite);
            favoriteMerchantIcon.setChecked(isFavorite);
        }
    }

    @OnClick(R.id.back)
    public void goBack() {
        callback.hideDealsListFragment();
    }

    private void reloadMerchantData(int merchantId) {
        merchantsPresenter.loadMerchant(merchantId, false);
    }

    /**
     * Reloads by the shown merchant's id and rechecks the network, so the error message matches
     * the current connection.
     */
    private void reloadMerchantData() {
        merchantsPresenter.loadMerchant(merchant.getId(), false);
        verifyNetworkConnection();
    }

    /*
     * Callbacks from this fragment to its host
    */
    public interface DealsListInteractionListener {

        /**
         * Called only for a merchant with a home list position, that is an index above -1.
         */
        void updateMerchantData(Merchant mMerchant, int mMerchantIndex);

        void dealsListItemClicked(final String dealKey);

        void hideDealsListFragment();

        void hideProgressBar();
    }

}
