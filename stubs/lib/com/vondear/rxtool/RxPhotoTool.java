/*
 * Stand-in for RxTool (com.vondear.rxtool), which is not served: the called member only. The file
 * path of a picture's Uri: a file Uri's own path, or the media store's path of a content Uri.
 */
package com.vondear.rxtool;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class RxPhotoTool {

    public static String getRealFilePath(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
