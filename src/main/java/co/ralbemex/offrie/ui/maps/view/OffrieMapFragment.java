/*
 * Shows deals as clustered pins on a Google map and passes map events to the host activity through
 * the Callback interface, which the host must implement. The injected presenter loads markers for
 * the bounds and categories the host supplies. It then calls promoMarkersLoaded or
 * errorLoadingPromoMarkers, and both redraw the map. The map arrives later in onMapReady, so
 * googleMap and clusterManager stay null until then, and most public methods check for that. Deals
 * can be loaded only once the map is ready and the camera has come to rest, which isMapReady and
 * isReadyToLoadDeals track together.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.data.images.MapPinLoader;
import co.ralbemex.offrie.domain.mapper.LocationMapper;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.ui.maps.MapContract;
import co.ralbemex.offrie.ui.maps.cluster.PromoMarkerRenderer;
import co.ralbemex.offrie.ui.maps.model.MapPadding;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;
import co.ralbemex.offrie.utils.MapUtils;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

import android.support.v4.content.ContextCompat;

import java.util.List;

public class OffrieMapFragment extends Fragment implements
        MapContract.View,
        OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<PromoMarker>,
        ClusterManager.OnClusterItemClickListener<PromoMarker> {

    /**
     * Padding in pixels, applied once the map is ready: 100 px from the left, top and right edges,
     * but only 20 px from the bottom.
     */
    private static final int MAP_PADDING_LEFT = 100;
    private static final int MAP_PADDING_TOP = 100;
    private static final int MAP_PADDING_RIGHT = 100;
    private static final int MAP_PADDING_BOTTOM = 20;

    /**
     * These three fields are set directly by OffrieMapFragment_MembersInjector during onCreate, so
     * they cannot be private, and presenter is non-null from onCreateView on.
     */
    MapContract.Presenter presenter;

    MapPinLoader mapPinLoader;

    LocationMapper locationMapper;

    private GoogleMap googleMap;

    private Marker userLocationMarker;

    private ClusterManager<PromoMarker> clusterManager;

    private MapBottomMessagesBehavior mapBottomMessagesBehavior;

    /**
     * isMapReady turns true at the end of onMapReady. isReadyToLoadDeals turns true on each camera
     * idle and false on any cluster or pin click. isLoadingPromoMarkers blocks overlapping load
     * requests until the presenter answers.
     */
    private boolean isMapReady;
    private boolean isReadyToLoadDeals;
    private boolean isLoadingPromoMarkers;
    private View rootView;
    /**
     * Consumed once by animateCameraToNotifiedLocation, which clears it; if set before the map
     * exists, onMapReady uses it for the first camera placement.
     */
    private LocationToNotifyRemote notifiedLocation;
    private Callback callback;

    public static OffrieMapFragment newInstance() {
        return new OffrieMapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView calls presenter.setView.
        setUpInjection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, rootView);
        // Reset because the view can be rebuilt for the same fragment instance, and the new map
        // must become ready and idle again before deals load.
        isMapReady = isReadyToLoadDeals = isLoadingPromoMarkers = false;
        setUpSnackBars();
        presenter.setView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map is delivered later to onMapReady; until then googleMap is null.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setMapStyle(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
        this.googleMap.setMinZoomPreference(10.0F);
        // The first camera position is chosen in this order: the bounds of an active search, then
        // a pending notification location, then default bounds around the last user location. The
        // search and default cases jump there without animation.
        callback.mapReady();
        final LatLngBounds cameraBounds;
        if (callback.isSearchActive()) {
            cameraBounds = callback.getSearchBounds();
            moveCameraToBounds(cameraBounds);
        } else if (notifiedLocation != null) {
            animateCameraToNotifiedLocation();
        } else {
            cameraBounds = presenter.buildDefaultBounds(callback.fetchLastUserLocation());
            moveCameraToBounds(cameraBounds);
        }
        this.googleMap.setOnMapLoadedCallback(new OffrieMapLoadedCallback(googleMap));
        this.googleMap.setOnCameraMoveStartedListener(new OffrieMapCameraMovedListener());
        this.googleMap.setOnCameraIdleListener(new OffrieMapCameraIdleListener());
        setUpInitialPadding();
        // isMapReady is set only after the cluster manager exists.
        setUpClusterManager();
        isMapReady = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement Callback fails fast with a RuntimeException that names
        // the missing interface.
        if (context instanceof Callback) {
            callback = (Callback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " + Callback.class.getSimpleName());
        }
    }

    /**
     * Returns null before onMapReady.
     */
    public LatLngBounds getCurrentCameraBounds() {
        LatLngBounds cameraBounds = null;
        if (googleMap != null) {
            cameraBounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
        }
        return cameraBounds;
    }

    private void setUpInjection() {
        ((OffrieApplication) getActivity().getApplication()).getApplicationComponent().inject(this);
    }

    private void setUpSnackBars() {
        mapBottomMessagesBehavior = new MapBottomMessagesBehavior();
        mapBottomMessagesBehavior.setHostActivity(getActivity());
    }

    private void setUpInitialPadding() {
        final MapPadding mapPadding = new MapPadding(MAP_PADDING_LEFT, MAP_PADDING_TOP, MAP_PADDING_RIGHT, MAP_PADDING_BOTTOM);
        if (googleMap != null) {
            MapUtils.animatePadding(googleMap, mapPadding);
        }
    }

    private void setUpClusterManager() {
        clusterManager =
                new ClusterManager<>(getContext(), googleMap);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        // The renderer draws pins through mapPinLoader; this fragment handles both cluster clicks
        // and single-pin clicks.
        clusterManager.setRenderer(new PromoMarkerRenderer(getContext(), googleMap, clusterManager, mapPinLoader));
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        // The cluster manager handles marker and info window events of the map; camera idle
        // reaches it through OffrieMapCameraIdleListener.
        // The map has one listener of each kind. Replacing these elsewhere would stop cluster
        // click handling and re-clustering.
        googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) clusterManager);
        googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) clusterManager);
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                callback.mapClicked();
            }
        });
    }

    @Override
    public void promoMarkersLoaded(List<PromoMarker> promoMarkers) {
        // Clearing the map also removes the user location marker, so that marker is redrawn before
        // the new pins.
        isLoadingPromoMarkers = false;
        clearMap();
        showMyLocationInMap(callback.fetchLastUserLocation(), getContext());
        drawPromoMarkers(promoMarkers);
        // Any failure while showing or dismissing the message is logged and swallowed, so
        // hideLoadingIndicator below still runs.
        try {
            if (shouldDisplayNoDealsAvailableMessage(promoMarkers)) {
                mapBottomMessagesBehavior.showNoDealsAvailableMessage(getNoResultsMessage(callback.isSearchActive()));
            } else {
                mapBottomMessagesBehavior.dismissNoDealsAvailableSnackBar();
            }
        } catch (Exception e) {
            timber.log.Timber.v(e);
        }
        callback.hideLoadingIndicator();
    }

    @Override
    public void errorLoadingPromoMarkers() {
        // Clearing the flag lets a later loadPromoMarkersInArea retry; after clearing, only the
        // user marker is left on the map.
        isLoadingPromoMarkers = false;
        callback.errorLoadingDeals();
        clearMap();
        showMyLocationInMap(callback.fetchLastUserLocation(), getActivity());
    }

    @Override
    public boolean onClusterClick(Cluster<PromoMarker> cluster) {
        // Blocks deal loading until the camera movement that follows has settled and the idle
        // listener turns loading back on.
        isReadyToLoadDeals = false;
        timber.log.Timber.w("OnClusterClick-> Cluster: %s", cluster.getPosition().toString());
        callback.clusterClicked();
        // When the host already shows several deals, the click is consumed without zooming.
        if (callback.areMultipleDealsShown()) return true;
        // Zooms to the box that holds every item in the cluster; for example, three pins spread
        // over a few blocks give a camera fitted to those blocks. If the presenter says the
        // cluster cannot split further, the host also shows the deals as a list.
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (PromoMarker promoMarker : cluster.getItems()) {
            boundsBuilder.include(promoMarker.getPosition());
        }
        animateCameraToBounds(boundsBuilder.build());
        if (presenter.clusterCannotExpand(cluster)) {
            callback.showDealsList(cluster);
        }
        return true;
    }

    @Override
    public boolean onClusterItemClick(PromoMarker promoMarker) {
        isReadyToLoadDeals = false;
        callback.showDealDetail(promoMarker);
        // Returning false lets the map apply its default marker click behaviour after the host has
        // been told.
        return false;
    }

    public void setNotifiedLocation(LocationToNotifyRemote notifiedLocation) {
        this.notifiedLocation = notifiedLocation;
    }

    public LocationToNotifyRemote getNotifiedLocation() {
        return notifiedLocation;
    }

    /**
     * One-shot: the location is cleared after use, so a second call does nothing until
     * setNotifiedLocation is called again.
     */
    public void animateCameraToNotifiedLocation() {
        if (notifiedLocation != null) {
            LatLngBounds latLngBounds = presenter.buildMapBoundsFromNotificationPerLocation(notifiedLocation);
            animateCameraToBounds(latLngBounds);
            notifiedLocation = null;
        }
    }

    /**
     * Marks the user's location and animates to bounds around it, unless the presenter reports it
     * as the default location.
     */
    public void setMyLocationInMap(Context context) {
        LatLng fetchedLocation = callback.fetchLastUserLocation();
        LatLngBounds location = presenter.buildDefaultBounds(fetchedLocation);
        showMyLocationInMap(fetchedLocation, context);
        if (!presenter.isDefaultLocation(fetchedLocation)) {
            animateCameraToBounds(location);
        }
    }

    public void showMyLocationInMap(LatLng fetchedLocation, Context context) {
        // Draws nothing before the view exists, for the default location, or without a context.
        if (rootView != null && !presenter.isDefaultLocation(fetchedLocation) && context != null) {
            drawCurrentLocationMarker(fetchedLocation, context);
        }
    }

    /**
     * True only after onMapReady has finished and the camera has gone idle since the last cluster
     * or pin click.
     */
    public boolean isMapLoadedAndReadyToGetDeals() {
        return isMapReady && isReadyToLoadDeals;
    }

    public void dismissNoDealsAvailableMessage() {
        try {
            mapBottomMessagesBehavior.dismissNoDealsAvailableSnackBar();
        } catch (Exception e) {
            timber.log.Timber.e(e.toString());
        }
    }

    public void loadPromoMarkersInArea() {
        // Ignored while a request is in flight; promoMarkersLoaded or errorLoadingPromoMarkers
        // clears the flag. The view is registered again before each request.
        if (presenter != null && !isLoadingPromoMarkers) {
            isLoadingPromoMarkers = true;
            presenter.setView(this);
            presenter.loadPromoMarkersInArea(callback.getBounds(), callback.getFilterCategories());
        }
    }

    /**
     * Jumps without animation; null bounds or a missing map make the call do nothing.
     */
    public void moveCameraToBounds(LatLngBounds cameraBounds) {
        if (cameraBounds != null && googleMap != null) {
            CameraPosition cameraPosition = buildCameraPosition(cameraBounds);
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private void animateCameraToCameraPosition(CameraPosition cameraPosition) {
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void animateCameraToBounds(LatLngBounds cameraBounds) {
        // Any exception, such as a null googleMap before onMapReady, is logged instead of thrown.
        try {
            CameraPosition cameraPosition = buildCameraPosition(cameraBounds);
            animateCameraToCameraPosition(cameraPosition);
        } catch (Exception e) {
            timber.log.Timber.w("AttemptToAnimateCameraToBounds: failed");
        }
    }

    public void animateCameraToDefaultBounds(LatLng location) {
        try {
            // Same as animateCameraToBounds, but uses the presenter's default bounds around the
            // given location.
            LatLngBounds latLngBounds = presenter.buildDefaultBounds(location);
            CameraPosition cameraPosition = buildCameraPosition(latLngBounds);
            animateCameraToCameraPosition(cameraPosition);
        } catch (Exception e) {
            timber.log.Timber.w("AttemptToAnimateCameraToBounds: failed");
        }
    }

    /**
     * Fits the bounds to the size of the whole display rather than the map view, then centres on
     * them with north up and a 45 degree tilt.
     */
    private CameraPosition buildCameraPosition(LatLngBounds cameraBounds) {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int mapWidthPx = displaySize.x;
        int mapHeightPx = displaySize.y;
        float fittedBoundsZoom = MapUtils.getBoundsZoomLevel(cameraBounds.northeast, cameraBounds.southwest, mapWidthPx, mapHeightPx);
        return new CameraPosition.Builder().target(cameraBounds.getCenter()).zoom(fittedBoundsZoom).bearing(0).tilt(45).build();
    }

    private void drawCurrentLocationMarker(LatLng point, Context context) {
        try {
            if (point != null && googleMap != null) {
                // Builds the icon bitmap from an empty image view, sized by dimension resources
                // and drawn on the location marker background.
                ImageView myLocImageView = new ImageView(context);
                IconGenerator iconGenerator = new IconGenerator(context);
                int width = (int) context.getResources().getDimension(R.dimen.my_location_marker_width);
                int height = (int) context.getResources().getDimension(R.dimen.my_location_marker_height);
                ViewGroup.LayoutParams imgLayoutParams = new ViewGroup.LayoutParams(
                        width, height);
                myLocImageView.setLayoutParams(imgLayoutParams);
                iconGenerator.setContentView(myLocImageView);
                iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.my_location_marker));
                Bitmap iconBitmap = iconGenerator.makeIcon();
                MarkerOptions markerOptions = new MarkerOptions();
                // The anchor (0.5, 1) places the bottom centre of the icon on the location.
                markerOptions.position(point)
                        .icon(BitmapDescriptorFactory.fromBitmap(iconBitmap))
                        .anchor(0.5f, 1f);
                // Only one user marker is kept: the previous one is removed before the new one is
                // added.
                if (userLocationMarker != null) {
                    userLocationMarker.remove();
                }
                userLocationMarker = googleMap.addMarker(markerOptions);
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException while building or adding the marker is logged, and the
            // marker is left as it was.
            timber.log.Timber.d(e);
        }
    }

    private void drawPromoMarkers(List<PromoMarker> promoMarkers) {
        // cluster() is needed before the added items are rendered.
        clusterManager.addItems(promoMarkers);
        clusterManager.cluster();
    }

    public void clearMap() {
        if (googleMap != null) {
            // Both the map's markers and the cluster manager's items are cleared, so stale pins do
            // not reappear at the next re-cluster.
            googleMap.clear();
        }
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.cluster();
        }
    }

    private boolean shouldDisplayNoDealsAvailableMessage(List<PromoMarker> promoMarkers) {
        // An empty result counts as "no deals" only on a working network; offline, an empty list
        // shows no message.
        return promoMarkers.size() == 0 && (callback.getLastInternetConnectionStatus() == NetworkUtils.Status.WORKING_NETWORK);
    }

    private String getNoResultsMessage(boolean isSearchActive) {
        // Search mode uses a different no-results text.
        return getString(isSearchActive ? R.string.map_no_search_results : R.string.map_no_results);
    }

    public LatLng getMapCenter() {
        LatLng latLng = null;
        if (googleMap != null) {
            // Null before onMapReady.
            latLng = googleMap.getCameraPosition().target;
        }
        return latLng;
    }

    public boolean isMapCreated() {
        return googleMap != null;
    }
    
    /**
     * Implemented by the host activity, as onAttach enforces.
     */
    public interface Callback {

        LatLngBounds getBounds();

        NetworkUtils.Status getLastInternetConnectionStatus();

        /**
         * Called in onMapReady before the first camera placement.
         */
        void mapReady();

        void onMapIdle();

        void mapClicked();

        void mapMoved();

        void clusterClicked();

        void hideLoadingIndicator();

        void showDealDetail(PromoMarker promoMarker);

        void showDealsList(Cluster<PromoMarker> promoMarkerCluster);

        boolean areMultipleDealsShown();

        boolean isSearchActive();

        LatLngBounds getSearchBounds();

        LatLng fetchLastUserLocation();

        List<Category> getFilterCategories();

        void errorLoadingDeals();

    }

    private class OffrieMapCameraIdleListener implements GoogleMap.OnCameraIdleListener {

        @Override
        public void onCameraIdle() {
            // Passes the idle event to the cluster manager so it re-clusters for the new zoom,
            // then allows deal loading again.
            callback.onMapIdle();
            clusterManager.onCameraIdle();
            isReadyToLoadDeals = true;
        }

    }

    private class OffrieMapCameraMovedListener implements GoogleMap.OnCameraMoveStartedListener {

        @Override
        public void onCameraMoveStarted(int i) {
            // Called for any start reason; the reason code is ignored.
            callback.mapMoved();
        }
    }

    private class OffrieMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {

        private final GoogleMap googleMap;

        OffrieMapLoadedCallback(GoogleMap googleMap) {
            this.googleMap = googleMap;
        }

        @Override
        public void onMapLoaded() {
            // Buildings are turned on only once the map tiles have loaded.
            googleMap.setBuildingsEnabled(true);
        }

    }

}
