/*
 * Handles sign-in and the requests around it: password login, sending and using an SMS login code,
 * captcha image and slide requests, and an upload request. Each method checks ZalteZaApp's network
 * state, builds a JSON body from its arguments and enqueues it through a new OkHttpClient. Each
 * reports by endpoint path through OnMessageResponse, callback or callbackFailed. On code 200 the
 * two login methods also set the static user, which getToken reads, and the SESSION token, and
 * they store the login in spU. Every method that shows a progress dialog dismisses it in both
 * OkHttp callbacks.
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
import com.renlanix.scrm.protocol.Data.PhotoResonse;
import com.renlanix.scrm.protocol.Data.SlideResponse;
import com.renlanix.scrm.protocol.Data.User;
import com.renlanix.scrm.protocol.bean.LoginResponse;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.ZhuanApp;
import com.renlanix.scrm.net.httpRquest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request methods run on one shared instance, while the logged-in user is static so that
 * getToken needs no instance.
 */
public class LoginModel extends BaseModel {

    //private constructor to avoid client applications using the constructor
    private LoginModel(Context mContext) {
        super(mContext);
    }

    /**
     * This field is private, so getInstance is the only way to reach it, and it stays null until
     * the first call.
     */
    private static LoginModel instance = null;
    /**
     * Null until a login succeeds here; login and codelogin replace it on code 200, on an OkHttp
     * worker thread.
     */
    public static User user;

    /**
     * Built once, with ZhuanApp's application object as its context; every call passes the given
     * activity to setActivity.
     */
    public static LoginModel getInstance(Activity activity) {
        if (instance == null)
            instance = new LoginModel(ZhuanApp.getInstance());
        instance.setActivity(activity);
        return instance;
    }


    /**
     * Returns the in-memory user's token, or "" when no user is set, for example before any
     * successful login in this process. It does not read the token written to spU.
     */
    public static String getToken(){
        if(user != null){
            return user.getToken();
        }else{
            return "";
        }
    }

