package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.List;

/**
 * Stand-in for AMap's MapView (the real one renders tiles through native code that can't load
 * here). It draws its map's polygons and markers plainly on a flat background, at the camera's
 * centre and zoom, tells the map-loaded listeners once it is laid out, and hands a tap on a marker
 * to the marker-click listener.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    /** Nothing to set up: the stand-in needs no rendering surface. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to resume or pause: the stand-in draws only when the view is drawn. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Nothing to keep: the screens set the camera again in onCreate. */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** Drops what the map holds, so that late results draw nothing. */
    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            for (AMap.OnMapLoadedListener listener : map.loadedListeners) {
                listener.onMapLoaded();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFDCE4EC);
        for (Polygon polygon : map.getPolygons()) {
            PolygonOptions options = polygon.getOptions();
            Path path = new Path();
            List<LatLng> points = options.getPoints();
            for (int i = 0; i < points.size(); i++) {
                PointF point = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(options.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(options.getStrokeWidth());
            paint.setColor(options.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Marker marker : map.getMapScreenMarkers()) {
            RectF rect = markerRect(marker.getOptions());
            canvas.drawBitmap(marker.getOptions().getIcon().getBitmap(), rect.left, rect.top, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, but only a finger lift over a marker acts; drags and pinches
        // never move the camera here, while AMap's view pans and zooms on them.
        if (event.getAction() == MotionEvent.ACTION_UP && map.markerClickListener != null) {
            List<Marker> markers = map.getMapScreenMarkers();
            // The topmost (last added) marker under the finger gets the click.
            for (int i = markers.size() - 1; i >= 0; i--) {
                if (markerRect(markers.get(i).getOptions()).contains(event.getX(), event.getY())) {
                    map.markerClickListener.onMarkerClick(markers.get(i));
                    break;
                }
            }
        }
        return true;
    }

    /** A plain equirectangular projection: 256 dp per 360 degrees at zoom 0, doubling per level. */
    private PointF toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        // AMap's own tiles use Web Mercator, so away from the equator shapes sit and scale
        // differently here than on the real map.
        float scale = 256f * getResources().getDisplayMetrics().density * (float) Math.pow(2, camera.zoom) / 360f;
        return new PointF(getWidth() / 2f + (float) (point.longitude - camera.target.longitude) * scale,
                getHeight() / 2f - (float) (point.latitude - camera.target.latitude) * scale);
    }

    private RectF markerRect(MarkerOptions options) {
        Bitmap icon = options.getIcon().getBitmap();
        PointF point = toScreen(options.getPosition());
        float left = point.x - options.getAnchorU() * icon.getWidth();
        float top = point.y - options.getAnchorV() * icon.getHeight();
        return new RectF(left, top, left + icon.getWidth(), top + icon.getHeight());
    }
}
