/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: maps
 * LatLng to screen pixels and back, linearly around the camera target at the view's centre, with
 * 256 << zoom pixels to 360 degrees.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final LatLng target;
    private final double degreesPerPixel;
    private final int centreX, centreY;

    Projection(CameraPosition camera, int centreX, int centreY) {
        target = camera.target;
        degreesPerPixel = 360 / (256 * Math.pow(2, camera.zoom));
        this.centreX = centreX;
        this.centreY = centreY;
    }

    public Point toScreenLocation(LatLng p) {
        return new Point((int) Math.round(centreX + (p.longitude - target.longitude) / degreesPerPixel),
                (int) Math.round(centreY - (p.latitude - target.latitude) / degreesPerPixel));
    }

    public LatLng fromScreenLocation(Point p) {
        return new LatLng(target.latitude + (centreY - p.y) * degreesPerPixel, target.longitude + (p.x - centreX) * degreesPerPixel);
    }
}
