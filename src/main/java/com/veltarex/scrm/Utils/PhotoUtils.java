package com.veltarex.scrm.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.IOException;

public class PhotoUtils {
    private static final int MAX_SIDE = 1000;

    /**
     * The picture at path read at a half, a quarter … of its size until its longer side is at
     * most 1000 px, saved as a JPEG in the cache; returns that file's path.
     */
    public static String revitionImageSize(String path, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) throw new IOException("not a picture: " + path);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        File out = new File(context.getCacheDir(), "revision.jpg");
        if (!ImageUtils.save(BitmapFactory.decodeFile(path, options), out, Bitmap.CompressFormat.JPEG)) {
            throw new IOException("cannot write " + out);
        }
        return out.getPath();
    }
}
