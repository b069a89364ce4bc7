/*
 * Loads images into ImageViews through Glide with shared default options, optionally turning bare
 * paths into URLs on the file host, and can also fetch a Bitmap directly over HTTP. The Activity
 * overloads skip the load while the activity is finishing and otherwise forward with prefixing
 * turned on. The ImageView overloads build each request from imgUrlHttps and getDefReqOptions.
 */
package com.renlanix.scrm.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renlanix.scrm.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtil {
    public static void loadImage(Activity act, ImageView imageView, String url) {
        if (act != null && !act.isFinishing()) {
            loadImage(imageView, url, true);
        }
    }

    public static void loadCirImage(Activity act, ImageView imageView, String url) {
        if (act != null && !act.isFinishing()) {
            loadCirImage(imageView, url, true);
        }
    }

    public static void loadCirImageId(Activity act, ImageView imageView, int id) {
        if (act != null && !act.isFinishing()) {
            if (imageView.getContext() == null) {
                return;
            }
            // Loads a resource id, so no URL prefixing applies.
            Glide.with(imageView)
                    .load(id)
                    .apply(getDefReqOptions().circleCrop())
                    .into(imageView);
        }

    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView, url, true);
    }

    public static void loadImage(ImageView imageView, String url, boolean prefixHost) {
        if (imageView.getContext() == null) {
            return;
        }
        try {
            // Glide.with throws IllegalArgumentException when the view's activity is already
            // destroyed, and the empty catch turns that into a skipped load.
            Glide.with(imageView)
                    .load(imgUrlHttps(url, prefixHost))
                    .apply(getDefReqOptions())
                    .into(imageView);
        } catch (IllegalArgumentException ex) {
        }
    }

    public static void loadCirImage(ImageView imageView, String url, boolean prefixHost) {
        if (imageView.getContext() == null) {
            return;
        }
        try {
            Glide.with(imageView)
                    .load(imgUrlHttps(url, prefixHost))
                    .apply(getDefReqOptions().circleCrop())
                    .into(imageView);
        } catch (IllegalArgumentException ex) {
        }
    }

    /**
     * Blocks on the network, so it has to be called off the main thread. It returns null when the
     * request fails or the bytes do not decode as an image.
     */
    public static Bitmap getUrlImage(String url) {
        Bitmap img = null;
        HttpURLConnection httpConn = null;
        try {
            URL picture_url = new URL(url);
            URLConnection conn = picture_url.openConnection();
            httpConn = (HttpURLConnection) conn;
            // Reading the length already opens the connection, so the connect call below finds it
            // connected.
            int length = httpConn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // A reply without a length (chunked) reads through the default buffer
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            img = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also closes the streams that an error above left open.
            if (httpConn != null) httpConn.disconnect();
        }

        return img;
    }

    private final static String IMG_URL = "https://files.example/file/";

    // Prefixes relative image paths with the file host
    private static String imgUrlHttps(String url, boolean prefixHost) {
        if (!prefixHost) {
            return url;
        }
        // Any string containing "http" anywhere is left as it is. For example, "avatar/1.png"
        // becomes the host prefix followed by "avatar/1.png", while null and empty strings pass
        // through unchanged.
        if (url != null && !url.isEmpty() && !url.contains("https") && !url.contains("http")) {
            return IMG_URL + url;
        }
        return url;
    }

    private static RequestOptions getDefReqOptions() {
        // Builds a new instance on each call, so the circleCrop added by the round loaders never
        // reaches plain loads. One default image serves as both placeholder and error picture, and
        // ALL caches both the source and the transformed result on disk.
        return new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
    }
}
