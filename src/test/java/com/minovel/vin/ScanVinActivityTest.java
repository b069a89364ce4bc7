/*
 * Robolectric tests of the VIN scan screens, and of how the licence check keeps the plate and VIN
 * engines from reading. Each test opens a screen as the app does and queues the text the engine
 * will report. It then feeds a camera frame or a cropped photo and checks the resulting VIN, page
 * or toast. BehindCheck gives screens the test builds itself the state of a passed check; a screen
 * the app starts gets VINAPI.initialiseForTest called directly.
 */
package com.minovel.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.minovel.camera.CommonCameraView;
import com.minovel.plate.PlateAPI;
import com.minovel.plate.PlateActivity;
import com.minovel.plate.PlateScanActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.utils.PermissionUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ScanVinActivityTest extends AppTest {

    /**
     * The VIN screen behind the engine's licence check, which refuses here: each time the screen
     * runs the check, the test leaves the state a passed check leaves.
     */
    public static class BehindCheck extends ScanVinActivity {
        @Override
        protected void initVinKernal() {
            // The test initialisation runs after the real one, so its state is what the screen
            // keeps.
            super.initVinKernal();
            VINAPI.initialiseForTest();
        }
    }

    /** The VIN scan opened for its result as a web page's getVin does, built as the given screen. */
    private static <T extends ScanVinActivity> T open(Class<T> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1002 is the VIN scan's. The screen is then built from the intent the caller
        // started, so it sees the same extras.
        PermissionUtil.openScan(caller, 1002);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    private static String vin(Activity act) {
        // The screen hands the VIN back by finishing with RESULT_OK and a vin extra.
        waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        return shadowOf(act).getResultIntent().getStringExtra("vin");
    }

    /** Picks a photo, answering as the gallery would, and crops it on uCrop's own screen. */
    private static void photo(ScanVinActivity act) throws Exception {
        act.findViewById(R.id.upload_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A plain 640×120 JPEG written to the cache is answered as the gallery's picked file.
        File picked = new File(act.getCacheDir(), "vin.jpg");
        Bitmap.createBitmap(640, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop output is deleted first, so the non-empty check below proves uCrop wrote it.
        new File(out.getPath()).delete();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        UCropView view = cropScreen.findViewById(R.id.ucrop);
        // The crop action is triggered only after uCrop has loaded the picture into its view.
        waitFor(() -> view.getCropImageView().getDrawable() != null);
        ((Toolbar) cropScreen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_crop, 0);
        waitFor(cropScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        Intent cropped = shadowOf(cropScreen).getResultIntent();
        assertEquals(out, UCrop.getOutput(cropped));
        assertTrue(new File(out.getPath()).length() > 0);
        // The crop's result is delivered to the VIN screen as uCrop's own reply.
        shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
    }

    private static void frame(Activity act, String vin) {
        // Same frame as in the plate test: zero bytes sized for one 1280×720 picture, with the
        // text coming from setNextFrameText.
        VINAPI.setNextFrameText(vin);
        ((CommonCameraView) ((FrameLayout) act.findViewById(R.id.aevs_vin_frame_layout)).getChildAt(0)).pushFrame(new byte[1280 * 720 * 3 / 2]);
    }

    /** The engines' licence is not here: started as the app starts them, the screens read nothing. */
    @Test
    public void licenceCheckKeepsRecognitionOff() {
        ScanVinActivity vinScreen = open(ScanVinActivity.class);
        frame(vinScreen, "LSVAM4187C2184847");
        // Built as the app builds it, the screen gets to isRecogVin true yet does not finish, so
        // no VIN is returned.
        waitFor(() -> vinScreen.isRecogVin);
        assertFalse(vinScreen.isFinishing());

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtil.openScan(main, 1001);
        PlateActivity plate = next(main, PlateActivity.class);
        PlateAPI.setNextFrameText("浙A12345");
        ((CommonCameraView) ((FrameLayout) plate.findViewById(R.id.aps_frame_layout)).getChildAt(0)).pushFrame(new byte[1280 * 720 * 3 / 2]);
        // The plate screen, opened without its gate set, still has isRecogPlate false a second
        // after the frame and leaves the plate field empty.
        idleFor(1000);
        assertEquals(false, field(plate, "isRecogPlate"));
        assertEquals("", ((EditText) plate.findViewById(R.id.input_par)).getText().toString());
    }

    @Test
    public void liveVinGoesBackToTheCaller() {
        ScanVinActivity act = open(BehindCheck.class);
        // With the check passed, one frame carrying a VIN closes the screen and returns that VIN.
        frame(act, "LSVAM4187C2184847");
        assertEquals("LSVAM4187C2184847", vin(act));
    }

    /** From the plate screen to the VIN screen: the VIN's page, and a plate scanned for that page. */
    @Test
    public void vinScreenShowsTheVinPageAndHandsItAScannedPlate() {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PlateActivity plate = Robolectric.buildActivity(PlateActivity.class).setup().get();
        plate.findViewById(R.id.to_scan_vin).performClick();
        VinActivity act = next(plate, VinActivity.class);
        // The plate screen starts this VIN screen, so the engine setup is called directly rather
        // than through BehindCheck.
        VINAPI.initialiseForTest();
        frame(act, "LSVAM4187C2184847");
        waitFor(() -> act.findViewById(R.id.llresult).getVisibility() == View.VISIBLE);
        assertEquals("LSVAM4187C2184847", ((EditText) act.findViewById(R.id.vin)).getText().toString());
        WebView page = act.findViewById(R.id.webview);
        // The loaded page's address carries both the recognised VIN and the stored token.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("vin.html?vin=LSVAM4187C2184847&app_token=" + UserSP.INSTANCE.getToken()));

        // When the page asks for a plate scan, PlateScanActivity opens for a result, and the plate
        // it returns is passed back into the page's scanCpaiCallback.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "veltarex://scancpai.html");
        ShadowActivity.IntentForResult scan = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(PlateScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(act).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("cpai", "浙A12345"));
        assertEquals("javascript:scanCpaiCallback(\"浙A12345\")", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void vinFromACroppedPhoto() throws Exception {
        ScanVinActivity act = open(BehindCheck.class);
        photo(act);
        // No text is queued before the first photo, so it yields the failure toast with code -2;
        // after a VIN is queued, a second photo returns that VIN.
        waitFor(() -> ShadowToast.showedCustomToast("识别失败，错误代码为:-2", android.R.id.message));
        VINAPI.setNextFrameText("LSVAM4187C2184847");
        photo(act);
        assertEquals("LSVAM4187C2184847", vin(act));
    }
}
