/*
 * Opens a deal's detail as a signed-in user, taps its more-places entry, and follows to the
 * offices list. It checks that the two offices are listed nearest first, then taps the first one's
 * directions button. The intent that button starts is read back, not run, and its destination is
 * parsed from the daddr query parameter.
 */
package co.ralbemex.offrie.ui.officelist;

import static co.ralbemex.offrie.ui.BrowsingApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.BrowsingApp;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.officelist.view.OfficesListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offices that sell a deal, opened from its detail: nearest first, each with directions.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficesListJobsTest {

    @Test
    public void officesOfADealAreListedByDistanceWithDirections() throws Exception {
        MainActivity main = BrowsingApp.start("offices@example.com");
        ViewGroup detail = BrowsingApp.openDeal(main, "La Brasa", "2x1 en platos fuertes");

        detail.findViewById(R.id.more_places_layout).performClick();
        // AppHost.follow returns the activity that the click on the main screen started.
        OfficesListActivity offices = (OfficesListActivity) AppHost.follow(main);

        // The user is in Bogota: the Bogota office comes before the Medellin one.
        ViewGroup list = offices.findViewById(R.id.offices_list);
        // Exactly two offices must show; the order checks below depend on that count.
        assertEquals(2, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).contains("La Brasa Chapinero"));
        assertTrue(texts(list.getChildAt(1)).contains("La Brasa El Poblado"));

        list.getChildAt(0).findViewById(R.id.navigate_to_branch_office).performClick();
        // Returns the intent passed to startActivity without launching it, so the map link can be
        // inspected.
        Intent directions = shadowOf(offices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("maps.google.com", directions.getData().getHost());
        // The destination is "latitude,longitude", so splitting on the comma gives the two numbers
        // in that order.
        String[] destination = directions.getData().getQueryParameter("daddr").split(",");
        // Comparing parsed doubles within 1e-5 allows for decimal text that does not convert
        // exactly.
        assertEquals(4.6486, Double.parseDouble(destination[0]), 1e-5);
        assertEquals(-74.0628, Double.parseDouble(destination[1]), 1e-5);
    }
}
