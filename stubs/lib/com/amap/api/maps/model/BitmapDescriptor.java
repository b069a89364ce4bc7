/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: a marker
 * icon, by its drawable resource.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
