/*
 * Drives the deal detail screen. It loads a merchant together with one deal off the main thread
 * and hands the result to the view. It forwards reviews and favorite toggles to the inherited
 * AbstractDealPresenter helpers, and it builds a Branch share sheet for a deal. The view is held
 * only through a weak reference set by setView, and each callback that reaches the view first
 * checks isViewAvailable, so results that arrive after the view is gone are dropped. Screen names
 * go to GaLogger, user events go to Firebase through UserEventLogger, and deal events go through
 * the superclass.
 */
package co.ralbemex.offrie.ui.dealdetail.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.googleanalytics.GaLogger;
import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.domain.repository.EventRepository;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.events.UserEventLogger;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.listmode.presenter.AbstractDealPresenter;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.lang.ref.WeakReference;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class DealDetailPresenter extends AbstractDealPresenter implements DealDetailContract.Presenter {

    private final DealRepository dealRepository;
    private final MerchantRepository merchantRepository;
    /**
     * Weak so the presenter does not keep a destroyed view alive; it stays null until setView is
     * called.
     */
    private WeakReference<DealDetailContract.View> view;
    private final UserEventLogger userEventLogger;
    private final GaLogger gaLogger;

    /**
     * The event repository argument is not stored here; AbstractDealPresenter receives one through
     * field injection after construction. The context is used only to obtain the FirebaseAnalytics
     * instance and is not kept.
     */
    DealDetailPresenter(DealRepository dealRepository,
                        MerchantRepository merchantRepository,
                        Context context,
                        EventRepository eventRepository,
                        GaLogger gaLogger) {
        this.dealRepository = dealRepository;
        this.merchantRepository = merchantRepository;
        this.gaLogger = gaLogger;
        this.userEventLogger = new UserEventLogger(FirebaseAnalytics.getInstance(context));
    }

    /**
     * True only when setView has run and the view has not been collected; both null cases must be
     * checked because get() on a cleared reference returns null.
     */
    private boolean isViewAvailable() {
        return !(view == null || view.get() == null);
    }

    @Override
    public void createDealReview(String dealId, int rating, String commentary) {
        this.createDealReview(dealId, rating, commentary, dealRepository);
    }

    @Override
    public void createOrDeleteFavoriteDeal(String dealKey, boolean favorite) {
        // Passes the weak reference rather than the view object, and that reference is still null
        // if setView has not run yet.
        this.createOrDeleteFavoriteDeal(dealKey, favorite, dealRepository, view);
    }

    @Override
    public void loadMerchantWithDealDetail(String dealId) {
        // Fetching runs on the RxJava io scheduler and the result is observed on the Android main
        // thread, because the subscriber touches the view. The returned Subscription is not kept.
        merchantRepository.getMerchantWithDealDetail(dealId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MerchantWithDealDetailSubscriber());
    }

    /**
     * These four log methods only delegate to the AbstractDealPresenter implementations, exposing
     * them through DealDetailContract.Presenter.
     */
    @Override
    public void logDealViewEvent(int dealKey) {
        super.logDealViewEvent(dealKey);
    }

    @Override
    public void logFavoriteDealEvent(int dealKey) {
        super.logFavoriteDealEvent(dealKey);
    }

    @Override
    public void logIntentVisitEvent(int dealKey, int location) {
        super.logIntentVisitEvent(dealKey, location);
    }

    @Override
    public void logScreen() {
        // The screen name is a fixed literal, so every call reports the same screen.
        gaLogger.logActiveScreen("Screen Deal Detail");
    }

    @Override
    public void logShareDealEvent(int dealKey) {
        super.logShareDealEvent(dealKey);
    }

    @Override
    public void logUserEventOnFirebase(UserEventRemote userEventRemote) {
        userEventLogger.createLog(userEventRemote);
    }

    @Override
    public void setView(DealDetailContract.View view) {
        // Replaces any previous view; the presenter never clears it and relies on the weak
        // reference to let go.
        this.view = new WeakReference<>(view);
    }

    @Override
    public void showShareDealDialog(Activity fromActivity, final Deal deal, String dealTitle) {

        // Get a name from one of the agreements
        Map<String, Agreement> agreements = deal.getAgreements();
        // Takes whichever agreement the map's iteration order yields first. An empty agreements
        // map makes next() throw NoSuchElementException, so the deal must carry at least one
        // agreement.
        Map.Entry<String, Agreement> entry = agreements.entrySet().iterator().next();
        Agreement agreement = entry.getValue();

        String shareMessageTitle = deal.getHeadline();
        // For headline H, title T and agreement name A this yields "H <in> T, <using> A.", where
        // <in> and <using> are the two localized resource strings.
        String shareMessageDescription = shareMessageTitle + " " + fromActivity.getString(R.string.deal_in_string) + " " + dealTitle + ", " + fromActivity.getString(R.string.deal_using_string) + " " + agreement.getName() + ".";
        // For example, key "42" gives canonical id "deal/42", which identifies the shared content
        // to Branch.
        String shareMessageCanonical = "deal/" + deal.getKey();

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier(shareMessageCanonical)
                .setTitle(fromActivity.getString(R.string.app_name) + " - " + dealTitle)
                .setContentDescription(shareMessageDescription)
                .setContentImageUrl(deal.getImage())
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        // The dealID parameter carries the deal key inside the link data; $desktop_url is Branch's
        // control parameter for where desktop browsers are sent.
        LinkProperties linkProperties = new LinkProperties()
                .addControlParameter("$desktop_url", "share.example")
                .addControlParameter("dealID", deal.getKey());

        // The five preferred options are added in this order; every other app is reached through
        // the more-options entry styled above.
        ShareSheetStyle shareSheetStyle = new ShareSheetStyle(fromActivity, dealTitle, shareMessageDescription)
                .setCopyUrlStyle(ContextCompat.getDrawable(fromActivity, android.R.drawable.ic_menu_send), fromActivity.getString(R.string.deal_share_copy), fromActivity.getString(R.string.deal_share_copy_clipboard))
                .setMoreOptionStyle(ContextCompat.getDrawable(fromActivity, android.R.drawable.ic_menu_search), fromActivity.getString(R.string.deal_show_more_social_networks))
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.INSTAGRAM)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK_MESSENGER)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
                .setAsFullWidthStyle(true)
                .setSharingTitle(fromActivity.getString(R.string.deal_share_dialog_title));

        buo.showShareSheet(fromActivity, linkProperties, shareSheetStyle, new Branch.BranchLinkShareListener() {
            @Override
            public void onShareLinkDialogLaunched() {

            }

            @Override
            public void onShareLinkDialogDismissed() {

            }

            @Override
            public void onLinkShareResponse(String s, String s1, BranchError branchError) {
                // Only a share that completed without error is logged
                if (branchError == null) {
                    // The key is parsed as a decimal int for the inherited event log; a
                    // non-numeric key makes parseInt throw NumberFormatException inside this
                    // callback.
                    logShareDealEvent(Integer.parseInt(deal.getKey()));
                }
            }

            @Override
            public void onChannelSelected(String s) {

            }
        });

    }

    /**
     * A new instance is created for each load, and it delivers the single merchant result or the
     * error to the view.
     */
    private class MerchantWithDealDetailSubscriber extends DefaultSubscriber<Merchant> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e);
            // Completion handling is invoked right after the error, before the view is told.
            onCompleted();

            if (isViewAvailable()) {
                view.get().errorLoadingSingleDeal();
            }
        }

        @Override
        public void onNext(Merchant merchant) {
            super.onNext(merchant);
            // onCompleted is invoked directly after the single merchant arrives, before the view
            // update.
            onCompleted();

            if (isViewAvailable()) {
                view.get().merchantWithSingleDealLoaded(merchant);
            }
        }
    }

}
