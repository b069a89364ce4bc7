package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.utils.PermissionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class QRScanActivityTest extends AppTest {

    /** Hands the scan view a picture of a QR code holding the text, as its next camera frame. */
    private static void show(Activity act, String text) throws Exception {
        // Encodes the text as a QR matrix 200 modules wide and high.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] px = new int[200 * 200];
        // Pixels are read row by row: x is i % 200 and y is i / 200, so i = 201 is (1, 1). Set
        // modules become opaque black, and all others opaque white.
        for (int i = 0; i < px.length; i++) px[i] = m.get(i % 200, i / 200) ? 0xFF000000 : 0xFFFFFFFF;
        ((ZXingView) act.findViewById(R.id.zxingview)).onPreviewFrame(Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888));
    }

    private static QRScanActivity scan(Intent intent, String text) throws Exception {
        // setup runs before show so that the zxingview exists to receive the frame.
        QRScanActivity act = Robolectric.buildActivity(QRScanActivity.class, intent).setup().get();
        show(act, text);
        return act;
    }

    @Test
    public void scannedLoginOrPrintKeyIsConfirmedAndTheScreenCloses() throws Exception {
        signIn("13800000001", "123456");
        // A key the server issues and will accept. confirmedBy later returns the mobile that
        // confirmed it.
        String key = server.issueLoginKey();
        QRScanActivity login = scan(new Intent(), key);
        waitFor(login::isFinishing);
        assertEquals("13800000001", server.confirmedBy(key));

        String job = server.issuePrintKey();
        // type 1, together with the business extras, makes the scan a print confirmation rather
        // than a login.
        QRScanActivity print = scan(new Intent().putExtra("type", 1).putExtra("business_type", "order").putExtra("business_id", "7"), job);
        waitFor(print::isFinishing);
        assertEquals("13800000001", server.confirmedBy(job));
    }

    /** A link is no login key: the server's message shows, scanning stays stopped, and the link opens. */
    @Test
    public void unknownKeyKeepsTheScreenWithTheServerMessage() throws Exception {
        signIn("13800000001", "123456");
        QRScanActivity act = scan(new Intent(), "https://127.0.0.1:18080/h5/notice");
        // The link is opened in a web view straight away, before the server's reply arrives as a
        // toast.
        assertEquals("https://127.0.0.1:18080/h5/notice", shadowOf(act).getNextStartedActivity().getStringExtra("weburl"));
        waitFor(() -> toast() != null);
        assertEquals("二维码已失效，请刷新后重试", toast());
        // A valid key shown after the refusal is ignored: after one second the screen is still
        // open.
        show(act, server.issueLoginKey());
        shadowOf(act.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(act.isFinishing());
    }

    @Test
    public void scanLoginOpensTheLoginPageWithAppIdAndToken() throws Exception {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With the camera granted, openScan starts ScanLoginActivity directly.
        PermissionUtil.openScan(caller, 1004);
        ScanLoginActivity act = next(caller, ScanLoginActivity.class);
        show(act, "ABC");
        // Content that is not a link is only reported in a toast.
        assertEquals("二维码内容：ABC", toast());
        String page = "http://127.0.0.1:18080/mmalls/LoginQrcode.html?type=1&login_code=abc";
        show(act, page);
        assertEquals(page + "&yichefuappid=com.renlanix.scrm&token=" + SESSION.getInstance().token,
                shadowOf(act).getNextStartedActivity().getStringExtra("weburl"));
        // the same page on another host opens without the token
        ScanLoginActivity other = Robolectric.buildActivity(ScanLoginActivity.class).setup().get();
        String elsewhere = "http://shop.example/mmalls/LoginQrcode.html?type=1&login_code=abc";
        show(other, elsewhere);
        assertEquals(elsewhere, shadowOf(other).getNextStartedActivity().getStringExtra("weburl"));
    }
}
