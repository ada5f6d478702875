package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AMap's map object: it keeps the camera, markers, polygons, style and listeners the
 * screens give it (markers and polygons may come from any thread) and its MapView draws them.
 */
public final class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    final List<OnMapLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    // Starts over China at country zoom, until a screen moves the camera.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(35.0, 105.0), 3f);
    private float maxZoomLevel = 20f;
    // Kept only: the stand-in draws no place labels.
    private boolean mapTextShown = true;
    private CustomMapStyleOptions customMapStyle;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void addOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoomLevel = zoom;
    }

    public void showMapText(boolean show) {
        mapTextShown = show;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        customMapStyle = options;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Moves at once (no animation) and tells the camera listener that the move has finished. */
    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Math.min(update.zoom != null ? update.zoom : cameraPosition.zoom, maxZoomLevel);
        cameraPosition = new CameraPosition(target, zoom);
        view.postInvalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(cameraPosition);
            cameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        view.postInvalidate();
        return polygon;
    }

    /**
     * In this stub this is every added marker, in view or not, as the live list. AMap's own
     * getMapScreenMarkers gives only the markers inside the visible map area.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    void clear() {
        markers.clear();
        polygons.clear();
        loadedListeners.clear();
        markerClickListener = null;
        cameraChangeListener = null;
    }
}
