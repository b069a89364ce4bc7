package com.renlanix.scrm.net;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * The wait dialog shown while a request runs. Both calls may come from any thread; dissProgress
 * does nothing when no dialog is shown.
 */
public class httpRquest {

    public static void showProgress(Activity act, String msg) {
        ThreadUtils.runOnUiThread(() -> WaitDialog.show(act, msg));
    }

    public static void dissProgress() {
        ThreadUtils.runOnUiThread(WaitDialog::dismiss);
    }
}
