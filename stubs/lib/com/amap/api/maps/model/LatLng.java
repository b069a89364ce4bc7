/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: a point
 * on the earth, in degrees.
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
