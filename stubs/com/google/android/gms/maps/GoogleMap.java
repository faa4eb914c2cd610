// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), whose real renderer needs
// the Play services app. This map draws no tiles: it keeps the markers, the camera, the padding, the
// style, the settings and the listeners; it draws the markers' images on its view, turns a tap on
// the view into a marker or map click, and reports each camera move to the camera listeners on the
// main thread after the call returns, as the real map does; a finger dragged on the view pans it.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The map of a SupportMapFragment, handed over through OnMapReadyCallback.
 */
public final class GoogleMap {

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    /** Radius in dp of the default marker image (a marker added without an icon). */
    private static final float DEFAULT_MARKER_RADIUS_DP = 8.0f;

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /** Markers shown, each with the options it was added with, in drawing order. */
    private final Map<Marker, MarkerOptions> markers = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    private volatile CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM, 0.0f, 0.0f);
    private volatile int[] padding = {0, 0, 0, 0};
    private float minZoom = MIN_ZOOM;
    private MapStyleOptions mapStyle;
    private boolean buildingsEnabled;

    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Puts the camera at once where the update says.
     */
    public void moveCamera(CameraUpdate update) {
        changeCamera(update.position);
    }

    /**
     * Like moveCamera: the stand-in jumps to the end of the animation, then reports it.
     */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update.position);
    }

    public Marker addMarker(MarkerOptions options) {
        MarkerOptions copy = new MarkerOptions().position(options.getPosition()).icon(options.getIcon())
                .anchor(options.getAnchorU(), options.getAnchorV());
        Marker marker = new Marker(copy) {
            @Override
            public void setPosition(LatLng latLng) {
                super.setPosition(latLng);
                view.postInvalidate();
            }

            @Override
            public void remove() {
                removeMarker(this);
            }
        };
        synchronized (markers) {
            markers.put(marker, copy);
        }
        view.postInvalidate();
        return marker;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        synchronized (markers) {
            markers.clear();
        }
        view.postInvalidate();
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight(), padding,
                view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Takes the style if its JSON is an array of styling rules; returns false otherwise, as the
     * real map does for a style it cannot parse. The stand-in does not paint by the style.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        this.mapStyle = style;
        return true;
    }

    /**
     * The camera never zooms out past this level; a camera already further out is brought in.
     */
    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoomPreference));
        CameraPosition camera = cameraPosition;
        if (camera.zoom < minZoom) {
            cameraPosition = new CameraPosition(camera.target, minZoom, camera.tilt, camera.bearing);
        }
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    /**
     * Room kept free at the view's edges; the camera target sits in the middle of the rest.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        this.padding = new int[]{left, top, right, bottom};
        view.postInvalidate();
    }

    /**
     * The stand-in has no tiles to load: the callback runs once the view has been laid out.
     */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.onInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    private void changeCamera(CameraPosition wanted) {
        float zoom = Math.max(minZoom, Math.min(MAX_ZOOM, wanted.zoom));
        cameraPosition = new CameraPosition(wanted.target, zoom, wanted.tilt, wanted.bearing);
        view.postInvalidate();
        // Reported after the caller returns, in the real map's order: started, then idle.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveStartedListener != null) {
                    onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    /**
     * A finger dragging the map: the ground under it follows the finger, so the camera moves the
     * other way. The move is reported as started by a gesture on the first step, and the camera
     * goes idle when the finger is lifted (endDrag), as on the real map.
     */
    void dragBy(float dx, float dy, boolean first) {
        CameraPosition camera = cameraPosition;
        Point target = getProjection().toScreenLocation(camera.target);
        LatLng moved = getProjection().fromScreenLocation(new Point(Math.round(target.x - dx), Math.round(target.y - dy)));
        cameraPosition = new CameraPosition(moved, camera.zoom, camera.tilt, camera.bearing);
        view.postInvalidate();
        if (first && onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    void endDrag() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    private void removeMarker(Marker marker) {
        synchronized (markers) {
            markers.remove(marker);
        }
        view.postInvalidate();
    }

    /**
     * Draws the markers at their places for the current camera; called by the map's view.
     */
    void draw(Canvas canvas) {
        Projection projection = getProjection();
        for (Map.Entry<Marker, MarkerOptions> entry : shownMarkers()) {
            RectF bounds = markerBounds(projection, entry.getKey(), entry.getValue());
            BitmapDescriptor icon = entry.getValue().getIcon();
            if (icon != null) {
                canvas.drawBitmap(icon.getBitmap(), null, bounds, paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawOval(bounds, paint);
            }
        }
    }

    /**
     * A tap on the map's view: the topmost marker under it gets the marker click; if the listener
     * does not consume it, the camera centres on the marker, as the real map's default. A tap on
     * no marker is a map click at the tapped position.
     */
    void tap(float x, float y) {
        Projection projection = getProjection();
        List<Map.Entry<Marker, MarkerOptions>> shown = shownMarkers();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Marker marker = shown.get(i).getKey();
            if (markerBounds(projection, marker, shown.get(i).getValue()).contains(x, y)) {
                boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
                if (!consumed) {
                    CameraPosition camera = cameraPosition;
                    changeCamera(new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing));
                }
                return;
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    private List<Map.Entry<Marker, MarkerOptions>> shownMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers.entrySet());
        }
    }

    private RectF markerBounds(Projection projection, Marker marker, MarkerOptions options) {
        Point point = projection.toScreenLocation(marker.getPosition());
        float width;
        float height;
        if (options.getIcon() != null) {
            Bitmap bitmap = options.getIcon().getBitmap();
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            width = height = 2 * DEFAULT_MARKER_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        }
        float left = point.x - options.getAnchorU() * width;
        float top = point.y - options.getAnchorV() * height;
        return new RectF(left, top, left + width, top + height);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        /**
         * Returns true when the click is consumed, so the map's default behaviour does not run.
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }
}
