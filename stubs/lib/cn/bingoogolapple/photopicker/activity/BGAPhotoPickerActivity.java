/*
 * Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker), which is not served (JitPack only):
 * reading the photos picked from its result. Only QRScanActivity's gallery result reads it.
 */
package cn.bingoogolapple.photopicker.activity;

import android.content.Intent;

import java.util.ArrayList;

public class BGAPhotoPickerActivity {
    public static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }
}
