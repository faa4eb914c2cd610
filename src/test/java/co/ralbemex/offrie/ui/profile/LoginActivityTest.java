package co.ralbemex.offrie.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.profile.fragments.SignInWithEmailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in screen, as a signed-out user reaches it: it starts on the email form that its
 * binding and the sign-in fragment put together.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void startsOnTheEmailSignInForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager()
                .findFragmentById(R.id.login_and_register_container) instanceof SignInWithEmailFragment);
        for (int id : new int[]{R.id.txt_email, R.id.txt_password, R.id.but_login,
                R.id.google_sign_in_button, R.id.facebook_sign_in_button, R.id.lbl_open_register}) {
            assertTrue(activity.getResources().getResourceEntryName(id), activity.findViewById(id).isShown());
        }
        // The activity writes the terms line into the fragment's label, with both links.
        String terms = ((TextView) activity.findViewById(R.id.lbl_terms_and_conditions)).getText().toString();
        assertTrue(terms, terms.contains(activity.getString(R.string.terms_sign_in_part_2)));
        assertTrue(terms, terms.endsWith(activity.getString(R.string.terms_sign_in_part_3)));
        // No sign-in is running, so the spinner is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar_container).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
