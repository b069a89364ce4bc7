/*
 * Stand-in for the plate recognition engine (com.minovel.plate), a native engine that is not
 * here, and neither is its licence: initPlateKernal always refuses it, so live recognition is off
 * when the app runs. It recognises nothing by itself: a test begins behind the licence check with
 * initialiseForTest, then hands it the plate of the next frame through setNextFrameText. Codes:
 * 0 done, -1 licence refused, -2 no plate in the frame, -3 not initialised.
 */
package com.minovel.plate;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class PlateAPI {
    private static final PlateAPI instance = new PlateAPI();
    private static volatile String nextFrameText;
    private volatile boolean initialised;
    private volatile String result = "";

    public static PlateAPI getPlateInstance() {
        return instance;
    }

    /** Test hook: the plate the engine will find in the next frame it is given. */
    public static void setNextFrameText(String plate) {
        nextFrameText = plate;
    }

    /** Test hook: the engine as a passed licence check leaves it; no call of the app's does this. */
    public static void initialiseForTest() {
        instance.initialised = true;
    }

    /** The licence is not here: refused whatever the files hold. */
    public int initPlateKernal(Context context, String licName, int type) {
        return -1;
    }

    /** No licence, so no end date. */
    public String GetEndTime() {
        return "";
    }

    /** roi: {left, top, right, bottom} within a width × height frame; nothing is read here. */
    public void ETSetPlateROI(int[] roi, int width, int height) {
    }

    /** 0 and the plate written to out when the frame holds one. */
    public int RecognizePlateNV21(byte[] nv21, int format, int width, int height, char[] out, int outLen, int[] work) {
        if (!initialised) return -3;
        String plate = nextFrameText;
        if (plate == null) return -2;
        nextFrameText = null;
        result = plate;
        plate.getChars(0, Math.min(plate.length(), outLen), out, 0);
        return 0;
    }

    /** Keeps the last result. */
    public void releaseKernal() {
        initialised = false;
    }

    public String GetRecogResult(int index) {
        return result;
    }

    /** Saves the frame of the last plate (a plain picture here) as a JPEG. */
    public void SavePlateImg(String path, int index) {
        Bitmap img = Bitmap.createBitmap(160, 48, Bitmap.Config.ARGB_8888);
        img.eraseColor(0xFF1E5AC8);
        try (FileOutputStream out = new FileOutputStream(path)) {
            img.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ignored) {
            // as the engine, fails silently
        }
    }
}
