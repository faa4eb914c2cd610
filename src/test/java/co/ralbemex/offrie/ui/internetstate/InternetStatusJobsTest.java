/*
 * Signs in through BrowsingApp, opens the settings screen from the drawer, then takes the active
 * network away and gives it back. It checks that the no-internet banner shows while the network is
 * missing and is gone once it returns. AppHost.follow picks up the activity that the settings
 * click started, and every later step works on that screen.
 */
package co.ralbemex.offrie.ui.internetstate;

import static co.ralbemex.offrie.ui.BrowsingApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.BrowsingApp;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The banner of the settings screen (reached from the drawer) that tells of a lost connection.
 */
@RunWith(RobolectricTestRunner.class)
public class InternetStatusJobsTest {

    @Test
    public void noConnectionBannerShowsWhileTheConnectionIsDownAndGoesWhenItIsBack() throws Exception {
        MainActivity main = BrowsingApp.start("internet-status@example.com");
        main.findViewById(R.id.lbl_settings).performClick();
        Activity settings = AppHost.follow(main);
        assertEquals(SettingsActivity.class, settings.getClass());
        View noInternet = settings.findViewById(R.id.no_internet_message);

        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so the same object can be given back later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network info, the connectivity service reports the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Fifteen seconds of idling give the screen time to notice the change before the banner is
        // read.
        AppHost.idle(15000);
        // The visibility is only recorded here; it is asserted after the network has been given
        // back.
        boolean shownWhileDown = noInternet.getVisibility() == View.VISIBLE;

        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertTrue(shownWhileDown);
        AppHost.idle(15000);
        // The banner must go to GONE, not just INVISIBLE, and the wait keeps idling until it does.
        waitUntil("the banner to go", () -> noInternet.getVisibility() == View.GONE);
    }
}
