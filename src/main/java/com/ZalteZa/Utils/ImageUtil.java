package com.ZalteZa.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class ImageUtil {


    /**
     * 从给定地址读取Bitmap
     */

    public static Bitmap getDiskBitmap(String pathString) {
        Bitmap bitmap = null;
        try {
            File file = new File(pathString);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e) {
        }
        return bitmap;

    }

    /**
     * The picture at path scaled down to at most size pixels wide, saved beside it as a JPEG;
     * returns the new file's path.
     */
    public static String zoomImage(String path, int size) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap.getWidth() > size) {
            bitmap = ImageUtils.scale(bitmap, size, bitmap.getHeight() * size / bitmap.getWidth());
        }
        String zoomed = path.replaceAll("\\.\\w+$", "") + "_zoom.jpg";
        ImageUtils.save(bitmap, zoomed, Bitmap.CompressFormat.JPEG);
        return zoomed;
    }
}
