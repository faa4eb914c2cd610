/*
 * Drives a navigation panel that shows the app version and, for a signed-in user, their name and
 * photo, and that launches the preferences, settings, profile and share screens. onCreate injects
 * analyticsLogger and userRepository through the application component. onCreateView binds the
 * views and fills in the version text. updateView is called from outside and loads the user
 * through UserSubscriber only when FirebaseUtils reports a logged-in user. The three preference
 * entries share openPreferencesActivity, which sends signed-out users to LoginActivity instead.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;
import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;
import co.ralbemex.offrie.ui.settings.SettingsActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.SignInDataUtils;
import co.ralbemex.offrie.utils.Utils;

import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class LateralNavigationFragment extends Fragment {

    /**
     * Package-private so that LateralNavigationFragment_MembersInjector can assign it; null until
     * setUpInjection runs in onCreate.
     */
    AnalyticsLogger analyticsLogger;

    UserRepository userRepository;

    @BindView(R.id.profile_name)
    TextView profileName;

    @BindView(R.id.app_version)
    TextView appVersion;

    @BindView(R.id.profile_image)
    ImageView profilePicture;

    public LateralNavigationFragment() {
        // Required empty public constructor
    }

    public static LateralNavigationFragment newInstance() {

        LateralNavigationFragment fragment = new LateralNavigationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The "preferences" extra is put on either intent, so LoginActivity receives the same key that
     * PreferencesActivity would.
     */
    private void openPreferencesActivity(String preferenceType) {
        Intent preferencesActivityIntent;
        if (FirebaseUtils.isLoggedUser()) {
            preferencesActivityIntent = new Intent(getActivity(), PreferencesActivity.class);
        } else {
            preferencesActivityIntent = new Intent(getActivity(), LoginActivity.class);
        }
        preferencesActivityIntent.putExtra("preferences", preferenceType);
        startActivity(preferencesActivityIntent);
    }

    /**
     * Requires the fragment to be attached, since it reaches the application through
     * getActivity().
     */
    private void setUpInjection() {
        ((OffrieApplication) getActivity().getApplication()).
                getApplicationComponent().
                inject(this);
    }

    /**
     * The name view is made visible before data arrives. The repository call is subscribed on the
     * io scheduler and observed on the main thread, because UserSubscriber writes to views.
     */
    private void updateUiForLoggedUser() {
        profileName.setVisibility(View.VISIBLE);
        userRepository.
                getUserAsObservable(FirebaseUtils.getUid()).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new UserSubscriber());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view exists, so the click handlers and updateView can use
        // both dependencies.
        setUpInjection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_lateral_navigation, container, false);
        ButterKnife.bind(this, rootView);
        // The version text is set once here and does not depend on sign-in state.
        appVersion.setText(Utils.getAppVersionText(getContext()));
        return rootView;
    }

    @OnClick(R.id.lbl_my_agreements)
    void openChooseAgreements() {
        // The three preference entries differ only in this key, which travels as the "preferences"
        // extra.
        openPreferencesActivity("AGREEMENTS_FRAGMENT_PREFERENCE");
    }

    @OnClick(R.id.lbl_my_categories)
    void openChooseCategories() {
        openPreferencesActivity("CATEGORIES_FRAGMENT_PREFERENCE");
    }

    @OnClick(R.id.lbl_my_merchants)
    void openChooseMerchants() {
        openPreferencesActivity("MERCHANTS_FRAGMENT_PREFERENCE");
    }

    @OnClick(R.id.lbl_settings)
    void openSettings() {
        Intent settingsActivityIntent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(settingsActivityIntent);
    }

    @OnClick(R.id.lbl_share_app)
    void shareAppContent() {
        ShareCompat.IntentBuilder.from(getActivity())
                .setText(getString(R.string.profile_fragment_share_text))
                .setType("text/plain")
                .setChooserTitle((CharSequence) getString(R.string.profile_fragment_share_text_chooser_title))
                .startChooser();
        // The event is logged right after the chooser starts, whether or not the user goes on to
        // share anything.
        analyticsLogger.logAnalyticsEvent("Category Menu", "Press Button", "Share application button pressed");
    }

    @OnClick(R.id.profile_field_launcher)
    void showProfile() {
        Intent profileActivityIntent = new Intent(getActivity(), ProfileActivity.class);
        startActivity(profileActivityIntent);
    }

    /**
     * For signed-out users this does nothing, leaving the name and photo views as they were.
     */
    public void updateView() {
        if (FirebaseUtils.isLoggedUser()) {
            updateUiForLoggedUser();
        }
    }

    /**
     * An inner class so it can write to the fragment's views; updateUiForLoggedUser delivers its
     * callbacks on the main thread.
     */
    private class UserSubscriber extends DefaultSubscriber<User> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.d(e, "Error setting user profile photo");
        }

        @Override
        public void onNext(User user) {
            super.onNext(user);
            // A null user leaves the views untouched but still reaches onCompleted.
            if (user != null) {
                String photoUrl = SignInDataUtils.formatProfilePhotoUrl(user.getPhotoUrl());

                // The finally block sets the name even if building the Picasso request throws. The
                // account-circle drawable shows while loading and on failure. WordUtils.capitalize
                // upper-cases each word's first letter, so "first last" becomes "First Last".
                try {
                    Picasso.get().
                            load(photoUrl).
                            placeholder(R.drawable.ic_account_circle).
                            error(R.drawable.ic_account_circle).
                            into(profilePicture);
                } finally {
                    profileName.setText(org.apache.commons.text.WordUtils.capitalize(user.getName()));
                }
            }
            // The subscriber calls its own onCompleted after handling the one value.
            onCompleted();
        }
    }
}
