/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps), a renderer that can't run here: a marker
 * animation. Nothing is drawn, so it is not played and its settings are not kept.
 */
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
