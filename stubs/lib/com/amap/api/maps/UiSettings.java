/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: the
 * on-map controls and gestures. The stand-in draws no controls and has only the drag gesture, so
 * these settings change nothing.
 */
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }
}
