package co.ralbemex.offrie.ui.dealdetail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.DealReview;
import co.ralbemex.offrie.event_bus.DealReviewEvent;
import co.ralbemex.offrie.event_bus.StationBus;
import co.ralbemex.offrie.ui.CustomProgressBar;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;

import com.squareup.otto.Subscribe;

/**
 * Lets the user rate one deal and comment on it. The deal id comes in the DEAL_ID_KEY extra. The
 * review is sent through the deal detail presenter, whose answer arrives on the bus as a
 * DealReviewEvent; a saved review goes back to the deal detail as the "dealReview" extra of an
 * OK result, so it can be listed at once.
 */
public class DealReviewActivity extends Activity {

    /**
     * Extra of the result that carries the saved review, as DealDetailsCardsFragment reads it.
     */
    public static final String DEAL_REVIEW_KEY = "dealReview";

    @BindView(R.id.deal_review_rating)
    RatingBar ratingBar;

    @BindView(R.id.deal_review_commentary)
    EditText commentary;

    AnalyticsLogger analyticsLogger;

    DealDetailContract.Presenter presenter;

    private String dealId;

    private CustomProgressBar customProgressBar;

    /**
     * The review the server accepted. It stays null until then, and the screen closes with it only
     * after the user has acknowledged the answer dialog.
     */
    private DealReview savedDealReview;

    private void setUpInjection() {
        ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
    }

    @OnClick(R.id.back)
    void goBack() {
        finish();
    }

    /**
     * The rating counts whole stars, as the review takes an int.
     */
    @OnClick(R.id.send_deal_review_button)
    void sendDealReview() {
        customProgressBar.show();
        presenter.createDealReview(dealId, (int) ratingBar.getRating(), commentary.getText().toString());
    }

    /**
     * A review answer ends the waiting and tells the user through CustomProgressBar's dialog; the
     * dialog's button posts RESPONSE_DIALOG, which closes the screen once the review was saved.
     * After a refused review the screen stays, so the user can send it again.
     */
    @Subscribe
    public void receiveMessage(DealReviewEvent event) {
        switch (event.getOption()) {
            case DEAL_REVIEW_RESPONSE:
                customProgressBar.hide();
                if (event.isSuccess()) {
                    savedDealReview = event.getDealReview();
                    customProgressBar.alertDialog(this, true, getString(R.string.deal_review_saved));
                } else {
                    customProgressBar.alertDialog(this, false, getString(R.string.deal_review_not_saved));
                }
                break;
            case RESPONSE_DIALOG:
                if (savedDealReview != null) {
                    Intent result = new Intent();
                    result.putExtra(DEAL_REVIEW_KEY, savedDealReview);
                    setResult(RESULT_OK, result);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress bar and the bindings need the content view, and the presenter is used only
        // after injection.
        setContentView(R.layout.activity_deal_review);
        ButterKnife.bind(this);
        setUpInjection();
        customProgressBar = new CustomProgressBar(findViewById(android.R.id.content));
        dealId = getIntent().getStringExtra(DealDetailsCardsFragment.DEAL_ID_KEY);
        analyticsLogger.logActiveScreen("Screen Deal Review");
    }

    @Override
    protected void onStart() {
        super.onStart();
        StationBus.getBus().register(this);
    }

    @Override
    protected void onStop() {
        StationBus.getBus().unregister(this);
        super.onStop();
    }
}
