package com.ZalteZa.model;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.external.androidquery.callback.AjaxStatus;
import com.renlanix.scrm.ZhuanAppConst;
import com.renlanix.scrm.utils.MyToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the request models. A reply with code 200 goes to every listener through
 * OnMessageResponse; any other code goes to callback. Both run on OkHttp's thread (BeeQuery's calls:
 * on the main thread).
 */
public class BaseModel {

    protected Activity mActivity;
    // The signed-in user's preferences, the file UserSP keeps.
    protected SPUtils spU = SPUtils.getInstance(ZhuanAppConst.USERINFO);
    private final List<BusinessResponse> listeners = new CopyOnWriteArrayList<>();

    // The models hand in the application; nothing here reads it.
    public BaseModel(Context context) {
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void addResponseListener(BusinessResponse listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeResponseListener() {
        listeners.clear();
    }

    public void removeResponseListener(BusinessResponse listener) {
        listeners.remove(listener);
    }

    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        for (BusinessResponse listener : listeners) {
            try {
                listener.OnMessageResponse(url, jo, status);
            } catch (JSONException e) {
                // A reply without a field the listener reads: the other listeners still hear it.
                e.printStackTrace();
            }
        }
    }

    /**
     * A reply whose code is not 200: the server's msg is shown. A call that failed comes here
     * through callbackFailed.
     */
    public void callback(String url, int code, String msg) {
        MyToastUtil.show(msg);
    }

    /** A call that failed (no answer, or one that can't be read): -1000, as NetUtils gives. */
    public void callbackFailed(String url) {
        callback(url, -1000, "网络请求失败，请稍候重试");
    }
}
