/*
 * Opens the app's scan screens behind a camera permission request. openScan asks for the camera
 * through MyAppUtils and, once the camera is granted, picks the screen to start from the request
 * code. The VIN screen and the plate screen for REQUEST_CODE_PAI are started for a result, so the
 * scan comes back to the calling activity's onActivityResult under that same code. The other
 * screens start without a result. A refused request does nothing here; showPermissionManagerDialog
 * is the separate path that sends the user to the app's settings page.
 */
package com.renlanix.scrm.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.minovel.plate.PlateActivity;
import com.minovel.plate.PlateScanActivity;
import com.minovel.utils.StreamUtil;
import com.minovel.vin.ScanVinActivity;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.Activity.ScanLoginActivity;

import java.util.List;

public class PermissionUtil {
    /**
     * The old screens' form. Every caller passes false for both flags, which the scan screens here
     * don't take.
     */
    public static void openScan(Activity activity, int type, boolean b1, boolean b2) {
        openScan(activity, type);
    }

    /**
     * Nothing happens if the camera is refused. A type that matches no case is also dropped
     * without a message, even after the permission is granted.
     */
    public static void openScan(Activity activity, int type) {
        MyAppUtils.reqPermissionCamera(activity, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                switch (type) {
                    case Constant.REQUEST_CODE_VIN_PAI:
                        openVinPai(activity);
                        break;
                    case Constant.REQUEST_CODE_VIN:
                        openVin(activity);
                        break;
                    case Constant.REQUEST_CODE_PAI:
                        openPai(activity);
                        break;
                    case Constant.REQUEST_CODE_LOGIN:
                        openLogin(activity);
                        break;
                    case Constant.REQUEST_CODE_QR:
                        openQr(activity);
                        break;
                    case Constant.REQUEST_CODE_PLATE:
                        openPlate(activity);
                        break;
                }
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * After the user refused the permissions: a dialog offers the app's settings page, where they
     * can be turned on.
     */
    public static void showPermissionManagerDialog(Activity activity, List<String> permissions) {
        MessageDialog.build().setTitle("权限未开启").setMessage("所需权限未开启，请在设置中开启。").setOkButton("去开启", (dialog, v) -> {
            PermissionUtils.launchAppDetailsSettings();
            // Returning false lets the dialog close once the settings page has been launched.
            return false;
        }).setCancelButton("暂不").show(activity);
    }

    // 扫描车牌或vin
    private static void openVinPai(Activity activity) {
        // Started without a request code, so this screen sends nothing back to the caller.
        activity.startActivity(new Intent(activity, PlateActivity.class));
    }

    private static void openVin(Activity activity) {
        // The VIN reader's four files are prepared through StreamUtil on every call, before
        // ScanVinActivity starts, so the screen finds them in place.
        StreamUtil.initLicenseFile(activity, "9669C65B7AE1DF5BB151.lic");
        StreamUtil.initLicenseFile(activity, "nc_vin.bin");
        StreamUtil.initLicenseFile(activity, "nc_vin.dic");
        StreamUtil.initLicenseFile(activity, "nc_vin.param");
        activity.startActivityForResult(new Intent(activity, ScanVinActivity.class), Constant.REQUEST_CODE_VIN);
    }

    private static void openPai(Activity activity) {
        // The recognized plate returns to the calling activity under REQUEST_CODE_PAI.
        activity.startActivityForResult(new Intent(activity, PlateScanActivity.class), Constant.REQUEST_CODE_PAI);
    }

    // 扫码登录
    private static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, ScanLoginActivity.class));
    }

    // 扫码
    private static void openQr(Activity activity) {
        activity.startActivity(new Intent(activity, QRScanActivity.class));
    }

    private static void openPlate(Activity activity) {
        // Starts the same screen as openPai, but without a result, so the scanned plate does not
        // come back to the caller.
        activity.startActivity(new Intent(activity, PlateScanActivity.class));
    }
}
