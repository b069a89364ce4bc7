/*
 * Runs the phone-number change flow and two captcha requests as asynchronous calls on a shared
 * singleton. The calls fetch an image captcha or a slide captcha, send SMS codes, verify a code
 * and submit the new number. Each method checks connectivity, builds a JSON body from its
 * arguments, and enqueues an OkHttp request built by httpRquest.http for its own path. Results are
 * reported by path through OnMessageResponse, callback or callbackFailed. Parsed response objects
 * stay local to the callback, so listeners work from the raw JSONObject. All methods except solid
 * show a progress dialog before sending and close it at the start of both callbacks.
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
import com.renlanix.scrm.protocol.Data.PhotoResonse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.Data.VerifyResponse;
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

public class MobileModel extends BaseModel {

    /**
     * Stays null until the first getInstance call. That call creates the instance that later calls
     * share.
     */
    public static MobileModel instance = null;
    private MobileModel(Context context) {
        super(context);
    }

    /**
     * The instance is created with the application object from ZhuanApp and never with an
     * activity. Each call sets its activity on the shared instance, and mActivity then anchors the
     * progress dialogs of the next request.
     */
    public static MobileModel getInstance(Activity activity) {
        if (instance == null) {
            instance = new MobileModel(ZhuanApp.getInstance());
        }
        instance.setActivity(activity);
        return instance;
    }

    /**
     * Requests app/captcha with no arguments. The result reaches listeners only through
     * OnMessageResponse; nothing is stored on the model.
     */
    public void photo() {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return ;
        }
        // The dialog is shown before the call is built. Both onFailure and onResponse dismiss it,
        // so each request closes its own dialog.
        httpRquest.showProgress(mActivity, "验证码");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        // paramJson has no properties, so the posted body is the empty object {}.
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/captcha", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/captcha");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before the body is read or parsed. It therefore closes
                // on every path: code 200, another code, or a JSONException.
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        PhotoResonse photoResponse = new PhotoResonse();
                        photoResponse.fromJson(jsonObject);
                        // photoResponse is not kept on the model. A listener that needs the
                        // captcha must read it from jsonObject.
                        OnMessageResponse("app/captcha", jsonObject, null);
                    } else {
                        callback("app/captcha", code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/captcha");
                }
            }
        });
    }

    /**
     * Posts mobile and encrypted to app/sms/modify_mobile, with "发送验证码" as the progress text.
     */
    public void sendMoilecode(String mobile,String encrypted) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return ;
        }
        httpRquest.showProgress(mActivity, "发送验证码");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("mobile",mobile);
        // For example, mobile "m" and encrypted "e" are sent as {"mobile":"m","encrypted":"e"}.
        paramJson.addProperty("encrypted",encrypted);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/sms/modify_mobile", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/sms/modify_mobile");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // code and msg are read only as a check: a body lacking either throws and goes
                    // to callback. Any code, success or not, then reaches OnMessageResponse, so
                    // listeners must read code themselves.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    CommonResponse commonResponse = new CommonResponse();
                    commonResponse.fromJson(jsonObject);
                    OnMessageResponse("app/sms/modify_mobile", jsonObject, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/sms/modify_mobile");
                }
            }
        });
    }

    /**
     * Posts mobile and the SMS code to app/modify_mobile/verify. The argument smscode is sent
     * under the JSON key sms_code.
     */
    public void verifyMoilecode(String mobile,String smscode) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return ;
        }
        httpRquest.showProgress(mActivity, "发送中");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("mobile",mobile);
        paramJson.addProperty("sms_code",smscode);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/modify_mobile/verify", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/modify_mobile/verify");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // There is no branch on code here. For example, a body with code 500 and a msg
                    // still reaches OnMessageResponse, and callback is never used.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    VerifyResponse verifyResponse = new VerifyResponse();
                    verifyResponse.fromJson(jsonObject);
                    OnMessageResponse("app/modify_mobile/verify", jsonObject, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/modify_mobile/verify");
                }
            }
        });
    }

    /**
     * Posts the same two keys as sendMoilecode, mobile and encrypted, to
     * app/sms/modify_mobile_new_mobile instead.
     */
    public void newsendMoilecode(String mobile,String encrypted) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return ;
        }
        httpRquest.showProgress(mActivity, "发送中");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("mobile",mobile);
        paramJson.addProperty("encrypted",encrypted);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/sms/modify_mobile_new_mobile", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/sms/modify_mobile_new_mobile");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As in sendMoilecode, code and msg are only required to be present. Any code
                    // is passed on to OnMessageResponse.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    CommonResponse commonResponse = new CommonResponse();
                    commonResponse.fromJson(jsonObject);
                    OnMessageResponse("app/sms/modify_mobile_new_mobile", jsonObject, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/sms/modify_mobile_new_mobile");
                }
            }
        });
    }

    /**
     * Sends four values to app/modify_mobile/update: old_mobile, mobile, sms_code and token, each
     * taken from its argument.
     */
    public void updateMobile(String oldmobile,String mobile,String smscode,String token) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return ;
        }
        httpRquest.showProgress(mActivity, "发送中");
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("old_mobile",oldmobile);
        paramJson.addProperty("mobile",mobile);
        paramJson.addProperty("sms_code",smscode);
        paramJson.addProperty("token",token);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/modify_mobile/update", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/modify_mobile/update");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // This is the only method in this flow that branches on code. A 200 goes to
                    // OnMessageResponse, and any other code goes to callback with its msg.
                    if (200 == code) {
                        CommonResponse commonResponse = new CommonResponse();
                        commonResponse.fromJson(jsonObject);
                        OnMessageResponse("app/modify_mobile/update", jsonObject, null);
                    } else {
                        callback("app/modify_mobile/update", code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/modify_mobile/update");
                }
            }
        });
    }

    /**
     * Requests app/captcha_slide for mobile. There is no progress dialog here, and an I/O failure
     * goes to callback.
     */
    public void solid(String mobile) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return ;
        }
        // No progress dialog is shown here, so neither callback calls dissProgress.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("mobile",mobile);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        // The body carries only mobile, for example {"mobile":"m"}.
        final Request request = httpRquest.http("app/captcha_slide", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/captcha_slide");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        SlideResponse slideResponse = new SlideResponse();
                        // slideResponse is local to this callback. Listeners must read the slide
                        // data from jsonObject.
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
}
