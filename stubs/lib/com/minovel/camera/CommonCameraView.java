/*
 * Stand-in for the scan screens' camera view (com.minovel.camera), a device that is not here.
 * Once in a window it reports its preview size; frames reach the listener only when a test hands
 * them in through pushFrame. Flash and exposure have no camera to act on.
 */
package com.minovel.camera;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class CommonCameraView extends View {
    /** Landscape sensor frames, width × height. */
    private static final int[] PREVIEW_SIZE = {1280, 720};
    private PreviewFrameListener frameListener;
    private OnCameraSizeListener sizeListener;

    public interface PreviewFrameListener {
        void setPreviewFrame(byte[] nv21);
    }

    public interface OnCameraSizeListener {
        /** {width, height} of the preview, or null when the camera can't open. */
        void onCameraSize(int[] size);
    }

    public CommonCameraView(Context context, int screenWidth, int screenHeight, int type) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreviewFrameListener(PreviewFrameListener listener) {
        frameListener = listener;
    }

    public void setOnCameraSizeListener(OnCameraSizeListener listener) {
        sizeListener = listener;
        if (isAttachedToWindow()) listener.onCameraSize(PREVIEW_SIZE.clone());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sizeListener != null) sizeListener.onCameraSize(PREVIEW_SIZE.clone());
    }

    /** Test hook standing in for the camera: hands the listener one NV21 preview frame. */
    public void pushFrame(byte[] nv21) {
        if (frameListener != null) frameListener.setPreviewFrame(nv21);
    }

    /** 3 turns the torch on, 2 off. */
    public boolean alterFlash(int mode) {
        return true;
    }

    public void setExposureCompensationLevel(int level) {
    }

}
