/*
 * Checks a permission and, if it is not granted, asks the system for the whole array of
 * permissions.
 */
package com.renlanix.scrm.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    public static boolean showDialogForPermission(Activity activity, int requestCode, String[] permiss) {
        int permissResult = ActivityCompat.checkSelfPermission(activity, permiss[0]);
        if (permissResult == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            try {
                ActivityCompat.requestPermissions(activity, permiss, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // False means a request was started, and the answer arrives later in the activity's
        // permission callback under requestCode.
        return false;
    }
}
