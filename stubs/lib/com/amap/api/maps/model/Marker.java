/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: a marker
 * on the map. Fixed to a screen pixel, it stays there while the map moves, so its position is the
 * map point under that pixel.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final AMap map;
    private final LatLng position;
    private Point pixel;
    private Animation animation;
    private boolean removed;

    public Marker(AMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return pixel == null ? position : map.getProjection().fromScreenLocation(pixel);
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so the animation only stays set. */
    public void startAnimation() {
    }

    /** Nothing is drawn, so there is no info window to show. */
    public void showInfoWindow() {
    }

    public void destroy() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
