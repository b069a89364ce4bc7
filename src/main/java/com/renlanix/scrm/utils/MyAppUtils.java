/*
 * Wraps runtime permission requests for location, camera and storage with Chinese-language dialogs
 * that lead to the settings pages, and compresses picked images with Luban. Each request reports
 * through the caller's SimpleCallback and adds a toast on denial, but some paths end with only a
 * dialog and no callback.
 */
package com.renlanix.scrm.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class MyAppUtils {

    public static void reqPermissionLocation(Activity act, PermissionUtils.SimpleCallback callback) {
        LocationManager locationManager = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the method only offers the location settings screen and returns, so the
        // callback gets neither onGranted nor onDenied on this path.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            MessageDialog.show("GPS位置服务", "GPS位置服务未开启，请开启GPS位置服务。", "去开启", "暂不").setOkButtonClickListener((dialog, v) -> {
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                act.startActivity(locationIntent);
                return false;
            });
            return;
        }
        // Only the fine permission is checked, and when it is already held the callback fires at
        // once, with no request.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.onGranted();
        } else {
            // Fine and coarse location are requested together, and the caller's callback is
            // reached only through the wrapper below, which adds a toast on denial.
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .rationale((transActivity, shouldRequest) -> {
                            // The request ends here as denied; the dialog offers the settings page.
                            shouldRequest.again(false);
                            MessageDialog.build().setTitle("定位权限").setMessage("定位权限未开启，请开启位置权限。").setOkButton("去开启", (dialog, v) -> {
                                PermissionUtils.launchAppDetailsSettings();
                                return false;
                            }).setCancelButton("暂不")
                                    .show(act);
                    }).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    callback.onGranted();
                }

                @Override
                public void onDenied() {
                    MyToastUtil.show("请打开定位权限！");
                    callback.onDenied();
                }
            }).request();
        }
    }


    public static void reqPermissionCamera(Activity act, PermissionUtils.SimpleCallback callback) {
        // Unlike the location request, there is no pre-check here, so every call goes through the
        // permission library.
        PermissionUtils.permission(Manifest.permission.CAMERA)
                .rationale((transActivity, shouldRequest) -> {
                        // The request ends here as denied; the dialog offers the settings page.
                        shouldRequest.again(false);
                        MessageDialog.build().setTitle("相机权限").setMessage("相机权限未开启，请开启相机权限。").setOkButton("去开启", (dialog, v) -> {
                            PermissionUtils.launchAppDetailsSettings();
                            return false;
                        }).setCancelButton("暂不")
                                .show(act);
                }).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                MyToastUtil.show("请打开相机权限！");
                callback.onDenied();
            }
        }).request();
    }


    public static void reqPermissionUpdate(Activity act, PermissionUtils.SimpleCallback callback) {
        // From API 30 the storage request is skipped and onGranted fires at once, without the
        // install-permission check made below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            callback.onGranted();
            return;
        }
        PermissionUtils.permissionGroup("STORAGE")
                .rationale((transActivity, shouldRequest) -> {
                        // The request ends here as denied; the dialog offers the settings page.
                        shouldRequest.again(false);
                        MessageDialog.build().setTitle("外部存储权限").setMessage("外部存储权限未开启，请开启外部存储权限。").setOkButton("去开启", (dialog, v) -> {
                            PermissionUtils.launchAppDetailsSettings();
                            return false;
                        }).setCancelButton("暂不")
                                .show(act);
                }).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // From API 26 the app also needs leave to install packages. Without it, a dialog
                // opens this app's install-sources settings page, and the callback is not called
                // on this path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !act.getPackageManager().canRequestPackageInstalls()) {
                    MessageDialog.show("提示", "请打开应用内安装其他应用权限。", "去开启", "暂不").setOkButtonClickListener((dialog, v) -> {
                        Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
                        act.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI));
                        return false;
                    });
                } else {
                    callback.onGranted();

                }
            }

            @Override
            public void onDenied() {
                MyToastUtil.show("请打开外部存储权限！");
                callback.onDenied();
            }
        }).request();
    }


    public static void defLuban(Context context, final ArrayList<Uri> uris, OnKeyValueResultCallbackListener callback) {
        // Compresses the images and reports once per image with the source key and the new path,
        // or with null for an image whose compression failed. ignoreBy(100) leaves images of up to
        // 100 KB uncompressed, and a null callback simply drops the results.
        Luban.with(context).load(uris)
                .ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (callback != null) {
                            callback.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (callback != null) {
                            callback.onCallback(source, null);
                        }
                    }

                }).launch();

    }
}
