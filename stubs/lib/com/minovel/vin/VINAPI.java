/*
 * Stand-in for the VIN recognition engine (com.minovel.vin), a native engine that is not here, and
 * neither is its licence: initVinKernal always refuses it, so live recognition is off when the app
 * runs. It recognises nothing by itself: a test begins behind the licence check with
 * initialiseForTest, then hands it the VIN of the next frame or picture through setNextFrameText.
 * Codes: 0 done, -1 licence refused, -2 no VIN found, -3 not initialised.
 */
package com.minovel.vin;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;

public class VINAPI {
    private static final VINAPI instance = new VINAPI();
    private static volatile String nextFrameText;
    private volatile boolean initialised;
    private volatile String result = "";

    public static VINAPI getVinInstance() {
        return instance;
    }

    /** Test hook: the VIN the engine will find in the next frame or picture it is given. */
    public static void setNextFrameText(String vin) {
        nextFrameText = vin;
    }

    /** Test hook: the engine as a passed licence check leaves it; no call of the app's does this. */
    public static void initialiseForTest() {
        instance.initialised = true;
    }

    /** The licence is not here: refused whatever the files hold. */
    public int initVinKernal(Context context) {
        return -1;
    }

    /** No licence, so no end date. */
    public String VinGetEndTime() {
        return "";
    }

    public void VinSetRecogParam(int param) {
    }

    /** roi: {top, left, bottom, right} within a width × height frame; nothing is read here. */
    public void VinSetROI(int[] roi, int width, int height) {
    }

    /** 0 and the VIN written to out when the frame holds one. */
    public int VinRecognizeNV21Android(byte[] nv21, int width, int height, char[] out, int outLen, int[] work, int orientation) {
        int code = recognise();
        if (code == 0) result.getChars(0, Math.min(result.length(), outLen), out, 0);
        return code;
    }

    public int VinRecognizeBitmapImage(Bitmap bitmap) {
        return recognise();
    }

    private int recognise() {
        if (!initialised) return -3;
        String vin = nextFrameText;
        if (vin == null) return -2;
        nextFrameText = null;
        result = vin;
        return 0;
    }

    /** The last VIN found; kept after release. */
    public String VinGetResult() {
        return result;
    }

    /** The 400 × 80 ARGB picture of the last VIN: plain white here. */
    public void VinGetRecogImgData(int[] pixels) {
        Arrays.fill(pixels, 0xFFFFFFFF);
    }

    public void releaseKernal() {
        initialised = false;
    }
}