    /**
     * 密码登录
     *
     * @param Mobile
     * @param password
     */
    public void login(String Mobile, String password) {

        // Without a network only a long toast is shown; no dialog appears and no listener runs.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("23网络连接不可用，请稍候重试");
            return;
        }
        // A final copy of the number, which the callback stores under "mobile".
        final String mobile = Mobile;
        // The dialog is shown after the network check, and both callbacks below dismiss it before
        // doing anything else.
        httpRquest.showProgress(mActivity, "登录中");
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        objRoot.addProperty("mobile", Mobile);
        objRoot.addProperty("password", password);
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));
        // Each outcome below is reported under this same path string.
        Request request = httpRquest.http("app/login", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/login");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                httpRquest.dissProgress();
                // The body is read after the dialog is dismissed, and an IOException here is not
                // caught by the JSONException handler.
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    // On code 200 the session is set up in a fixed order: the static user, the
                    // SESSION token, then the spU entries isLogin, mobile, user and token, then
                    // user.reg(). OnMessageResponse runs only after all of them, so a listener
                    // finds them already set. Any other code leaves user and the stored values as
                    // they were.
                    if (statusCode == 200) {
                        LoginResponse userLoginResponse = new LoginResponse();
                        userLoginResponse.fromJson(json);
                        user = userLoginResponse.data;

                        // The token comes from the same parsed object as user, so SESSION and
                        // getToken agree right after login.
                        SESSION.getInstance().token = userLoginResponse.data.getToken();
                        spU.put("isLogin", true);
                        spU.put("mobile", mobile);
                        // user is stored as the string form of its toJson result.
                        spU.put("user", user.toJson().toString());
                        spU.put("token", userLoginResponse.data.getToken());
                        user.reg();

                        OnMessageResponse("app/login", json, null);
                    } else {
                        callback("app/login", statusCode, text);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/login");
                }
            }
        });

    }


    /*
    发送登录验证码
     */
    public void sendLogin(String Mobile, String encrypted) {
        // Posts the mobile and the encrypted value unchanged to "app/sms/send_login". Without a
        // network only a toast is shown.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }

        httpRquest.showProgress(mActivity, "发送中");
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        objRoot.addProperty("mobile", Mobile);
        objRoot.addProperty("encrypted", encrypted);
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));
        Request request = httpRquest.http("app/sms/send_login", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/sms/send_login");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    // callback is used only for a failed request, so a listener must check "code"
                    // itself to detect a refusal.
                    LoginCodeResponse loginCodeResponse = new LoginCodeResponse();
                    loginCodeResponse.fromJson(json);

                    // the result is passed on whatever the status code
                    OnMessageResponse("app/sms/send_login", json, null);

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/sms/send_login");
                }
            }
        });

    }

    /*
    验证码登录
     */
    public void codelogin(String Mobile, String sms_code) {
        // Logs in with the mobile and SMS code at "app/login/sms_code".
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("23网络连接不可用，请稍候重试");
            return;
        }
        final String mobile = Mobile;
        httpRquest.showProgress(mActivity, "登录中");
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        objRoot.addProperty("mobile", Mobile);
        objRoot.addProperty("sms_code", sms_code);
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));
        Request request = httpRquest.http("app/login/sms_code", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/login/sms_code");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    // Takes the same session steps as login, in the same order, before
                    // OnMessageResponse. Any other code changes nothing stored and goes to
                    // callback.
                    if (statusCode == 200) {
                        LoginResponse userLoginResponse = new LoginResponse();
                        userLoginResponse.fromJson(json);
                        user = userLoginResponse.data;

                        SESSION.getInstance().token = userLoginResponse.data.getToken();
                        spU.put("isLogin", true);
                        spU.put("mobile", mobile);
                        spU.put("user", user.toJson().toString());
                        spU.put("token", userLoginResponse.data.getToken());
                        user.reg();

                        OnMessageResponse("app/login/sms_code", json, null);
                    } else {
                        httpRquest.dissProgress();
                        callback("app/login/sms_code", statusCode, text);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/login/sms_code");
                }
            }
        });

    }


    /*
      上传图片
     */
    public void upload(String title, String size, String ext, String hash) {
        // Sends title, size, ext and hash as string fields to "app/upload/index"; these four
        // fields are the whole body. Code 200 goes to OnMessageResponse and other codes go to
        // callback.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("23网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "图片上传中");
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        objRoot.addProperty("title", title);
        objRoot.addProperty("size", size);
        objRoot.addProperty("ext", ext);
        objRoot.addProperty("hash", hash);
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));
        Request request = httpRquest.http("app/upload/index", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/upload/index");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    if (statusCode == 200) {
                        LoginResponse userLoginResponse = new LoginResponse();
                        userLoginResponse.fromJson(json);

                        OnMessageResponse("app/upload/index", json, null);
                    } else {
                        callback("app/upload/index", statusCode, text);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/upload/index");
                }
            }
        });

    }


    /*
      验证码图片
     */
    public void photo() {
        // Requests "app/captcha" with the body "{}" and shows a dialog until the reply. On code
        // 200 listeners get the reply as raw json through OnMessageResponse.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        httpRquest.showProgress(mActivity, "验证码");
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));
        Request request = httpRquest.http("app/captcha", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/captcha");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                httpRquest.dissProgress();
                ResponseBody responseBody = response.body();
                String result = responseBody.string();
                try {
                    JSONObject json = new JSONObject(result);
                    // A reply without "code" or "msg" throws JSONException and ends in
                    // callbackFailed, even when the HTTP exchange succeeded.
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    if (statusCode == 200) {
                        PhotoResonse photoResonse = new PhotoResonse();
                        photoResonse.fromJson(json);

                        OnMessageResponse("app/captcha", json, null);
                    } else {
                        callback("app/captcha", statusCode, text);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/captcha");
                }
            }
        });

    }



    /*
    验证码滑动
     */
    public void solid(String Mobile) {
        // Requests "app/captcha_slide" for the given mobile. Unlike photo it shows no progress
        // dialog, so no dismiss is needed in the callbacks.
        if (ZalteZaApp.getInstance().getNetwork() == 0) {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        objRoot.addProperty("mobile", Mobile);
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));
        Request request = httpRquest.http("app/captcha_slide", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // A network failure goes to callback.
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/captcha_slide");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    // Only code 200 reaches OnMessageResponse, where listeners get the slide reply
                    // as raw json.
                    if (statusCode == 200) {
                        SlideResponse slideResponse = new SlideResponse();
                        slideResponse.fromJson(json);


                        OnMessageResponse("app/captcha_slide", json, null);
                    } else {
                        callback("app/captcha_slide", statusCode, text);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/captcha_slide");
                }
            }
        });
    }


}
