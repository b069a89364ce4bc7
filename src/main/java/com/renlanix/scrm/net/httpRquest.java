package com.renlanix.scrm.net;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.SESSION;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The request to the app's server, and the wait dialog shown while one runs. The dialog calls may
 * come from any thread; dissProgress does nothing when no dialog is shown.
 */
public class httpRquest {

    /**
     * A POST of body to the server URL setting plus path, with the session token in the "token"
     * header.
     */
    public static Request http(String path, RequestBody body) {
        String token = SESSION.getInstance().token;
        return new Request.Builder()
                .url(Utils.getApp().getString(R.string.server_url) + path)
                .header("token", token == null ? "" : token)
                .post(body)
                .build();
    }

    public static void showProgress(Activity act, String msg) {
        ThreadUtils.runOnUiThread(() -> WaitDialog.show(act, msg));
    }

    public static void dissProgress() {
        ThreadUtils.runOnUiThread(WaitDialog::dismiss);
    }
}
