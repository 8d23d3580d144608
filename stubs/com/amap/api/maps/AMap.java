// Stand-in for AMap's map object (served 3dmap jar, whose renderer is native GL code Robolectric cannot load): keeps the camera (Web Mercator, 256 px tiles) and the overlays the app adds; the whole map is on screen.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final float MAX_ZOOM = 20f;
    // 未定位前高德地图停在北京
    private LatLng mTarget = new LatLng(39.92421106207774, 116.39786327434547);
    private float mZoom = 10f;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Object> mOverlays = new ArrayList<>();
    private OnMapClickListener mClickListener;
    private int mIds;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public synchronized CameraPosition getCameraPosition() {
        return new CameraPosition(mTarget, mZoom, 0, 0);
    }

    public synchronized void moveCamera(CameraUpdate update) {
        if (update.target != null) mTarget = update.target;
        if (update.zoom != null) mZoom = Math.max(3f, Math.min(MAX_ZOOM, update.zoom));
    }

    /**
     * animateCamera here jumps straight to the target through moveCamera, with no frames in
     * between. The AMap SDK animates the camera over time, but in this stub getCameraPosition
     * already returns the new target and zoom right after the call.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public synchronized Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(null, options, "Marker" + (++mIds));
        mMarkers.add(marker);
        return marker;
    }

    public synchronized Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(null, options, "Circle" + (++mIds));
        mOverlays.add(circle);
        return circle;
    }

    public synchronized Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(null, options, "Polyline" + (++mIds));
        mOverlays.add(polyline);
        return polyline;
    }

    /**
     * This stub returns every marker added since the last clear, whatever the camera shows. The
     * AMap SDK's method returns only the markers inside the current screen.
     */
    public synchronized List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public synchronized void clear() {
        mMarkers.clear();
        mOverlays.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mClickListener = listener;
    }

    /** 点在距地图中心 (dx, dy) 像素处 */
    void tap(float dx, float dy) {
        LatLng point;
        synchronized (this) {
            double world = 256 * Math.pow(2, mZoom);
            double x = (mTarget.longitude + 180) / 360 * world + dx;
            double sin = Math.sin(Math.toRadians(mTarget.latitude));
            double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world + dy;
            point = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
        }
        if (mClickListener != null) mClickListener.onMapClick(point);
    }
}
