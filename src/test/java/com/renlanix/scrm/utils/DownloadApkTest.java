package com.renlanix.scrm.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.renlanix.scrm.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DownloadApkTest extends AppTest {

    @Test
    public void failedDownloadClosesProgressDialog() {
        Activity act = Robolectric.setupActivity(Activity.class);
        new DownloadApk().downLoadApk(act, "http://127.0.0.1:18080/download/missing.apk");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
