/*
 * Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which is not served (JitPack only): the scan
 * view decoding with zxing core. With no camera here, a test hands it frames through
 * onPreviewFrame.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Test hook standing in for the camera: the next preview frame. While the camera is open and
     * spotting, decodes it and reports a code found to the delegate; nothing when none is found.
     */
    public void onPreviewFrame(Bitmap frame) {
        if (!cameraOpen || !spotting) return;
        Map<DecodeHintType, Object> all = new EnumMap<>(DecodeHintType.class);
        if (hints != null) all.putAll(hints);
        if (type == BarcodeType.ONLY_QR_CODE) all.put(DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.QR_CODE));
        String text = QRCodeDecoder.decode(frame, all);
        if (text != null && delegate != null) delegate.onScanQRCodeSuccess(text);
    }
}
