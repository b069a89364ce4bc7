package com.minovel.utils;

/**
 * Checks the light of a preview frame for the exposure setting.
 */
public class DetectStateUtil {

    /**
     * The exposure step for an NV21 frame from the mean of its Y plane (every 16th pixel): 1 when
     * too dark (below 70), -1 when too bright (above 190), else 0.
     */
    public int detectExposureLight(byte[] nv21, int width, int height) {
        long sum = 0;
        int count = 0;
        for (int i = 0; i < width * height; i += 16, count++) {
            sum += nv21[i] & 0xFF;
        }
        long mean = count == 0 ? 128 : sum / count;
        return mean < 70 ? 1 : mean > 190 ? -1 : 0;
    }
}
