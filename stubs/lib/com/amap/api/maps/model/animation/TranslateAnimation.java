/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: moving a
 * marker towards a point (not played, see Animation).
 */
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    public TranslateAnimation(LatLng target) {
    }
}
