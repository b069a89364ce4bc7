/*
 * Sends two QR-scan requests to the server as JSON bodies: a login by key, and a print of a
 * business record by key, type and id. A single shared instance is fetched through getInstance
 * with the current activity. Each call then checks the network flag, shows a progress dialog on
 * that activity and enqueues the request on OkHttp. When the reply arrives on OkHttp's callback
 * thread, the call closes the dialog and hands the parsed JSON, or a failure, to the BaseModel
 * listeners keyed by the endpoint path. Both calls forward any reply that holds code and msg,
 * whatever the code's value.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.CommonResponse;
import com.renlanix.scrm.ZhuanApp;
import com.renlanix.scrm.net.httpRquest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QRScanModel extends BaseModel {
    /**
     * The single instance is created lazily and is public and static, so it lives for the process
     * and every screen that calls getInstance shares it.
     */
    public static QRScanModel instance;

    private QRScanModel(Context context) {
        super(context);
    }

    public static QRScanModel getInstance(Activity activity) {
        if (instance == null) {
            // It is built with the application context from ZhuanApp. The activity is rebound on
            // every getInstance call, so dialogs appear on whichever activity called getInstance
            // last.
            instance = new QRScanModel(ZhuanApp.getInstance());
        }
        instance.setActivity(activity);
        return instance;
    }


    public void scan_login(final String key) {
        // A network value of 0 stops here with only a toast. No dialog, request or listener call
        // follows, so callers get no response event at all in this case.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "登录中");

        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("key", key);
        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        // Each call builds its own client, so settings and connection pools are not reused across
        // requests.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("api/scan/login", body);
        // enqueue returns at once; the outcome arrives later in exactly one of the two callbacks
        // below.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure closes the dialog and goes to callback.
                httpRquest.dissProgress();
                callbackFailed("api/scan/login");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                // string() reads the whole body into memory; a body that is not a JSON object
                // makes the constructor below throw into the catch.
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getString throw if "code" or "msg" is missing, so such a reply
                    // drops into the catch and goes to callback.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    CommonResponse commonResponse = new CommonResponse();
                    commonResponse.fromJson(jsonObject);
                    // Codes other than 200 are also forwarded here, so the listener receives the
                    // whole JSON and must check code itself.
                    OnMessageResponse("api/scan/login", jsonObject, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("api/scan/login");
                }
            }

        });

    }

    /**
     * Follows the same flow as scan_login with two more fields; all three strings go into the body
     * as given.
     */
    public void scan_print(final String key, final String business_type, final String business_id) {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "打印中");

        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("key", key);
        paramObject.addProperty("business_type", business_type);
        paramObject.addProperty("business_id", business_id);

        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("api/scan/print", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("api/scan/print");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    CommonResponse commonResponse = new CommonResponse();
                    commonResponse.fromJson(jsonObject);
                    // As in scan_login, any parsed reply is forwarded whatever its code, and the
                    // listener decides success from the JSON.
                    OnMessageResponse("api/scan/print", jsonObject, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("api/scan/print");
                }
            }

        });

    }
}
