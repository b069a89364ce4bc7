package com.renlanix.scrm.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renlanix.scrm.utils.MyToastUtil;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the app's server: a JSON POST through httpRquest.http. The callback runs exactly once, on
 * the main thread, even when the activity has finished or is null: with the body's "code" and the
 * whole body, or with -1000 and an empty body when the server can't be reached or its answer isn't
 * JSON. A code other than 200 shows the server's msg.
 */
public class NetUtils {

    public interface CallBack {
        void onResult(int code, JSONObject body);
    }

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void defCall(Activity act, String path, JsonObject args, CallBack cb) {
        defCallStr(act, path, args == null ? "{}" : args.toString(), cb);
    }

    public static void defCallStr(Activity act, String path, String json, CallBack cb) {
        client.newCall(httpRquest.http(path, RequestBody.create(JSON, json))).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, -1000, new JSONObject());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    deliver(cb, body.getInt("code"), body);
                } catch (Exception e) {
                    deliver(cb, -1000, new JSONObject());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(CallBack cb, int code, JSONObject body) {
        mainHandler.post(() -> {
            String msg = body.optString("msg");
            if (code != 200 && !msg.isEmpty()) MyToastUtil.show(msg);
            cb.onResult(code, body);
        });
    }
}
