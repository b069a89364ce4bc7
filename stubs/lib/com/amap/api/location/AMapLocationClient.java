/*
 * Stand-in for the AMap location SDK (com.amap.api.location), a device service that can't run
 * here. The client hands on to Android's LocationManager: on start it reports the last known fix
 * of the GPS or network provider, then every update the providers send, until stopped. As in the
 * SDK, the constructor refuses to work until the privacy notice was shown and agreed
 * (MapsInitializer.updatePrivacyShow/updatePrivacyAgree).
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.MapsInitializer;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener updates = this::deliver;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("context is null");
        if (!MapsInitializer.isPrivacyAgreed()) throw new Exception("AMap privacy not agreed");
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        try {
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last == null) {
                if (listener != null) listener.onLocationChanged(new AMapLocation(null, 4));
            } else {
                deliver(last);
            }
            if (started && !option.isOnceLocation()) {
                for (String provider : manager.getProviders(true)) {
                    manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            started = false;
            if (listener != null) listener.onLocationChanged(new AMapLocation(null, 12));
        }
    }

    private void deliver(Location location) {
        if (!started) return;
        if (option.isOnceLocation()) stopLocation();
        if (listener != null) listener.onLocationChanged(new AMapLocation(location, 0));
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
