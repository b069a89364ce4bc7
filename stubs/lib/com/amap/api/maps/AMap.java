/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here. Keeps the
 * camera (moves are reported to the camera listener after the call, as the map does once it has
 * drawn), the markers and the listeners; a drag moves the camera, a tap on a marker is reported.
 * My location comes from the AMap location stand-in (Android's LocationManager).
 */
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        /** true when the click was handled; false leaves the map to show the info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth() / 2, view.getHeight() / 2);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = camera = update.position;
        main.post(() -> {
            if (cameraChangeListener == null) return;
            cameraChangeListener.onCameraChange(moved);
            cameraChangeListener.onCameraChangeFinish(moved);
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.getPosition());
        markers.add(marker);
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * On: locates the device and reports each fix to the my-location listener; types 0 and 1 of the
     * style stop after the first fix. Fixes with an error (no permission, no provider) are not
     * reported. Starts after this call, so a listener set just after hears the first fix.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationClient != null) locationClient.onDestroy();
        locationClient = null;
        if (!enabled) return;
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(view.getContext());
        } catch (Exception e) {
            return; // privacy not agreed: no location, as in the SDK
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        client.setLocationOption(option);
        client.setLocationListener(fix -> {
            if (fix.getErrorCode() != 0) return;
            if (myLocationStyle.getMyLocationType() <= MyLocationStyle.LOCATION_TYPE_LOCATE) client.stopLocation();
            if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(fix);
        });
        locationClient = client;
        main.post(() -> {
            if (locationClient == client) client.startLocation();
        });
    }

    boolean onTouch(MotionEvent e) {
        if (mapTouchListener != null) mapTouchListener.onTouch(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) break;
                dragging = true;
                // The map follows the finger: the new centre is the point the finger moved away from.
                camera = new CameraPosition(getProjection().fromScreenLocation(new Point(
                        Math.round(view.getWidth() / 2f - (e.getX() - lastX)), Math.round(view.getHeight() / 2f - (e.getY() - lastY)))), camera.zoom);
                lastX = e.getX();
                lastY = e.getY();
                if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
                    break;
                }
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 3;
                markers.removeIf(Marker::isRemoved);
                for (Marker marker : markers) {
                    Point p = getProjection().toScreenLocation(marker.getPosition());
                    if (Math.hypot(p.x - e.getX(), p.y - e.getY()) > slop) continue;
                    if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) marker.showInfoWindow();
                    break;
                }
                break;
        }
        return true;
    }
}
