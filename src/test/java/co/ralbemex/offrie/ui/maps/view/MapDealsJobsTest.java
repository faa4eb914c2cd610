package co.ralbemex.offrie.ui.maps.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * The deals on the map, from the app's start as a signed-in user runs it, on the maps renderer
 * stand-in with the backend stand-in's seed: La Brasa Chapinero offers two deals at one spot,
 * Moda Andina Andino one, which is hot, both in Bogota.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapDealsJobsTest {

    private static final LatLng LA_BRASA_CHAPINERO = new LatLng(4.6486, -74.0628);
    private static final LatLng MODA_ANDINA_ANDINO = new LatLng(4.6668, -74.0527);
    /** Between the two offices: the map opened here shows both. */
    private static final LatLng BETWEEN_THEM = new LatLng(4.6600, -74.0570);
    /** The colour of the hot deal's pin (drawable/ic_pin_hotsale_icon). */
    private static final int HOT_PIN = Color.rgb(0xE0, 0x45, 0x1B);

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        MapUser.allowLocation();
    }

    @Test
    public void mapShowsTheOfficesInViewAndLoadsTheAreaItIsDraggedTo() throws Exception {
        MapUser.standAt(new LatLng(4.7200, -74.0500));
        MainActivity main = MapUser.startSignedIn("map-area@example.com");
        MapUser.openMapTab(main);
        View loading = main.findViewById(R.id.map_progress_bar);
        MapUser.waitUntil("the first area is loaded", () -> loading.getVisibility() == View.GONE);
        assertFalse(MapUser.markerShownAt(main, MODA_ANDINA_ANDINO));

        Point office = MapUser.onScreen(main, MODA_ANDINA_ANDINO);
        int x = main.getWindow().getDecorView().getWidth() / 2;
        MapUser.drag(main, x, 400, x, 400 - (office.y - 250));

        MapUser.waitUntil("the offices of the new area show",
                () -> MapUser.markerShownAt(main, MODA_ANDINA_ANDINO) && MapUser.markerShownAt(main, LA_BRASA_CHAPINERO));
    }

    @Test
    public void tappingAClusterListsItsDealsAndTappingOneOpensIt() throws Exception {
        MapUser.standAt(BETWEEN_THEM);
        MainActivity main = MapUser.startSignedIn("map-cluster@example.com");
        MapUser.openMapTab(main);
        MapUser.waitUntil("the cluster shows", () -> MapUser.markerShownAt(main, LA_BRASA_CHAPINERO));
        // Back on the map, it is zoomed out to one cluster of both offices; tapping it zooms in on
        // them, and the map reloads that area from the local store.
        MapUser.openTab(main, 0);
        MapUser.openMapTab(main);
        View loading = main.findViewById(R.id.map_progress_bar);
        MapUser.waitUntil("the area is loaded again", () -> loading.getVisibility() == View.GONE
                && MapUser.markerShownAt(main, LA_BRASA_CHAPINERO));
        float zoomedOut = MapUser.map(main).getCameraPosition().zoom;
        MapUser.tap(main, LA_BRASA_CHAPINERO);
        MapUser.waitUntil("the map zooms in on both offices", () -> MapUser.map(main).getCameraPosition().zoom > zoomedOut
                && MapUser.markerShownAt(main, LA_BRASA_CHAPINERO) && MapUser.markerShownAt(main, MODA_ANDINA_ANDINO));

        // A tap while the reloaded markers are being drawn finds no marker; the user taps again.
        for (int tries = 0; dealsList(main) == null && tries < 5; tries++) {
            MapUser.tap(main, LA_BRASA_CHAPINERO);
            AppHost.await(() -> dealsList(main) != null, 3000);
        }
        MapUser.waitUntil("the cluster's deals are listed", () -> dealsList(main) != null && dealsList(main).getChildCount() == 2);
        RecyclerView list = dealsList(main);
        assertEquals("La Brasa", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("La Brasa", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        MapUser.waitUntil("a deal's detail shows", () -> shownHeadline(main) != null);
        assertTrue(Arrays.asList("2x1 en platos fuertes", "Postre gratis").contains(shownHeadline(main)));
    }

    @Test
    public void hotDealShowsTheHotPinAndTappingItOpensTheDeal() throws Exception {
        MapUser.standAt(BETWEEN_THEM);
        MainActivity main = MapUser.startSignedIn("map-marker@example.com");
        MapUser.openMapTab(main);
        MapUser.waitUntil("the pin shows", () -> MapUser.markerShownAt(main, MODA_ANDINA_ANDINO));
        assertEquals(HOT_PIN, MapUser.colourAt(main, MODA_ANDINA_ANDINO));

        MapUser.tap(main, MODA_ANDINA_ANDINO);

        MapUser.waitUntil("the deal's detail shows", () -> "30% en jeans".equals(shownHeadline(main)));
    }

    /** The list of the deals at one spot, or null while none shows. */
    private static RecyclerView dealsList(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.deals_list).findViewById(R.id.list_view);
        return list != null && list.isShown() ? list : null;
    }

    /** The headline of the deal detail on screen, or null while none shows. */
    private static String shownHeadline(MainActivity main) {
        View detail = main.findViewById(R.id.item_detail_container);
        TextView headline = detail.findViewById(R.id.headline);
        return detail.isShown() && headline != null && headline.length() > 0 ? headline.getText().toString() : null;
    }
}
