package com.ZalteZa;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * The old screens' application base: the running application, its version, and whether the device
 * has a network before a model sends a request.
 */
public class ZalteZaApp extends Application {

    private static ZalteZaApp instance;

    public static ZalteZaApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * 0 when no network is connected, 1 otherwise.
     */
    public int getNetwork() {
        return NetworkUtils.isConnected() ? 1 : 0;
    }

    public String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }

    public int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }
}
