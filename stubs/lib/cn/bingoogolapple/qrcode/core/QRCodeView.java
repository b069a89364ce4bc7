/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which is not served (JitPack only). The scan
 * view over a camera preview: there is no camera here, so the view keeps its state (camera open,
 * scan frame shown, spotting) and a subclass decodes the frames a test hands it.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate delegate;
    protected BarcodeType type = BarcodeType.ALL;
    protected Map<DecodeHintType, Object> hints;
    protected boolean cameraOpen, spotting;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** hints are zxing's own, added to those the type asks for; may be null. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        this.type = type;
        this.hints = hints;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    /** Closes the preview and hides the scan frame. */
    public void stopCamera() {
        cameraOpen = false;
        setForeground(null);
    }

    /** The scan frame: a white outline inset from the edges. */
    public void showScanRect() {
        GradientDrawable rect = new GradientDrawable();
        rect.setStroke(4, Color.WHITE);
        setForeground(new InsetDrawable(rect, 0.2f));
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        stopSpot();
        delegate = null;
    }
}
