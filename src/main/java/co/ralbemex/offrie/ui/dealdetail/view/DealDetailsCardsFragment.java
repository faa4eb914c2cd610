/*
 * Shows one deal's detail screen. The injected deal presenter loads the merchant with that deal,
 * and the screen is then filled from the first deal the presenter returns: headline, validity,
 * days, discount, reviews, agreements and one branch office. Setup runs onAttach (the host must
 * implement DealDetailsInteractionListener), then onCreate (injection), then onCreateView (view
 * binding, presenter setup and the load request). The presenter then answers with
 * merchantWithSingleDealLoaded or errorLoadingSingleDeal. The deal, merchant, agreements and the
 * chosen office's phone and coordinates are kept in fields and shared by the call, navigate,
 * share, favorite and review handlers. The host supplies the last user location, closes the screen
 * and registers the minute-tick receiver that refreshes the time-left label.
 */
package co.ralbemex.offrie.ui.dealdetail.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.DealReview;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.event_bus.DealsListEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.dealdetail.DealDetailUtils;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.officelist.view.OfficesListActivity;
import co.ralbemex.offrie.utils.AnalyticsUtils;
import co.ralbemex.offrie.utils.Constants;
import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.JsonHelper;
import co.ralbemex.offrie.utils.LocationFencesUtils;
import co.ralbemex.offrie.utils.PermissionUtils;
import co.ralbemex.offrie.utils.Utils;
import co.ralbemex.offrie.utils.ValidationUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DealDetailsCardsFragment extends Fragment implements DealDetailContract.View{
    /**
     * Argument keys read in setUpProperties; a deal id is always stored by newInstance, while the
     * office id is stored only by the two-argument variant.
     */
    private static final String DEAL_KEY = "DEAL_KEY";
    private static final String BRANCH_OFFICE_ID_KEY = "BRANCH_OFFICE_ID_KEY";
    /**
     * Extra keys put on intents started from here (offices list and review screen), public so
     * those screens can read them.
     */
    public static final String OFFICES_KEY = "OFFICES_KEY";
    public static final String LAST_LOCATION_KEY = "LAST_LOCATION_KEY";
    public static final String DEAL_ID_KEY = "DEAL_ID_KEY";
    /**
     * Number of reviews shown while the review list is collapsed, and the count above which the
     * "more reviews" toggle appears.
     */
    private static final int DEAL_REVIEW_MIN_LIMIT = 3;
    /**
     * Line count that long texts collapse to; texts measuring more lines get a "see more" toggle.
     */
    private static final int LINES_SHORTENED_TEXT = 2;
    /**
     * Agreement icon size in dp; updateAgreementSection converts both values to pixels before
     * loading.
     */
    private static final int AGREEMENT_ICON_HEIGHT_IN_DP = 30;
    private static final int AGREEMENT_ICON_WIDTH_IN_DP = 44;
    /**
     * Runtime permission needed by ACTION_CALL in makeCallToClosestBranchOffice.
     */
    private static final String MAKE_CALL_PERMISSION = android.Manifest.permission.CALL_PHONE;
    @Inject
    SharedPreferences preferences;
    @BindView(R.id.list_images)
    AppCompatImageView listImages;
    @BindView(R.id.down_arrow_list_images)
    AppCompatImageView downArrowListImages;
    @BindView(R.id.headline)
    TextView headline;
    @BindView(R.id.discount_value)
    TextView discountValue;
    @BindView(R.id.discount_percentage)
    TextView discountPercentage;
    @BindView(R.id.vigency_detail)
    TextView vigencyDetail;
    @BindView(R.id.additional_detail)
    TextView additionalDetail;
    @BindView(R.id.see_more_additional_info)
    TextView seeMoreAdditionalInfo;
    @BindView(R.id.description_detail)
    TextView descriptionDetail;
    @BindView(R.id.see_more_description)
    TextView seeMoreDescription;
    @BindView(R.id.deal_merchant_address)
    TextView dealMerchantAddress;
    @BindView(R.id.schedule)
    TextView schedule;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.days_apply_detail)
    TextView daysApplyDetail;
    @BindView(R.id.inner_progress_bar)
    View progressBar;
    @BindView(R.id.more_places_layout)
    View morePlacesLayout;
    @BindView(R.id.time_left_layout)
    LinearLayout timeLeftLayout;
    @BindView(R.id.additional_layout)
    RelativeLayout additionalLayout;
    @BindView(R.id.description_layout)
    RelativeLayout descriptionLayout;
    @BindView(R.id.schedule_layout)
    RelativeLayout scheduleLayout;
    @BindView(R.id.days_apply_layout)
    RelativeLayout daysApplyLayout;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.more_reviews)
    TextView moreReviews;
    @BindView(R.id.merchant_name)
    TextView merchantNameTextView;
    @BindView(R.id.no_internet_big_message)
    View noInternetBigMessage;
    @BindView(R.id.main_container)
    View mainContainer;
    @BindView(R.id.favorite_deal_button)
    CheckBox favoriteDealButton;
    @BindView(R.id.favorite_merchant_icon)
    AppCompatCheckBox favoriteMerchantIcon;
    @BindView(R.id.reviews_recyclerview)
    RecyclerView reviewsRecyclerView;
    @BindView(R.id.deal_rating_average)
    TextView ratingAverage;
    @BindView(R.id.reviews_container)
    RelativeLayout reviewsContainerRelativeLayout;
    @BindView(R.id.toolbar_image)
    AppCompatImageView offrieIconToolbar;
    @BindView(R.id.list_images_container)
    LinearLayout listImagesContainer;
    @BindView(R.id.favorite_merchant_icon_container)
    FrameLayout favoriteMerchantIconContainer;

    @Inject
    AnalyticsLogger analyticsLogger;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DealDetailContract.Presenter dealsPresenter;
    @Inject
    HomeContract.Presenter merchantsPresenter;

    /**
     * Taken from getContext in setUpProperties, so it stays null until setUpFragment runs from
     * onCreateView.
     */
    private Context context;
    private String dealId;
    /**
     * Office whose data is shown; comes from the arguments or, when absent, is set to the office
     * nearest the user in updateDealDetail.
     */
    private String branchOfficeId;
    private Deal deal;
    /**
     * Coordinates of the shown office, set by updateBranchOffice and read by the navigate button.
     */
    private double branchOfficeLatitude;
    private double branchOfficeLongitude;
    /**
     * Number dialed by the call button; first set from the first office in
     * merchantWithSingleDealLoaded, then overwritten by updateBranchOffice, even with null.
     */
    private String closestBranchOfficePhone;
    /**
     * Recreated empty in updateDealDetail before updateAgreementView adds to it, so a repeated
     * load does not accumulate agreements.
     */
    private List<Agreement> agreements;
    private Merchant merchant;

    private DealDetailsInteractionListener interactionListener;

    public DealDetailsCardsFragment() {}

    /**
     * Inserts at index 0 so the newest review comes first and falls inside the collapsed first
     * DEAL_REVIEW_MIN_LIMIT entries; it changes the deal's own list, so the deal must already be
     * loaded.
     */
    private void addNewDealReview(DealReview dealReview) {
        deal.getDealReviews().add(0, dealReview);
    }

    /**
     * A discount value of 20 gives "20%".
     */
    private String buildPercentageText (Deal deal)
    {
        return deal.getDiscountValue() + "%";
    }

    /**
     * Treated as granted below Android M, where CALL_PHONE is granted at install, and while
     * context is still null; otherwise the result of ActivityCompat decides.
     */
    private boolean hasMakeCallPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context == null
                || ActivityCompat.checkSelfPermission(context, MAKE_CALL_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    private void hideLoadingIndicator() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Width and height are in pixels; errorResourceId is the drawable shown when the url fails to
     * load.
     */
    private void loadImage(String url, ImageView imageView, int width, int height, int errorResourceId) {
        imageLoader.addContext(getActivity())
                .addUrl(url)
                .addWidthInPx(width)
                .addHeightInPx(height)
                .addImageView(imageView)
                .addErrorImageResourceId(errorResourceId)
                .loadImage();
    }

    private void loadMerchantWithDealDetail() {
        dealsPresenter.loadMerchantWithDealDetail(dealId);
    }

    /**
     * Sends one screen analytics event and two presenter logs; deal.getKey() must be a numeric
     * string or Integer.parseInt throws NumberFormatException.
     */
    private void logAnalyticsEvent(Deal deal) {
        analyticsLogger.logAnalyticsEvent("Category Deals", "Load Data", "Deal Detail Loaded", deal.getKey());

        // The same branchOfficeId fills both office positions of the event.
        UserEventRemote userEventToFirebase = AnalyticsUtils.buildUserEventInMap("view_detail_content", dealId, branchOfficeId, branchOfficeId);
        dealsPresenter.logDealViewEvent(Integer.parseInt(deal.getKey()));
        dealsPresenter.logUserEventOnFirebase(userEventToFirebase);
    }

    /**
     * Same logging pattern for the navigate button; both branchOfficeId and dealId must parse as
     * integers.
     */
    private void logUserNavigationEvent() {
        analyticsLogger.logAnalyticsEvent("Category Deals", "Press Button", "Deal Open Navigation Button");

        UserEventRemote userEventToFirebase = AnalyticsUtils.buildUserEventInMap("navigate_to_office", dealId, branchOfficeId, branchOfficeId);
        dealsPresenter.logUserEventOnFirebase(userEventToFirebase);

        dealsPresenter.logIntentVisitEvent(Integer.parseInt(branchOfficeId), Integer.parseInt(dealId));
    }

    private void makeCallToClosestBranchOffice() {
        // Dials directly rather than opening the dialer, which is why buttonCallClicked checks
        // CALL_PHONE first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + closestBranchOfficePhone));
        startActivity(intent);
    }

    /**
     * Creates the screen for a deal without a fixed office; updateDealDetail then picks the office
     * closest to the user.
     */
    public static DealDetailsCardsFragment newInstance (String dealId) {
        DealDetailsCardsFragment fragment = new DealDetailsCardsFragment();
        Bundle args = new Bundle();
        args.putString(DEAL_KEY, dealId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Pins the displayed office to the given key, which updateDealDetail looks up in the deal's
     * branch office map.
     */
    public static DealDetailsCardsFragment newInstance(String dealId, String branchOffice) {
        DealDetailsCardsFragment fragment = new DealDetailsCardsFragment();
        Bundle args = new Bundle();
        args.putString(DEAL_KEY, dealId);
        args.putString(BRANCH_OFFICE_ID_KEY, branchOffice);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Posts on the shared event bus so a deals list can refresh favorite state; it is sent before
     * the presenter request.
     */
    private void sendFavoriteEventToDealsList() {
        StationBus.getBus().post(new DealsListEvent(DealsListEvent.Option.CHANGE_FAVORITE_DEAL_STATE));
    }

    /**
     * Joins the localized day names with dashes, so two days give "name1-name2": each name is
     * followed by "-" and the final dash is then deleted. An empty list yields empty text with the
     * row still shown; only a null list hides the row.
     */
    private void setDaysOfAvailability(Deal deal) {
        if (deal.getDaysOfAvailability() != null) {
            StringBuilder daysApply = new StringBuilder();

            for (String day : deal.getDaysOfAvailability()) {
                daysApply.append(getString(DealDetailUtils.getScheduleNameResourceId(day)));
                daysApply.append("-");
            }
            if (daysApply.length() > 0) {
                daysApply.deleteCharAt(daysApply.length() - 1);
            }
            daysApplyDetail.setText(daysApply);
        } else {
            daysApplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rounds to one decimal, so 4.333 shows as "4.3".
     */
    private void setDealRatingAverageOnView(Float rating) {
        String ratingAverageFormatted = String.valueOf(Utils.formatFloatToNdecimals(rating,1));
        ratingAverage.setText(ratingAverageFormatted);
    }

    /**
     * "COUPON" shows the coupon label; any other type falls back to the points label.
     */
    private void setDiscountTypeText(String discountType) {
        if (discountType.equals("COUPON")) {
            discountPercentage.setText(context.getString(R.string.coupon));

        } else {
            discountPercentage.setText(context.getString(R.string.points));
        }
    }

    /**
     * A non-zero discount value shows as a percentage; a null or zero value shows the discount
     * type label instead.
     */
    private void setDiscountViewContent(Deal deal) {
        Integer dealDiscountValue = deal.getDiscountValue();
        if (dealDiscountValue != null && dealDiscountValue != 0) {
            discountPercentage.setText(buildPercentageText(deal));
        } else {
            setDiscountTypeText(deal.getDiscountType());
        }
    }

    private void setMerchantTitle() {
        merchantNameTextView.setText(merchant.getName());
    }

    /**
     * Adds one popup entry per agreement name, anchored to the agreement icon; it is wired up only
     * when there are two or more agreements.
     */
    private void setUpAndShowPopupMenuMultipleAgreements() {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(context, listImages);

        for (Agreement agreement : agreements) {
            popup.getMenu().add(agreement.getName());
        }
        // Each clicked item gets an empty collapsible action view whose expand listener refuses
        // both expanding and collapsing, and the handler returns false so the click is not
        // consumed here.
        popup.setOnMenuItemClickListener(item -> {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            item.setActionView(new View(context));
            item.setOnActionExpandListener(new ActionExpandListenerWithoutCollapse());
            return false;
        });

        popup.show();//showing popup menu
    }

    /**
     * Builds a receiver that redraws the time-left label on ACTION_TIME_TICK, which the system
     * sends each minute; ticks are ignored until a deal is loaded. The host registers it, and
     * since onResume calls this, each resume hands the host a new receiver.
     */
    private void setUpDealTimeLeftRefresh() {
        BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (deal != null && action != null && action.equals(Intent.ACTION_TIME_TICK)) {
                    updateDealTimeLeftView();
                }
            }
        };

        interactionListener.attachTimeChangedBroadcastReceiver(timeChangedReceiver);
    }

    /**
     * An empty text hides its whole section. Layout listeners are added to both texts regardless,
     * so the "see more" toggles and the two-line collapse are decided after the first layout pass,
     * when line counts are known.
     */
    private void setUpDescriptions() {
        if (!ValidationUtils.isStringEmpty(deal.getAdditionalInformation())) {
            additionalDetail.setText(deal.getAdditionalInformation());
        } else {
            additionalLayout.setVisibility(View.GONE);
        }
        if (!ValidationUtils.isStringEmpty(deal.getDescription())) {
            descriptionDetail.setText(deal.getDescription());
        } else {
            descriptionLayout.setVisibility(View.GONE);
        }
        additionalDetail.getViewTreeObserver().addOnGlobalLayoutListener(new LongTextGlobalLayoutListener(additionalDetail, seeMoreAdditionalInfo));
        descriptionDetail.getViewTreeObserver().addOnGlobalLayoutListener(new LongTextGlobalLayoutListener(descriptionDetail, seeMoreDescription));

    }

    /**
     * Order matters: the presenter must hold this view before loading so its callbacks reach it,
     * and setUpProperties must read dealId before loadMerchantWithDealDetail sends it.
     */
    private void setUpFragment() {
        setUpPresenter();
        setUpProperties();
        loadMerchantWithDealDetail();
        showLoadingIndicator();
    }

    /**
     * Runs in onCreate, before onCreateView uses any injected member; the host's application
     * object must be an OffrieApplication or the cast throws.
     */
    private void setUpInjection() {
        OffrieApplication application = (OffrieApplication) getActivity().getApplication();
        application.getApplicationComponent().inject(this);
    }

    private void setUpPresenter() {
        dealsPresenter.setView(this);
        dealsPresenter.logScreen();
    }

    private void setUpProperties() {
        context = getContext();
        if (getArguments() != null) {
            dealId = getArguments().getString(DEAL_KEY);
            branchOfficeId = getArguments().getString(BRANCH_OFFICE_ID_KEY);
        }
        // Hands the deal id and the injected preferences to the location-fence utility; dealId is
        // null here when the fragment has no arguments.
        LocationFencesUtils.updateDealsForVisitIntention(preferences, dealId);
    }

    /**
     * Needs merchant to be set, since the title and the merchant heart read it; called only from
     * merchantWithSingleDealLoaded.
     */
    private void setUpView(Deal deal) {
        updateComponentsVisibility();
        setMerchantTitle();
        setViewFavoriteMerchant();
        updateDealDetail(deal);
    }

    private void setViewFavoriteMerchant() {
        favoriteMerchantIcon.setChecked(merchant.isFavorite());
    }

    private void showLoadingIndicator() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void showPermissionDeniedMessage() {
        Toast.makeText(context, getString(R.string.permission_denied_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the icon by agreement count. One agreement loads its own icon; several load a shared
     * icon and show a down arrow, and tapping opens the agreements popup; none shows the local
     * credit-card drawable. That drawable is also the error image for both loads.
     */
    private void updateAgreementSection() {
        int agreementsSize = agreements.size();
        if (agreementsSize == 1) {
            loadImage(agreements.get(0).getIconUrl(),
                    listImages,
                    Utils.dpToPx(context, AGREEMENT_ICON_WIDTH_IN_DP),
                    Utils.dpToPx(context, AGREEMENT_ICON_HEIGHT_IN_DP),
                    R.drawable.ic_credit_card);
        } else if (agreementsSize > 1) {
            loadImage("https://static.example/app/cards/pe/ic_multiples.png",
                    listImages,
                    Utils.dpToPx(context, AGREEMENT_ICON_WIDTH_IN_DP),
                    Utils.dpToPx(context, AGREEMENT_ICON_HEIGHT_IN_DP),
                    R.drawable.ic_credit_card);
            downArrowListImages.setVisibility(View.VISIBLE);
            listImagesContainer.setOnClickListener((v) -> {
                setUpAndShowPopupMenuMultipleAgreements();
            });
        } else {
            listImages.setImageResource(R.drawable.ic_credit_card);
        }

    }

    /**
     * Address and office name are joined by a space, so "A" and "B" give "A B"; a missing name
     * leaves a trailing space, and both missing give empty text.
     */
    private void updateBranchAddress(BranchOffice branchOffice) {
        StringBuilder branchOfficeAddress = new StringBuilder();
        if (!ValidationUtils.isStringEmpty(branchOffice.getAddress())) {
            branchOfficeAddress.append(branchOffice.getAddress()).append(" ");
        }
        if (!ValidationUtils.isStringEmpty(branchOffice.getName())) {
            branchOfficeAddress.append(branchOffice.getName());
        }
        dealMerchantAddress.setText(branchOfficeAddress.toString());
    }

    /**
     * Stores the deal and rebuilds each section from it; the office is resolved first because
     * updateBranchOffice, the call button and navigation depend on it.
     */
    private void updateDealDetail(Deal singleDeal) {
        deal = singleDeal;
        agreements = new LinkedList<>();
        // With no office from the arguments, the office nearest the host's last known location
        // becomes the shown one, and branchOfficeId keeps its key for later analytics.
        if (branchOfficeId == null) {
            LatLng lastUserLocation = interactionListener.fetchLastUserLocation();
            Map<String, BranchOffice> dealBranchOffices = deal.getBranchOffices();
            BranchOffice nearestBranchOffice = GeoUtils.findClosestBranchOffice(lastUserLocation,
                    dealBranchOffices);
            branchOfficeId = nearestBranchOffice.getKey();
        }

        // Builds the validity text from the two dates with the device locale, choosing between the
        // in-period and out-of-period strings.
        String vigencyText = DealDetailsFragmentHelper.updatePeriodOfValidity(deal.getInitiationDate(),
                deal.getExpirationDate(),
                context.getResources().getConfiguration().locale,
                context.getString(R.string.deal_out_period_of_validity),
                context.getString(R.string.deal_in_period_of_validity)
        );
        vigencyDetail.setText(vigencyText);
        setDaysOfAvailability(singleDeal);

        updateHeartFavoriteDeal();
        loadDealReviewData(DEAL_REVIEW_MIN_LIMIT);
        // Looks the office up by key in the deal's office map; the key comes from the arguments or
        // from the nearest-office search above.
        BranchOffice currentBranchOffice = deal.getBranchOffices().get(branchOfficeId);
        updateBranchOffice(currentBranchOffice);
        updateAgreementView(singleDeal.getAgreements());

        // A deal with at most one office has no other places to list.
        if (singleDeal.getBranchOffices().size() <= 1) {
            morePlacesLayout.setVisibility(View.GONE);
        }
        headline.setText(deal.getHeadline());
        setUpDescriptions();
        setDiscountViewContent(deal);
        // Hides the reviews toggle when all reviews already fit in the collapsed list;
        // loadDealReviewData shows it only when the count exceeds its limit.
        if (singleDeal.getDealReviews().size() <= DEAL_REVIEW_MIN_LIMIT) {
            moreReviews.setVisibility(View.GONE);
        }
        updateDealTimeLeftView();
    }

    /**
     * The label appears only within 7200 minutes (120 hours, five days) and uses the largest unit
     * with a positive count: days, else hours, else minutes. A deal reporting 0 days and 3 hours
     * shows the hours plural with 3. At zero or fewer minutes the screen closes through goBack and
     * the label is left unchanged.
     */
    private void updateDealTimeLeftView() {
        long minutesLeftOfAvailability = deal.getMinutesLeftOfAvailability();
        Resources res = context.getResources();
        // The time left is only shown during the last 7200 minutes of availability
        if (minutesLeftOfAvailability <= 7200L) {
            timeLeftLayout.setVisibility(View.VISIBLE);

            int daysLeft = deal.getDaysLeftOfAvailability().intValue();
            String daysLeftText;
            if (daysLeft > 0) {
                daysLeftText = res.getQuantityString(R.plurals.days_left, daysLeft, daysLeft);
            } else {
                int hoursLeft = deal.getHoursLeftOfAvailability().intValue();
                if (hoursLeft > 0) {
                    daysLeftText = res.getQuantityString(R.plurals.hours_left, hoursLeft, hoursLeft);
                } else {
                    if (minutesLeftOfAvailability > 0) {
                        daysLeftText = String.format(getString(R.string.minutes_left), minutesLeftOfAvailability);
                    } else {
                        goBack();
                        return;
                    }
                }
            }
            discountValue.setText(daysLeftText);
        } else {
            timeLeftLayout.setVisibility(View.GONE);
        }
    }

    private void updateHeartFavoriteDeal() {
        favoriteDealButton.setChecked(deal.isFavoriteDeal());
    }

    /**
     * Counterpart to favoriteDeal: re-enables the heart and flips it to the state the user chose;
     * until this runs the heart stays disabled and shows the old state.
     */
    public void activeFavoriteButton() {
        favoriteDealButton.setEnabled(true);
        favoriteDealButton.setChecked(!favoriteDealButton.isChecked());
    }

    /**
     * When permission is missing, the request goes through the host, which must be an
     * AppCompatActivity for the cast to succeed.
     */
    @OnClick(R.id.call_button)
    void buttonCallClicked() {
        if (!hasMakeCallPermission()) {
            // onRequestPermissionsResult retries the call once the permission is granted.
            PermissionUtils.requestPermission((AppCompatActivity) context, Constants.MAKE_CALL_REQUEST_CODE, MAKE_CALL_PERMISSION, getString(R.string.make_call_permission));
        } else {
            makeCallToClosestBranchOffice();
        }
    }

    /**
     * Swaps the content for the no-internet message. The host gets dealDetailsLoaded here as on
     * success, and the listener is null-checked because onDetach clears it.
     */
    @Override
    public void errorLoadingSingleDeal() {
        mainContainer.setVisibility(View.GONE);
        noInternetBigMessage.setVisibility(View.VISIBLE);
        if (interactionListener != null) {
            interactionListener.dealDetailsLoaded();
        }
    }

    /**
     * CompoundButton toggles itself before the click reaches here, so isChecked already holds the
     * requested state. The heart is then disabled and flipped back, and activeFavoriteButton later
     * restores the requested state.
     */
    @OnClick(R.id.favorite_deal_button)
    void favoriteDeal() {
        sendFavoriteEventToDealsList();
        boolean isFavorite = favoriteDealButton.isChecked();
        dealsPresenter.createOrDeleteFavoriteDeal(dealId, isFavorite);

        favoriteDealButton.setEnabled(false);
        favoriteDealButton.setChecked(!favoriteDealButton.isChecked());
    }

    /**
     * Tapping the container, unlike the icon itself, does not toggle the checkbox, so it is
     * flipped by hand before the shared handler reads it.
     */
    @OnClick(R.id.favorite_merchant_icon_container)
    public void favoriteMerchantButtonContainerClicked() {
        favoriteMerchantIcon.setChecked(!favoriteMerchantIcon.isChecked());
        setFavoriteMerchant();
    }

    /**
     * Also called when the deal's time runs out in updateDealTimeLeftView; the host decides how
     * the details are hidden.
     */
    @OnClick(R.id.back)
    void goBack() {
        interactionListener.hideDealDetails();
    }

    /**
     * Shows up to limit reviews and the average of all ratings. A count above limit shows the
     * "more" toggle; a count below it lowers limit so subList stays in range. With limit 3, five
     * reviews list the first 3 and two reviews list both. Ratings 4, 5 and 3 average 12/3 = 4.0.
     * With no reviews the whole container is hidden.
     */
    @Override
    public void loadDealReviewData(int limit) {
        List<DealReview> dealReviews = deal.getDealReviews();

        Float ratingAverage = 0f;
        int allDealReviewsCount = dealReviews.size();

        reviewsContainerRelativeLayout.setVisibility((allDealReviewsCount == 0) ? View.GONE : View.VISIBLE);
        for (DealReview dealReview : dealReviews) {
            ratingAverage += dealReview.getRating();
        }
        setDealRatingAverageOnView(ratingAverage/allDealReviewsCount);

        // A new layout manager and adapter are set on each call, replacing the previous list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

        reviewsRecyclerView.setLayoutManager(linearLayoutManager);

        if (allDealReviewsCount > limit) {
            moreReviews.setVisibility(View.VISIBLE);
        } else if (allDealReviewsCount < limit) {
            limit = allDealReviewsCount;
        }

        DealReviewAdapter adapter = new DealReviewAdapter(dealReviews.subList(0,limit));
        reviewsRecyclerView.setAdapter(adapter);
    }

    /**
     * Presenter callback after loading; only the merchant's first deal is shown.
     */
    @Override
    public void merchantWithSingleDealLoaded(Merchant merchant) {
        this.merchant = merchant;
        Deal deal = this.merchant.getDeals().get(0);

        Map<String, BranchOffice> branchOffices = deal.getBranchOffices();
        // The phone dialed by the call button starts as the first office the map yields, and is
        // replaced by the displayed office's phone in updateBranchOffice.
        BranchOffice randomBranchOffice = branchOffices.values().iterator().next();
        closestBranchOfficePhone = randomBranchOffice.getPhones();

        // An IllegalStateException while filling views is logged instead of thrown, and analytics
        // and hiding the loading indicator still run afterwards.
        try {
            setUpView(deal);
        } catch (IllegalStateException e) {
            timber.log.Timber.i(e, "There was a problem rendering deal detail");
        }
        logAnalyticsEvent(deal);
        hideLoadingIndicator();
    }

    /**
     * Opens the offices list with the deal's offices as JSON, the last user location and the deal
     * id; the loading indicator shown here is hidden again in onResume.
     */
    @OnClick(R.id.more_places_layout)
    void moreOfficesClicked() {
        showLoadingIndicator();
        Intent intent = new Intent(context, OfficesListActivity.class);
        intent.putExtra(OFFICES_KEY, JsonHelper.toJson(deal.getBranchOffices()));
        intent.putExtra(LAST_LOCATION_KEY, interactionListener.fetchLastUserLocation());
        intent.putExtra(DEAL_ID_KEY, dealId);
        startActivity(intent);
    }

    /**
     * Uses the coordinates stored by updateBranchOffice; the loading indicator is hidden again in
     * onResume when the user returns.
     */
    @OnClick(R.id.navigate_button)
    void navigateToOfficeClicked() {
        showLoadingIndicator();
        Uri navigationIntentUri = GeoUtils.buildNavigationIntentUri(branchOfficeLatitude, branchOfficeLongitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);

        logUserNavigationEvent();

        startActivity(intent);
    }

    /**
     * Accepts only an OK result with the review request code. The new review is read as a
     * Serializable extra under DealReviewActivity.DEAL_REVIEW_KEY, and the list goes back to its
     * collapsed size.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.DEAL_REVIEW_ACTIVITY_REQUEST_CODE) {
            addNewDealReview((DealReview) data.getSerializableExtra(DealReviewActivity.DEAL_REVIEW_KEY));
            loadDealReviewData(DEAL_REVIEW_MIN_LIMIT);
        }
    }

    /**
     * The host must implement DealDetailsInteractionListener; any other host fails here with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DealDetailsInteractionListener) {
            interactionListener = (DealDetailsInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement DealDetailsInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpInjection();
    }

    /**
     * Views are bound before setUpFragment because it shows the progress bar and the presenter
     * callbacks write into the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_deal_details_cards, container, false);
        ButterKnife.bind(this, rootView);
        setUpFragment();
        return rootView;
    }

    /**
     * Drops the reference to the host when detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Only MAKE_CALL_REQUEST_CODE is handled: a grant re-enters buttonCallClicked, which checks
     * again and then dials, and a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case Constants.MAKE_CALL_REQUEST_CODE: {
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, MAKE_CALL_PERMISSION)) {
                    buttonCallClicked();
                } else {
                    showPermissionDeniedMessage();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Registers a fresh minute-tick receiver with the host and hides the loading indicator left by
     * the navigate or offices buttons.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUpDealTimeLeftRefresh();
        hideLoadingIndicator();
    }

    /**
     * Starts the review screen for a result through the hosting activity, passing the deal id and
     * DEAL_REVIEW_ACTIVITY_REQUEST_CODE.
     */
    @OnClick(R.id.scan_bill_button)
    void scanBill() {
        Intent intent = new Intent(context, DealReviewActivity.class);
        intent.putExtra(DEAL_ID_KEY, dealId);
        Objects.requireNonNull(getActivity())
                .startActivityForResult(intent, Constants.DEAL_REVIEW_ACTIVITY_REQUEST_CODE);
    }

    /**
     * A null ellipsize marks the text as expanded, so the click collapses it to
     * LINES_SHORTENED_TEXT lines. Otherwise it removes the line limit and ellipsis, and the toggle
     * label follows.
     */
    @SuppressWarnings("Duplicates")
    @OnClick(R.id.see_more_additional_info)
    void seeMoreAdditionalInfoClicked() {
        TextView showMoreTextView = seeMoreAdditionalInfo;

        if (additionalDetail.getEllipsize() == null) {
            additionalDetail.setMaxLines(LINES_SHORTENED_TEXT);
            additionalDetail.setEllipsize(TextUtils.TruncateAt.END);
            showMoreTextView.setText(R.string.deal_view_more);
        } else {
            additionalDetail.setMaxLines(Integer.MAX_VALUE);
            additionalDetail.setEllipsize(null);
            showMoreTextView.setText(R.string.deal_view_less);
        }
    }

    /**
     * Same expand and collapse toggle as seeMoreAdditionalInfoClicked, applied to the description
     * text.
     */
    @SuppressWarnings("Duplicates")
    @OnClick(R.id.see_more_description)
    void seeMoreDescriptionClicked() {
        TextView showMoreTextView = seeMoreDescription;

        if (descriptionDetail.getEllipsize() == null) {
            descriptionDetail.setMaxLines(LINES_SHORTENED_TEXT);
            descriptionDetail.setEllipsize(TextUtils.TruncateAt.END);
            showMoreTextView.setText(R.string.deal_view_more);
        } else {
            descriptionDetail.setMaxLines(Integer.MAX_VALUE);
            descriptionDetail.setEllipsize(null);
            showMoreTextView.setText(R.string.deal_view_less);
        }
    }

    /**
     * Reads the checkbox as the wanted favorite state, then updates analytics, the merchant model,
     * the host and the merchants presenter in that order; merchant must already be loaded.
     */
    @OnClick(R.id.favorite_merchant_icon)
    public void setFavoriteMerchant() {
        boolean isFavorite = favoriteMerchantIcon.isChecked();
        String action = isFavorite ? "Merchant added to favorite" : "Merchant remove from favorite";
        analyticsLogger.logAnalyticsEvent("Category Merchants", "Press Button", action);
        merchant.setFavorite(isFavorite);
        interactionListener.updateMerchantFavoriteState(merchant.getId(), isFavorite);

        merchantsPresenter.createOrDeleteFavoriteMerchant(new String[]{String.valueOf(merchant.getId())}, isFavorite);
    }

    /**
     * Does nothing until the merchant is loaded, since the share dialog needs its name.
     */
    @OnClick(R.id.share_deal_button) void shareDeal() {
        if (merchant != null) {
            dealsPresenter.showShareDealDialog(getActivity(), this.deal, this.merchant.getName());
        }
    }

    /**
     * The current label decides the action: "view more" lists every review and switches the label
     * to "view less", while any other label collapses back to DEAL_REVIEW_MIN_LIMIT.
     */
    @OnClick(R.id.more_reviews)
    void showMoreReviews() {
        String reviewsText = moreReviews.getText().toString();
        if (reviewsText.equals(getString(R.string.deal_view_more))) {
            loadDealReviewData(deal.getDealReviews().size());

            moreReviews.setText(getString(R.string.deal_view_less));
        } else {
            loadDealReviewData(DEAL_REVIEW_MIN_LIMIT);

            moreReviews.setText(getString(R.string.deal_view_more));
        }
    }

    /**
     * Appends to the list updateDealDetail created, so it must run after that list exists; the
     * icon is refreshed unless the fragment is detached.
     */
    public void updateAgreementView(Map<String, Agreement> agreements) {
        this.agreements.addAll(agreements.values());
        if (!isDetached()) {
            updateAgreementSection();
        }
    }

    /**
     * Fills address, schedule and phone, hiding the schedule or phone row when its value is null.
     * It stores the phone and coordinates that the call and navigate buttons use, then tells the
     * host the details are loaded, which needs an attached listener.
     */
    public void updateBranchOffice(BranchOffice branchOffice) {
        updateBranchAddress(branchOffice);
        if (branchOffice.getSchedule() != null) {
            schedule.setText(branchOffice.getSchedule());
        } else {
            scheduleLayout.setVisibility(View.GONE);
        }
        if (branchOffice.getPhones() != null) {
            phone.setText(branchOffice.getPhones());
        } else {
            phoneLayout.setVisibility(View.GONE);
        }

        closestBranchOfficePhone = branchOffice.getPhones();
        branchOfficeLatitude = branchOffice.getLatitude();
        branchOfficeLongitude = branchOffice.getLongitude();

        interactionListener.dealDetailsLoaded();
    }

    /**
     * Switches the toolbar from the app icon to the merchant name and favorite icon once merchant
     * data exists.
     */
    public void updateComponentsVisibility() {
        offrieIconToolbar.setVisibility(View.GONE);
        merchantNameTextView.setVisibility(View.VISIBLE);
        favoriteMerchantIconContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks the host must provide: load notification, last user location, closing the details,
     * registering and unregistering the minute-tick receiver, and passing on merchant favorite
     * changes.
     */
    public interface DealDetailsInteractionListener {
        void dealDetailsLoaded();
        LatLng fetchLastUserLocation();
        void hideDealDetails();
        void attachTimeChangedBroadcastReceiver(BroadcastReceiver timeChangedBroadcastReceiver);
        void detachTimeChangedBroadcastReceiver(BroadcastReceiver timeChangedBroadcastReceiver);
        void updateMerchantFavoriteState(int merchantId, boolean isFavorite);
    }

    /**
     * Layout listener that decides once whether a long text gets its "see more" toggle.
     */
    private class LongTextGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final TextView seeMore;
        private final TextView detailText;

        LongTextGlobalLayoutListener (TextView detailText, TextView seeMore) {
            this.detailText = detailText;
            this.seeMore = seeMore;
        }

        /**
         * Removes itself first so it runs once; the isAlive check avoids the IllegalStateException
         * a dead observer throws. The line count is read before the two-line limit is applied, so
         * it reflects the full text.
         */
        @Override
        public void onGlobalLayout() {
            if (detailText.getViewTreeObserver().isAlive()) {
                detailText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                seeMore.setVisibility(detailText.getLineCount() > LINES_SHORTENED_TEXT ? View.VISIBLE : View.GONE);
                //We restart the view in default status, with only the shortened lines shown
                detailText.setMaxLines(LINES_SHORTENED_TEXT);
                detailText.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    /**
     * Returning false from both callbacks vetoes expanding and collapsing the item's action view.
     */
    private static class ActionExpandListenerWithoutCollapse implements MenuItem.OnActionExpandListener {
        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            return false;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return false;
        }
    }

}
