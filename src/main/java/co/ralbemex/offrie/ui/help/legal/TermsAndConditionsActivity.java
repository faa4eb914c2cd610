/*
 * Shows the terms message with privacy policy and terms links. The continue button records
 * acceptance in shared preferences, in analytics and in the remote database, then opens the main
 * screen. Views are bound and dependencies injected in onCreate, and the injected objects are only
 * used from the click handler.
 */
package co.ralbemex.offrie.ui.help.legal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.ui.BaseActivity;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;

public class TermsAndConditionsActivity extends BaseActivity {

	@BindView(R.id.terms_message)
	TextView termsMessage;

	@Inject
	AnalyticsLogger analyticsLogger;

	@Inject
	SharedPreferencesStore sharedPreferencesStore;

	private void logToAnalytics() {

		analyticsLogger.logAnalyticsEvent("Category Profile",
				"Press Button",
				"Terms And Conditions Accepted");
	}

	private void setUpInjection() {
		((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
	}

	/**
	 * Builds the message from four string parts joined by single spaces. Parts 1 and 3 are grey,
	 * while parts 2 and 4 are green and link to the privacy policy and terms URLs respectively.
	 */
	private void setUpTermsAndConditions() {

		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(this,
				R.color.less_dark_grey));

		SpannableString acceptPart1 = new SpannableString(getString(R.string.terms_part_1));
		SpannableString acceptPart2 = new SpannableString(getString(R.string.terms_part_2));
		SpannableString acceptPart3 = new SpannableString(getString(R.string.terms_part_3));
		SpannableString acceptPart4 = new SpannableString(getString(R.string.terms_part_4));

		acceptPart1.setSpan(foregroundSpan, 0, acceptPart1.length(), 0);
		acceptPart2.setSpan(new URLSpan(getString(R.string.url_privacy_policy)), 0, acceptPart2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		acceptPart2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), 0, acceptPart2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		acceptPart3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.less_dark_grey)), 0, acceptPart3.length(), 0);
		acceptPart4.setSpan(new URLSpan(getString(R.string.url_terms_and_conditions)), 0, acceptPart4.length(), 0);
		acceptPart4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), 0, acceptPart4.length(), 0);

		termsMessage.setText(TextUtils.concat(acceptPart1, " ", acceptPart2, " ", acceptPart3, " ", acceptPart4));
		// Without LinkMovementMethod the URLSpans would be drawn but would not respond to taps.
		termsMessage.setMovementMethod(LinkMovementMethod.getInstance());
	}

	private void updateStartPreference() {
		sharedPreferencesStore.putBoolean("FIRST_APPLICATION_START", false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before ButterKnife binds, because binding looks up these views
		// and fails when one is missing.
		setContentView(R.layout.activity_terms_and_conditions);
		ButterKnife.bind(this);
		setUpInjection();
		setUpTermsAndConditions();
	}

	@OnClick(R.id.continue_to_maps)
	protected void startMapsActivity() {

		updateStartPreference();
		logToAnalytics();
		TermsAndConditionsAcceptanceFieldsStorage.store();

		Intent mapsIntent = new Intent(this, MainActivity.class);
		startActivity(mapsIntent);
		finish();
	}
}
