/*
 * Covers the main screen's side menu and the screens it leads to that are not forms. Most tests
 * start from a signed-up user, tap menu entries and inspect the intents the main screen starts,
 * without launching them. The settings screen is the exception: it is built with Robolectric from
 * its started intent, and its switches are checked against the backend record. The terms test
 * checks the app's shared preferences and a Firebase Realtime Database record stored under the
 * device token.
 */
package co.ralbemex.offrie.ui.profile;

import static co.ralbemex.offrie.ui.profile.AccountFlow.backendUser;
import static co.ralbemex.offrie.ui.profile.AccountFlow.click;
import static co.ralbemex.offrie.ui.profile.AccountFlow.sideMenu;
import static co.ralbemex.offrie.ui.profile.AccountFlow.uid;
import static co.ralbemex.offrie.ui.profile.AccountFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.help.legal.TermsAndConditionsActivity;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;
import co.ralbemex.offrie.ui.settings.SettingsActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.TokenUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The side menu of the main screen and the screens it leads to that are not forms: the
 * notification settings, and the terms screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a started app host.
        AppHost.start();
    }

    @Test
    public void sideMenuShowsTheUserAndOpensEachScreen() throws Exception {
        MainActivity main = AccountFlow.signedUp("mara menu", "menu@example.com");
        // Clears the intents started so far, the tour included, so opened reads only what each
        // menu tap starts.
        AccountFlow.drain(Activity.class);
        View menu = sideMenu(main);
        TextView name = menu.findViewById(R.id.profile_name);
        // The user signed up as "mara menu", and the menu is expected to show it as "Mara Menu".
        waitFor(() -> "Mara Menu".contentEquals(name.getText()));
        assertNotNull(((ImageView) menu.findViewById(R.id.profile_image)).getDrawable());

        // Each opened call takes one started intent from the main screen, so every check sees the
        // intent of the tap just made.
        assertEquals(ProfileActivity.class.getName(), opened(main, menu, R.id.profile_field_launcher).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), opened(main, menu, R.id.lbl_settings).getComponent().getClassName());
        Intent categories = opened(main, menu, R.id.lbl_my_categories);
        assertEquals(PreferencesActivity.class.getName(), categories.getComponent().getClassName());
        // Each preferences entry opens the same activity and differs only by its "preferences"
        // extra.
        assertEquals("CATEGORIES_FRAGMENT_PREFERENCE", categories.getStringExtra("preferences"));
        assertEquals("AGREEMENTS_FRAGMENT_PREFERENCE", opened(main, menu, R.id.lbl_my_agreements).getStringExtra("preferences"));
        assertEquals("MERCHANTS_FRAGMENT_PREFERENCE", opened(main, menu, R.id.lbl_my_merchants).getStringExtra("preferences"));
        Intent share = opened(main, menu, R.id.lbl_share_app);
        // Sharing opens a chooser that wraps the real send intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.profile_fragment_share_text), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationSwitchesShowTheUserFlagsAndSaveAChangeOnLeaving() throws Exception {
        MainActivity main = AccountFlow.signedUp("Sol Ajustes", "settings@example.com");
        AccountFlow.drain(Activity.class);
        Intent intent = opened(main, sideMenu(main), R.id.lbl_settings);
        // setup creates, starts and resumes the settings screen from the intent the menu produced.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) controller.get()
                .getSupportFragmentManager().findFragmentById(R.id.content);
        SwitchPreference app = (SwitchPreference) fragment.findPreference(main.getString(R.string.pref_app_notifications_key));
        SwitchPreference email = (SwitchPreference) fragment.findPreference(main.getString(R.string.pref_email_notifications_key));
        // The app switch is enabled once the user's flags have loaded; both start checked for a
        // new user.
        waitFor(app::isEnabled);
        assertTrue(app.isChecked());
        assertTrue(email.isChecked());

        email.performClick();
        // The change is saved on leaving the screen, so pausing and stopping it triggers the save,
        // and the backend is then polled until the email flag reads false.
        controller.pause().stop();
        waitFor(() -> !flag("acceptsEmailNotifications"));

        assertFalse(email.isChecked());
        // The push flag must be left unchanged.
        assertTrue(flag("acceptsPushNotifications"));
    }

    @Test
    public void acceptingTheTermsRecordsItAndOpensTheMainScreen() throws Exception {
        AccountFlow.startApp();
        // The time is taken before the terms screen opens, so the stored acceptance time must be
        // at least this value.
        long before = System.currentTimeMillis();
        Activity terms = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), TermsAndConditionsActivity.class));

        click(terms, R.id.continue_to_maps);

        assertTrue(terms.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        // The flag defaults to true here, so reading false shows the screen wrote it.
        assertFalse(terms.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE)
                .getBoolean("FIRST_APPLICATION_START", true));
        Map<?, ?> record = termsRecord();
        assertEquals(Boolean.TRUE, record.get("hasAcceptedTermsAndConditions"));
        assertTrue((Long) record.get("timeStampAcceptedTermsAndConditions") >= before);
    }

    /** The intent that tapping a side menu entry starts. */
    private static Intent opened(MainActivity main, View menu, int entry) {
        click(menu, entry);
        // Pops the next intent the main screen started, taking it off the list.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Wraps checked exceptions in AssertionError so it can be used inside the BooleanSupplier that
     * waitFor takes.
     */
    private static boolean flag(String name) {
        try {
            JsonObject user = backendUser(uid());
            return user.get(name).getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The terms record stored under this device's token. */
    private static Map<?, ?> termsRecord() {
        Map<Object, Object> record = new HashMap<>();
        // Asks once for the record under this device's token; the listener copies it into the map.
        FirebaseUtils.getDatabaseReference("terms-and-conditions-accepted-by-device-token")
                .child(TokenUtils.globalToken)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        record.putAll((Map<?, ?>) snapshot.getValue());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // After a 100 ms idle the map is returned with whatever has arrived, so a slower reply
        // leaves it empty and its lookups give null.
        AppHost.idle(100);
        return record;
    }
}
