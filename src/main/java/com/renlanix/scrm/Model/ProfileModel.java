/*
 * Loads three kinds of profile data on a shared singleton, each through an asynchronous POST:
 * weather for a location, the personal record and the Android version entry. Each success stores
 * its parsed data in a public field before calling OnMessageResponse with the endpoint path. Other
 * codes go to callback, and JSON errors go to callbackFailed. presonal and version wrap the
 * request in a progress dialog that both callbacks close, while weather has none. The three fields
 * are independent, so each keeps its last successful value until its own call succeeds again.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.PersonalResponse;
import com.renlanix.scrm.protocol.Data.PresonalData;
import com.renlanix.scrm.protocol.Data.VERSION;
import com.renlanix.scrm.protocol.Data.VersionResponse;
import com.renlanix.scrm.protocol.Data.WeatherData;
import com.renlanix.scrm.protocol.Data.WeatherResponse;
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

public class ProfileModel extends BaseModel {

    /**
     * Stays null until the first getInstance call creates the shared instance.
     */
    public static ProfileModel instance = null;

    /**
     * This field is set only when app/personal/index returns code 200.
     */
    public PresonalData presonalData;
    /**
     * This field is set only when app/amap/weather_info returns code 200.
     */
    public WeatherData weatherData;
    /**
     * This field holds just the android entry of the version response's data. It is set only on
     * code 200.
     */
    public VERSION version;

    private ProfileModel(Context context) {
        super(context);
    }

    /**
     * The instance is created once with the ZhuanApp application object as its context. The
     * activity is replaced on every call, and mActivity then anchors the progress dialogs that
     * presonal and version show.
     */
    public static ProfileModel getInstance(Activity activity) {
        if (instance == null) {
            instance = new ProfileModel(ZhuanApp.getInstance());
        }
        instance.setActivity(activity);
        return instance;
    }

    /**
     * Sends location to app/amap/weather_info without a progress dialog. With no network a toast
     * is shown and nothing is sent. An I/O failure goes to callback.
     */
    public void weather(String location) {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        // For example, location "abc" is sent as {"location":"abc"}.
        paramJson.addProperty("location", location);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/amap/weather_info", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/amap/weather_info");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A body without code or msg, or one that is not JSON, throws here. The
                    // exception goes to callback, and weatherData keeps its old value.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        WeatherResponse weatherResponse = new WeatherResponse();
                        weatherResponse.fromJson(jsonObject);
                        // weatherData is assigned before OnMessageResponse, so listeners read the
                        // new weather from the field.
                        weatherData = weatherResponse.data;
                        OnMessageResponse("app/amap/weather_info", jsonObject, null);
                    } else {
                        callback("app/amap/weather_info", code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/amap/weather_info");
                }

            }
        });

    }

    /**
     * Posts an empty JSON object to app/personal/index. The progress dialog it shows is dismissed
     * at the start of both callbacks.
     */
    public void presonal() {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "加载中");

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        // paramJson has no properties, so the body is {}.
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/personal/index", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/personal/index");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it also closes when the body is not
                // valid JSON.
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        PersonalResponse personalResponse = new PersonalResponse();
                        personalResponse.fromJson(jsonObject);
                        // The field is set before listeners are notified. A non-200 code leaves
                        // the previous presonalData in place.
                        presonalData = personalResponse.data;
                        OnMessageResponse("app/personal/index", jsonObject, null);
                    } else {
                        callback("app/personal/index", code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/personal/index");
                }

            }
        });

    }

    /**
     * Posts an empty JSON object to app/version and shows the same loading dialog as presonal.
     */
    public void version() {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }

        httpRquest.showProgress(mActivity, "加载中");

        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);


        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/version", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/version");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        VersionResponse versionResponse = new VersionResponse();
                        versionResponse.fromJson(jsonObject);
                        // Only data.android is kept. Any other entries in data are left in the
                        // parsed response and not stored on the model.
                        version = versionResponse.data.android;
                        OnMessageResponse("app/version", jsonObject, null);
                    } else {
                        // A non-200 code leaves version unchanged and passes code and msg to
                        // callback.
                        callback("app/version", code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/version");
                }

            }
        });

    }


}
