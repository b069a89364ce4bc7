/*
 * Checks that DownloadApk.downLoadApk shows a progress dialog, closes it when the download fails,
 * and then starts no activity, so nothing is handed on to install. The first test asks for a file
 * that does not exist. The second serves the file from its own socket: the headers promise 100000
 * bytes, only 1000 come, and then the connection is reset.
 */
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

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class DownloadApkTest extends AppTest {

    @Test
    public void failedDownloadClosesProgressDialog() {
        Activity act = Robolectric.setupActivity(Activity.class);
        new DownloadApk().downLoadApk(act, "http://127.0.0.1:18080/download/missing.apk");
        // The dialog must already be showing right after the call, before any reply has come.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void downloadCutOffHalfWayIsNotInstalled() throws Exception {
        // Port 0 lets the system pick a free port, which getLocalPort reads back; a backlog of 1
        // is enough for the one download.
        try (ServerSocket host = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket s = host.accept()) {
                    OutputStream o = s.getOutputStream();
                    o.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    o.write(new byte[1000]);
                    o.flush();
                    // The pause lets the client take in the first 1000 bytes before the connection
                    // drops.
                    Thread.sleep(1000);
                    // Linger on with a timeout of 0 makes the close at the end of the try send a
                    // reset instead of a normal end of stream, so the client sees a broken
                    // transfer rather than a short, finished one.
                    s.setSoLinger(true, 0); // the connection drops
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            Activity act = Robolectric.setupActivity(Activity.class);
            new DownloadApk().downLoadApk(act, "http://127.0.0.1:" + host.getLocalPort() + "/download/scrm.apk");
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
