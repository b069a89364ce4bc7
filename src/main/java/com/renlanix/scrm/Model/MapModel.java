/*
 * Runs two asynchronous lookups against the map endpoints on a shared singleton. One sends a
 * location and the other sends search keywords, and each caches its successful result in a public
 * field. Each call checks connectivity, builds a one-field JSON body, and enqueues an OkHttp
 * request built by httpRquest.http for its path. The body's code field decides the outcome. A code
 * of 200 parses the data into the cached field and then calls OnMessageResponse, other codes go to
 * callback with code and msg, and JSON errors go to callbackFailed. Every branch passes the
 * endpoint path, so listeners can tell the two requests apart.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.MapInputListData;
import com.renlanix.scrm.protocol.Data.MapInputResponse;
import com.renlanix.scrm.protocol.Data.MapListData;
import com.renlanix.scrm.protocol.Data.MaplistResponse;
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

public class MapModel extends BaseModel {

    /**
     * Stays null until the first getInstance call, which creates the one shared instance.
     */
    public static MapModel instance = null;

    /**
     * Holds the last successful input-tips result. It is written only on code 200 and keeps its
     * old value on any other outcome.
     */
    public MapInputListData mapInputListData;
    /**
     * Holds the last successful map_regeo result. It is written only on code 200, so after a
     * failure it still shows the earlier data.
     */
    public MapListData mapListData;
    private MapModel(Context context) {
        super(context);
    }

    /**
     * The model is built once with ZhuanApp.getInstance() as its context, not the activity. The
     * activity is set on every call instead, so the activity of the most recent caller is the one
     * in use.
     */
    public static MapModel getInstance(Activity activity) {
        if (instance == null) {
            instance = new MapModel(ZhuanApp.getInstance());
        }
        instance.setActivity(activity);
        return instance;
    }


    /**
     * Sends location to app/amap/map_regeo. With no network (getNetwork() returns 0) a toast is
     * shown and nothing is sent. An I/O failure goes to callback.
     */
    public void maplist(String location) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }

        // The body is the JSON object {"location": value}; for example, location "abc" is sent as
        // {"location":"abc"}.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("location", location);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/amap/map_regeo", body);
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and maplist returns before any result arrives. OkHttp runs both
        // callbacks on its own worker thread, not the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/amap/map_regeo");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a String before parsing. An IOException while
                // reading is thrown out of onResponse, because only JSONException is caught below.
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // code is the field in the JSON body, not the HTTP status. A body missing code
                    // or msg, or not JSON at all, throws here and goes to callback.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        MaplistResponse mapListResponse = new MaplistResponse();
                        mapListResponse.fromJson(jsonObject);
                        // The cache is set before OnMessageResponse, so a listener that reads
                        // mapListData sees the new data.
                        mapListData = mapListResponse.data;
                        OnMessageResponse("app/amap/map_regeo", jsonObject, null);
                    } else {
                        callback("app/amap/map_regeo", code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/amap/map_regeo");
                }

            }
        });

    }
    /**
     * Sends keywords to app/amap/map_inputtips. The connectivity check, body shape and reporting
     * follow maplist, with mapInputListData as the cache.
     */
    public void mapinputlist(String keywords) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        // The body is {"keywords": value}; for example, keywords "abc" is sent as
        // {"keywords":"abc"}.
        paramJson.addProperty("keywords", keywords);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/amap/map_inputtips", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/amap/map_inputtips");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        MapInputResponse mapInputResponse = new MapInputResponse();
                        mapInputResponse.fromJson(jsonObject);
                        // This assignment comes before the notification for the same reason as in
                        // maplist. A non-200 code leaves mapInputListData unchanged.
                        mapInputListData = mapInputResponse.data;
                        OnMessageResponse("app/amap/map_inputtips", jsonObject, null);
                    } else {
                        callback("app/amap/map_inputtips", code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/amap/map_inputtips");
                }

            }
        });

    }
}
