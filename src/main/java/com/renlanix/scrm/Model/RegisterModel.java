/*
 * Wraps the registration-time server calls: app/captcha, app/area, app/register, app/upload/index,
 * app/captcha_slide and app/sms/send_register. Each method bails out with a toast when the network
 * flag is 0, and most then show a progress dialog on the bound activity. It builds a JSON body
 * from its arguments and enqueues it on a new OkHttpClient. On reply, it routes the outcome to the
 * BaseModel listeners keyed by the endpoint path. Most calls forward a reply only when code is 200
 * and send other codes to callback with the server's msg; two results are also kept, in photoData
 * and the static user.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.LoginCodeResponse;
import com.renlanix.scrm.protocol.Data.PhotoData;
import com.renlanix.scrm.protocol.Data.PhotoResonse;
import com.renlanix.scrm.protocol.Data.ProivceResponse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.Data.User;
import com.renlanix.scrm.protocol.bean.LoginResponse;
import com.renlanix.scrm.protocol.bean.PasswordResponse;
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

public class RegisterModel extends BaseModel {
    /**
     * The shared, lazily created instance; every screen that calls getInstance uses this same
     * object.
     */
    public static RegisterModel instance;

    private RegisterModel(Context context) {
        super(context);
    }

    public static RegisterModel getInstance(Activity activity) {
        if (instance == null) {
            // The instance is built once with the application context; later calls only swap the
            // activity used for dialogs, so the most recent caller's activity wins.
            instance = new RegisterModel(ZhuanApp.getInstance());
        }
        instance.setActivity(activity);
        return instance;
    }

    /**
     * Set only by a 200 reply to app/captcha and left unchanged by every other outcome. After a
     * failure it still holds the previous captcha, or null before the first success. It is written
     * on OkHttp's callback thread, so read it from the OnMessageResponse handler rather than right
     * after photo() returns.
     */
    public PhotoData photoData;

    public void photo() {
        // With the network flag at 0, only the toast is shown; no dialog opens and no listener
        // hears about it.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "加载中");
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        // The body is an empty JSON object, since this call sends no parameters.
        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("app/captcha", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/captcha");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                // The whole body is read into a string; text that does not parse as a JSON object
                // ends in callbackFailed through the catch below.
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 200 is parsed and forwarded. For example, a reply with code 500
                    // reaches callback("app/captcha", 500, msg), and photoData keeps its old
                    // value.
                    if (code == 200) {
                        PhotoResonse photoResonse = new PhotoResonse();
                        photoResonse.fromJson(jsonObject);

                        // Assigned before OnMessageResponse, so a listener that reads photoData in
                        // its handler sees the new captcha.
                        photoData = photoResonse.data;
                        OnMessageResponse("app/captcha", jsonObject, null);
                    } else {
                        callback("app/captcha", code, msg);
                    }
                } catch (JSONException e) {
                    // A malformed reply goes to callback as a failed request; the dialog has
                    // already been closed.
                    e.printStackTrace();
                    callbackFailed("app/captcha");
                }
            }
        });

    }

    /**
     * Fetches app/area with an empty body. The parsed ProivceResponse is not kept, so listeners
     * read the area data from the JSON passed to OnMessageResponse.
     */
    public void getProivce() {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("23网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "请稍后");
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("app/area", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/area");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // The same 200 split as photo: success is forwarded whole, and any other code
                    // goes to callback with the server's msg.
                    if (code == 200) {
                        ProivceResponse proivceResponse = new ProivceResponse();
                        proivceResponse.fromJson(jsonObject);
                        OnMessageResponse("app/area", jsonObject, null);
                    } else {
                        callback("app/area", code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/area");
                }
            }
        });

    }

    /**
     * Sends every argument as a string field named after its parameter. The method does not check
     * that password and password_confirmation match, or that the IDs, times and coordinates are
     * well formed.
     */
    public void register(String mobile, String realname, String sms_code,
                         String password, String password_confirmation, String name, String phone,
                         String business_start_time, String business_end_time,
                         String province_id, String city_id, String district_id, String lng, String lat, String position_address, String address, String business_license, String imgs) {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("25网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "发送中");
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("mobile", mobile);
        paramObject.addProperty("realname", realname);
        paramObject.addProperty("sms_code", sms_code);
        paramObject.addProperty("password", password);
        paramObject.addProperty("password_confirmation", password_confirmation);
        paramObject.addProperty("name", name);
        paramObject.addProperty("phone", phone);
        paramObject.addProperty("business_start_time", business_start_time);
        paramObject.addProperty("business_end_time", business_end_time);
        paramObject.addProperty("province_id", province_id);
        paramObject.addProperty("city_id", city_id);
        paramObject.addProperty("district_id", district_id);
        paramObject.addProperty("lng", lng);
        paramObject.addProperty("lat", lat);
        paramObject.addProperty("position_address", position_address);
        paramObject.addProperty("address", address);
        paramObject.addProperty("business_license", business_license);
        // imgs travels as one JSON string, not an array, so any list of images must already be
        // encoded into that single value by the caller.
        paramObject.addProperty("imgs", imgs);

        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("app/register", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/register");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // A 200 reply is forwarded whole; any other code goes to callback with the
                    // server's msg, such as a validation message.
                    if (code == 200) {
                        PasswordResponse passwordResponse = new PasswordResponse();
                        passwordResponse.fromJson(jsonObject);

                        OnMessageResponse("app/register", jsonObject, null);
                    } else {
                        callback("app/register", code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/register");
                }
            }
        });

    }

    /**
     * Static, so every RegisterModel shares it and it outlives the instance. Only a 200 reply from
     * upload writes it, on OkHttp's callback thread, and nothing clears it here.
     */
    public static User user;

    /**
     * Unlike the other calls, upload shows no progress and notifies no listener. Its only result
     * is the static user field, set by a 200 reply; any other code goes to callback.
     */
    public void upload(String title, String size, String ext, String hash) {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("23网络连接不可用，请稍候重试");
            return;
        }
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("title", title);
        paramObject.addProperty("size", size);
        paramObject.addProperty("ext", ext);
        paramObject.addProperty("hash", hash);

        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("app/upload/index", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/upload/index");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        // The reply is read with the LoginResponse shape, and its data part
                        // becomes user.
                        LoginResponse loginResponse = new LoginResponse();
                        loginResponse.fromJson(jsonObject);
                        user = loginResponse.data;
                    } else {
                        // A non-200 code still reaches callback even though success is silent, so
                        // listeners hear about refusals but not acceptances.
                        callback("app/upload/index", code, msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/upload/index");
                }
            }

        });

    }


    /**
     * Runs without a progress dialog; a transport failure goes to callback.
     */
    public void solid(String mobile) {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        // No dialog is opened for this request, so neither callback below has one to close.
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("mobile", mobile);
        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("app/captcha_slide", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/captcha_slide");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // A 200 reply is forwarded whole, and the parsed SlideResponse is not kept;
                    // any other code goes to callback.
                    if (code == 200) {
                        SlideResponse slideResponse = new SlideResponse();
                        slideResponse.fromJson(jsonObject);
                        OnMessageResponse("app/captcha_slide", jsonObject, null);
                    } else {
                        callback("app/captcha_slide", code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/captcha_slide");
                }
            }

        });

    }


    /**
     * Requests the registration SMS for mobile and passes encrypted through unchanged; this method
     * neither builds nor checks that value.
     */
    public void sendregistercode(String mobile, String encrypted) {
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "发送中");
        final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("mobile", mobile);
        paramObject.addProperty("encrypted", encrypted);
        String reqJson = GsonUtils.toJson(paramObject);
        RequestBody body = RequestBody.create(JSON, reqJson);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = httpRquest.http("app/sms/send_register", body);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/sms/send_register");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    LoginCodeResponse loginCodeResponse = new LoginCodeResponse();
                    loginCodeResponse.fromJson(jsonObject);
                    // Every parsed reply is forwarded whatever its code, so a refused send reaches
                    // OnMessageResponse rather than callback, and the listener must check code.
                    OnMessageResponse("app/sms/send_register", jsonObject, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/sms/send_register");
                }
            }

        });

    }
}
