/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: a camera
 * move, given as the camera position it ends at.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
