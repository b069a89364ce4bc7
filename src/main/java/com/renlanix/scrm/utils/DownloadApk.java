/*
 * Downloads an APK over HTTP into the app's external downloads folder while a modal dialog shows
 * the percentage, then hands the file to the system installer. downLoadApk builds the dialog on
 * the caller's thread and runs getFileFromServer on a one-thread executor. getFileFromServer
 * streams the body through writeFileFromIS, whose progress callbacks post percentages back to the
 * UI thread. The dialog fields are shared across these steps, and the dialog is dismissed when the
 * worker finishes, whether or not the download succeeded.
 */
package com.renlanix.scrm.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.renlanix.scrm.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadApk {

    private Dialog mProgressDialog;
    private ProgressBar mProgress;
    private TextView mTvProgressCount;

    // Each download has its own progress dialog, so each call hands out a new one.
    public static DownloadApk getInstance() {
        return new DownloadApk();
    }

    public void downLoadApk(Context context, String url) {
        // Creates and shows a Dialog, so this must run on the main thread with a context that can
        // host a dialog, such as an Activity.
        mProgressDialog = new Dialog(context, R.style.FullHeightDialog);
        mProgressDialog.setContentView(R.layout.loading_dialog);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgress = mProgressDialog.findViewById(R.id.progressBar);
        mTvProgressCount = mProgressDialog.findViewById(R.id.tv_progress_count);
        mProgress.setMax(100);
        mProgressDialog.show();
        try {
            // Each call gets a fresh executor. The task shuts it down in its finally block, so the
            // thread ends once the download and install attempt are over.
            ExecutorService threadPool = Executors.newSingleThreadExecutor();
            threadPool.execute(() -> {
                try {
                    File apk = getFileFromServer(url);
                    AppUtils.installApp(apk);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    progressDismiss();
                    threadPool.shutdown();
                }
            });
        } catch (Exception e) {

        }
    }

    private void progressDismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }


    public File getFileFromServer(String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(5000);
        // Each download gets a new timestamped name, so earlier files stay on disk rather than
        // being overwritten.
        File file = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "xcyc_" + System.currentTimeMillis() + ".apk");
        // Asking for the length opens the connection, and the value is -1 when the server sends no
        // length.
        long totalSize = conn.getContentLength();
        writeFileFromIS(file, conn.getInputStream(), new OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(int download) {
                // For example, 524288 of 2000000 bytes gives 26.2144, which rounds to 26; with a
                // length of -1 the result is negative.
                int percent = Math.round(download / (float) totalSize * 100);
                ThreadUtils.runOnUiThread(() -> {
                    mProgress.setProgress(percent);
                    mTvProgressCount.setText(percent + "%");
                });
            }
        });

        return file;
    }


    /**
     * Copies the stream into the file in 512 KiB chunks. When a listener is given, it first
     * receives 0 and then the running byte count after each chunk. This method closes both
     * streams, so callers must not reuse the input stream.
     */
    public static void writeFileFromIS(
            final File file, final InputStream is,
            final OnProgressUpdateListener listener) {

        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file), 1024 * 512);
            if (listener == null) {
                byte data[] = new byte[1024 * 512];
                int len;

                while ((len = is.read(data)) != -1) {
                    os.write(data, 0, len);
                }
            } else {
                int total = 0;
                int len;
                listener.onProgressUpdate(0);

                byte data[] = new byte[1024 * 512];
                while ((len = is.read(data)) != -1) {
                    os.write(data, 0, len);
                    total += len;
                    listener.onProgressUpdate(total);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A broken download leaves no file, so nothing half-written reaches the installer.
            file.delete();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public interface OnProgressUpdateListener {
        void onProgressUpdate(int download);
    }
}
