package co.ralbemex.offrie.ui.maps.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What a user of the map screen does and sees, for the map job tests: the device stand-in's place,
 * the app started signed in, the map tab, taps and drags on the screen, and what the screen shows
 * at a place of the map.
 */
final class MapUser {

    /** The stand-in map's land colour: no marker is drawn on a pixel of this colour. */
    private static final int LAND = Color.rgb(0xEC, 0xE9, 0xE1);

    private MapUser() {
    }

    /**
     * Puts the device at a place: the fused location stand-in and the platform's location service
     * both report it, as on a device.
     */
    static void standAt(LatLng place) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place.latitude);
        location.setLongitude(place.longitude);
        location.setTime(System.currentTimeMillis());
        LocationServices.getFusedLocationProviderClient(RuntimeEnvironment.getApplication()).setMockLocation(location);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Grants the location permission, as a user who allowed it earlier. */
    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A new account, signed in, with the app started from its launcher: the main screen. */
    static MainActivity startSignedIn(String email) throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        Activity splash = AppHost.launch();
        AppHost.idle(3000);
        return (MainActivity) AppHost.follow(splash);
    }

    /** Taps the map item of the bottom navigation. */
    static void openMapTab(MainActivity main) {
        openTab(main, 1);
    }

    /** Taps an item of the bottom navigation: 0 is the home list, 1 the map. */
    static void openTab(MainActivity main, int item) {
        BottomNavigationViewEx navigation = main.findViewById(R.id.bottom_navigation);
        navigation.getBottomNavigationItemView(item).performClick();
        AppHost.idle(500);
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
            AppHost.idle(200);
            Thread.sleep(50);
        }
    }

    /** The map the map tab shows, or null while there is none. */
    static GoogleMap map(MainActivity main) {
        OffrieMapFragment mapFragment = (OffrieMapFragment) main.getSupportFragmentManager()
                .findFragmentByTag("MAP_FRAGMENT_TAG");
        if (mapFragment == null || mapFragment.getView() == null) {
            return null;
        }
        SupportMapFragment map = (SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] handedOver = new GoogleMap[1];
        map.getMapAsync(googleMap -> handedOver[0] = googleMap);
        AppHost.idle(10);
        return handedOver[0];
    }

    /** Where a place of the map is on the screen: a little above it, where a pin is drawn. */
    static Point onScreen(MainActivity main, LatLng place) {
        View mapView = main.findViewById(R.id.fragments_container_bottom_navigation_view);
        int[] origin = new int[2];
        mapView.getLocationInWindow(origin);
        Point point = map(main).getProjection().toScreenLocation(place);
        return new Point(origin[0] + point.x, origin[1] + point.y - 6);
    }

    /** Whether the screen shows something other than bare map land and the white of sheets there. */
    static boolean markerShownAt(MainActivity main, LatLng place) {
        int pixel = colourAt(main, place);
        return pixel != Color.TRANSPARENT && pixel != LAND && pixel != Color.WHITE;
    }

    /** The colour the screen shows where a pin of the place is drawn; transparent off the screen. */
    static int colourAt(MainActivity main, LatLng place) {
        View root = main.getWindow().getDecorView();
        Point point = onScreen(main, place);
        if (point.x < 0 || point.y < 0 || point.x >= root.getWidth() || point.y >= root.getHeight()) {
            return Color.TRANSPARENT;
        }
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        return screen.getPixel(point.x, point.y);
    }

    /** A finger put down at a place of the map and lifted there. */
    static void tap(MainActivity main, LatLng place) {
        Point point = onScreen(main, place);
        touch(main, MotionEvent.ACTION_DOWN, point.x, point.y);
        touch(main, MotionEvent.ACTION_UP, point.x, point.y);
        AppHost.idle(500);
    }

    /** A finger dragged across the screen from one point to another. */
    static void drag(MainActivity main, int fromX, int fromY, int toX, int toY) {
        touch(main, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 10; step++) {
            touch(main, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
        }
        touch(main, MotionEvent.ACTION_UP, toX, toY);
        AppHost.idle(500);
    }

    private static void touch(MainActivity main, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        main.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }
}
