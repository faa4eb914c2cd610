/*
 * Drives the profile screen under Robolectric. Each test signs a user up through AccountFlow and
 * opens the profile from the main screen's side menu with AppHost.follow. It then acts on the
 * screen's views and checks the backend's user record, a reopened screen or the local Realm store.
 * The openProfile helpers keep the shared order: sign up, call AccountFlow.drain, open the
 * profile, then wait until the email view shows the expected address before any edit.
 * chooseBirthdate and pickPhoto drive the date dialog and the crop flow by hand, and each ends by
 * idling AppHost.
 */
package co.ralbemex.offrie.ui.profile;

import static co.ralbemex.offrie.ui.profile.AccountFlow.backendUser;
import static co.ralbemex.offrie.ui.profile.AccountFlow.click;
import static co.ralbemex.offrie.ui.profile.AccountFlow.sideMenu;
import static co.ralbemex.offrie.ui.profile.AccountFlow.started;
import static co.ralbemex.offrie.ui.profile.AccountFlow.type;
import static co.ralbemex.offrie.ui.profile.AccountFlow.uid;
import static co.ralbemex.offrie.ui.profile.AccountFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.entity.local.UserLocal;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import io.realm.Realm;

import java.io.ByteArrayInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The profile screen's jobs, reached from the side menu of the main screen: the user's data
 * shown, edits saved on the backend, an empty name refused, and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void profileShowsTheUserAndSavesEditsOnTheBackend() throws Exception {
        ProfileActivity profile = openProfile("Pia Perfil", "profile.edit@example.com");
        assertEquals("Pia Perfil", text(profile, R.id.profile_name));
        assertEquals("profile.edit@example.com", text(profile, R.id.profile_email));

        click(profile, R.id.lbl_change_profile_name);
        type(profile, R.id.profile_name, "Pia Editada");
        click(profile, R.id.btn_change_profile_phone);
        type(profile, R.id.profile_phone, "3001234567");
        ((Spinner) profile.findViewById(R.id.profile_gender)).setSelection(1);
        // DatePicker months are zero-based, so 4 is May; only the year is checked below.
        chooseBirthdate(profile, 1990, 4, 21);
        pickPhoto(profile);
        click(profile, R.id.btn_apply_changes);
        // Reading the record only after the screen finishes keeps the checks from running before
        // the save has gone through.
        waitFor(profile::isFinishing);

        JsonObject user = backendUser(uid());
        String[] genders = profile.getResources().getStringArray(R.array.genders_values);
        assertEquals("Pia Editada", user.get("displayName").getAsString());
        assertEquals("3001234567", user.get("phone").getAsString());
        assertEquals(genders[0], user.get("gender").getAsString());
        assertTrue(user.get("birthdate").getAsString().contains("1990"));
        // The picked image must have been uploaded under a name built from the uid, not just kept
        // on the device.
        assertTrue(user.get("photoUrl").getAsString().endsWith("/images/user-" + uid() + ".png"));
    }

    @Test
    public void genderNeverChosenStaysThePlaceholderAfterASave() throws Exception {
        // The main activity is kept rather than going through the two-argument openProfile,
        // because the same screen is used to open the profile a second time.
        MainActivity main = AccountFlow.signedUp("Gala Genero", "profile.gender@example.com");
        AccountFlow.drain(Activity.class);
        ProfileActivity profile = openProfile(main, "profile.gender@example.com");
        click(profile, R.id.lbl_change_profile_name);
        type(profile, R.id.profile_name, "Gala Nueva");
        click(profile, R.id.btn_apply_changes);
        waitFor(profile::isFinishing);

        // Reopening loads the user again, so the spinner shows what the save left on the backend.
        ProfileActivity reopened = openProfile(main, "profile.gender@example.com");

        // A save that never touched the spinner must not store the first real gender in place of
        // the placeholder.
        assertEquals(0, ((Spinner) reopened.findViewById(R.id.profile_gender)).getSelectedItemPosition());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        ProfileActivity profile = openProfile("Nadia Nombre", "profile.empty@example.com");

        click(profile, R.id.lbl_change_profile_name);
        type(profile, R.id.profile_name, "");
        click(profile, R.id.btn_apply_changes);

        // The name field sits two levels below its TextInputLayout. String.valueOf turns a missing
        // error into the text "null", so a missing error fails the equality instead of throwing.
        TextInputLayout container = (TextInputLayout) profile.findViewById(R.id.profile_name).getParent().getParent();
        assertEquals(profile.getString(R.string.empty_field_error_message), String.valueOf(container.getError()));
        assertFalse(profile.isFinishing());
        // The backend still holds the sign-up name, so the refused save sent nothing.
        assertEquals("Nadia Nombre", backendUser(uid()).get("displayName").getAsString());
    }

    @Test
    public void signOutFromProfileClearsLocalDataAndOpensSignIn() throws Exception {
        MainActivity main = AccountFlow.signedUp("Sara Salida", "profile.out@example.com");
        AccountFlow.drain(Activity.class);
        // Waiting until the local user row exists makes the zero count checked at the end prove
        // that sign-out removed it.
        waitFor(() -> Realm.getDefaultInstance().where(UserLocal.class).count() > 0);
        click(sideMenu(main), R.id.profile_field_launcher);
        Activity profile = AppHost.follow(main);

        click(profile, R.id.lbl_sign_out);
        // Sign-out is done once main has started another activity, which is then checked to be the
        // sign-in screen.
        waitFor(() -> started(main) != null);

        assertTrue(profile.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        waitFor(() -> Realm.getDefaultInstance().where(UserLocal.class).count() == 0);
    }

    /** Signs up a user, then opens the profile from the side menu and waits for its data. */
    static ProfileActivity openProfile(String name, String email) throws Exception {
        MainActivity main = AccountFlow.signedUp(name, email);
        AccountFlow.drain(Activity.class);
        return openProfile(main, email);
    }

    /** Opens the profile from the side menu of the main screen and waits for its data. */
    static ProfileActivity openProfile(MainActivity main, String email) throws Exception {
        click(sideMenu(main), R.id.profile_field_launcher);
        ProfileActivity profile = (ProfileActivity) AppHost.follow(main);
        // The email text is filled once the user data has loaded, so matching it marks the screen
        // as ready for edits.
        waitFor(() -> text(profile, R.id.profile_email).equals(email));
        return profile;
    }

    private static void chooseBirthdate(ProfileActivity profile, int year, int month, int day) {
        click(profile, R.id.btn_change_profile_birthdate);
        // The dialog is looked up by the tag the profile shows it under; if it was not shown, the
        // lookup gives null and the next line throws.
        DialogFragment chooser = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("choose-date");
        ((DatePicker) chooser.getDialog().findViewById(R.id.choose_date_calendar)).updateDate(year, month, day);
        chooser.getDialog().findViewById(R.id.establish_date).performClick();
        AppHost.idle(100);
    }

    /** Picks an image through the cropper, which hands it back to the profile. */
    private static void pickPhoto(ProfileActivity profile) {
        Application application = RuntimeEnvironment.getApplication();
        // Granted before the click; afterwards the next activity started for a result is taken to
        // be the cropper.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile, R.id.btn_change_profile_image);
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the cropper is built from the intent
        // the profile sent.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();

        Uri image = Uri.parse("content://media/external/images/media/7");
        // The content resolver returns these bytes when the cropper reads the image URI.
        shadowOf(application.getContentResolver()).registerInputStream(image,
                new ByteArrayInputStream(new byte[] {(byte) 0x89, 'P', 'N', 'G'}));
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        // The cropper starts its own picker; it is answered with RESULT_OK and the registered URI.
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // The cropper's result code and intent are passed back to the profile as if the cropper
        // had finished.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppHost.idle(100);
    }

    static String text(Activity activity, int id) {
        // Throws a ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
