/*
 * Connects LateralNavigationFragment to its inflated layout. The constructor assigns the profile
 * image, name and version views to the fragment's fields, and gives each of the six menu entries a
 * click listener that calls the matching fragment method. Each clickable view is kept in its own
 * field so that unbind can remove its listener. unbind clears all fields and listeners and throws
 * if called a second time.
 */
package co.ralbemex.offrie.ui.profile.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ralbemex.offrie.R;

public class LateralNavigationFragment_ViewBinding implements Unbinder {
    private LateralNavigationFragment target;

    private View profileFieldLauncherView;

    private View shareAppView;

    private View settingsView;

    private View myCategoriesView;

    private View myAgreementsView;

    private View myMerchantsView;

    public LateralNavigationFragment_ViewBinding(final LateralNavigationFragment target,
            View source) {
        this.target = target;

        View view;
        // Each lookup fails at once with the quoted description when the id is missing or the view
        // has the wrong type, so a layout mismatch shows up at bind time rather than on first use.
        target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profilePicture'", ImageView.class);
        target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
        target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
        // For click-only views the description names the method, and it appears in the failure
        // message when the id is absent.
        view = Utils.findRequiredView(source, R.id.profile_field_launcher, "method 'showProfile'");
        profileFieldLauncherView = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // fast double tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.showProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_share_app, "method 'shareAppContent'");
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.shareAppContent();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_settings, "method 'openSettings'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.openSettings();
            }
        });
        // The categories, agreements and merchants entries all lead to openPreferencesActivity,
        // each with its own key.
        view = Utils.findRequiredView(source, R.id.lbl_my_categories, "method 'openChooseCategories'");
        myCategoriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.openChooseCategories();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_my_agreements, "method 'openChooseAgreements'");
        myAgreementsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.openChooseAgreements();
            }
        });
        view = Utils.findRequiredView(source, R.id.lbl_my_merchants, "method 'openChooseMerchants'");
        myMerchantsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClick) {
                target.openChooseMerchants();
            }
        });
    }

    @Override
    public void unbind() {
        LateralNavigationFragment target = this.target;
        // target also serves as the bound flag; null means unbind has already run.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no references to the old views, so they must be bound
        // again before any use.
        target.profilePicture = null;
        target.profileName = null;
        target.appVersion = null;

        // Each listener is cleared before its field is nulled, because that field is the binding's
        // only handle on the view.
        profileFieldLauncherView.setOnClickListener(null);
        profileFieldLauncherView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        myCategoriesView.setOnClickListener(null);
        myCategoriesView = null;
        myAgreementsView.setOnClickListener(null);
        myAgreementsView = null;
        myMerchantsView.setOnClickListener(null);
        myMerchantsView = null;
    }
}
