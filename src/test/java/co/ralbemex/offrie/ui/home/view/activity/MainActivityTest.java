package co.ralbemex.offrie.ui.home.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The main screen starts on the merchants tab: the bottom navigation has the merchants item
 * selected and the map as its second item, and the merchants list shows with the search and
 * list-mode toggles above it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void startsOnTheMerchantsTabWithTheMapAsSecondItem() throws Exception {
        MainActivity activity = open();
        BottomNavigationViewEx navigation = activity.findViewById(R.id.bottom_navigation);

        assertEquals(R.id.merchants_action, navigation.getSelectedItemId());
        assertEquals(R.id.map_action, navigation.getMenu().getItem(1).getItemId());
        assertTrue(activity.findViewById(R.id.merchant_recycler_view).isShown());
        assertTrue(activity.findViewById(R.id.ic_search_toolbar).isShown());
        assertTrue(activity.findViewById(R.id.check_box_list_mode).isShown());
    }

    /**
     * A merchant's deals list hides the bottom navigation while it is open; once it is closed, a
     * deal detail opened from a notification hides the navigation again and must give it back
     * when it closes.
     */
    @Test
    public void dealDetailAfterAClosedDealsListGivesTheBottomNavigationBack() throws Exception {
        MainActivity activity = open();
        View dealsList = activity.findViewById(R.id.deals_list_container);
        activity.merchantIdNotificationReceived(1);
        waitUntil(() -> {
            TextView merchantName = dealsList.findViewById(R.id.toolbar_merchant_name);
            return merchantName != null && merchantName.length() > 0;
        });
        activity.onBackPressed();

        activity.dealNotificationReceived("101");
        waitUntil(activity::isInDealDetail);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        activity.onBackPressed();

        assertFalse(activity.isInDealDetail());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
    }

    private static MainActivity open() throws Exception {
        return (MainActivity) AppHost.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Lets the background loads reply and the main looper deliver them, for up to ten seconds. */
    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            AppHost.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
