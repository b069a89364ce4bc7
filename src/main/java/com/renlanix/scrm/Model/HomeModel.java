/*
 * Fetches the home data, the allowed shop list and version information from the server, and asks
 * the server to switch the current shop. Each request method first checks ZalteZaApp's network
 * state, builds a JSON body, gets the request from httpRquest.http for an endpoint path, and
 * enqueues it on a new OkHttpClient. Replies are handled on OkHttp's worker thread. Code 200
 * stores data in a public field, where there is any, and calls OnMessageResponse; any other code
 * goes to callback with the code and msg. Network or JSON errors go to callbackFailed, and every
 * outcome is keyed by the same path.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.ShopNameList;
import com.renlanix.scrm.protocol.Data.ShopNameResopnse;
import com.renlanix.scrm.protocol.Data.VERSION;
import com.renlanix.scrm.protocol.Data.VerifyResponse;
import com.renlanix.scrm.protocol.Data.VersionResponse;
import com.renlanix.scrm.protocol.bean.IndexData;
import com.renlanix.scrm.protocol.bean.IndexDataResponse;
import com.renlanix.scrm.ZhuanApp;
import com.renlanix.scrm.net.httpRquest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance holds the result fields. Each successful reply overwrites its field, so
 * readers see only the latest data, and a field stays null until its first success.
 */
public class HomeModel extends BaseModel {


    //private constructor to avoid client applications using the constructor
    private HomeModel(Context mContext) {
        super(mContext);
    }

    /**
     * Static and null until the first getInstance call, so every caller shares the same object.
     */
    public static HomeModel instance = null;

    /**
     * Builds the instance once, with ZhuanApp's application object rather than the activity as its
     * context. On every call, not only the first, it passes the given activity to setActivity.
     */
    public static HomeModel getInstance(Activity activity)
    {
        if(instance == null)
            instance = new HomeModel(ZhuanApp.getInstance());
        instance.setActivity(activity);
        return instance;
    }



    /*
    首页数据
     */
    public IndexData indexdata;

    /**
     * Sends an empty body to "app". A reply such as {"code":200,...} replaces indexdata before
     * OnMessageResponse runs, so listeners can read it at once. A reply of
     * {"code":500,"msg":"..."} leaves indexdata unchanged and goes to callback as ("app", 500,
     * msg).
     */
    public void index(){
        // With no network the method only shows a long toast and returns, and no listener method
        // is called.
        if(ZalteZaApp.getInstance().getNetwork()==0)
        {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();

        // GsonUtils serializes the empty JsonObject to the body "{}".
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));

        Request request = httpRquest.http("app", body);


        Call call = client.newCall(request);
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread, so
        // indexdata is written off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read before the try, so an IOException while reading it is not
                // caught by the JSONException handler.
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    // Success is judged only by the JSON "code" field, not the HTTP status, so an
                    // HTTP 200 carrying {"code":401} takes the else branch.
                    if(statusCode == 200){
                        IndexDataResponse indexDataResponse = new IndexDataResponse();
                        indexDataResponse.fromJson(json);
                        indexdata = indexDataResponse.data;
                        OnMessageResponse("app",json,null);
                    }else{
                        callback("app",statusCode,text);
                    }

                }catch (JSONException e){
                    // A body that is not JSON, or lacks "code" or "msg", goes to callback as a
                    // failed request.
                    e.printStackTrace();
                    callbackFailed("app");
                }
            }
        });

    }

    /*
    门店数据列表
     */
    public ShopNameList shopNameList;

    /**
     * Works like index against "app/shop/allow". Code 200 replaces shopNameList before listeners
     * are told, and any other code keeps the old list.
     */
    public void shoplist(){
        if(ZalteZaApp.getInstance().getNetwork()==0)
        {
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();

        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));

        Request request = httpRquest.http("app/shop/allow", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/shop/allow");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    if(statusCode == 200){
                        ShopNameResopnse shopNameResponse = new ShopNameResopnse();
                        shopNameResponse.fromJson(json);
                        shopNameList = shopNameResponse.data;
                        OnMessageResponse("app/shop/allow",json,null);
                    }else{
                        callback("app/shop/allow",statusCode,text);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    callbackFailed("app/shop/allow");
                }
            }
        });

    }


    /*
    版本更新
     */
    public VERSION version;

    public void version(){
        if(ZalteZaApp.getInstance().getNetwork()==0)
        {
            MyToastUtils.showDefLong("18网络连接不可用，请稍候重试");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();

        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));

        Request request = httpRquest.http("app/version", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/version");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    if(statusCode == 200){
                        VersionResponse versionResponse = new VersionResponse();
                        versionResponse.fromJson(json);
                        // Only the android member of the parsed data is kept, and the rest of the
                        // local response object is dropped.
                        version = versionResponse.data.android;
                        OnMessageResponse("app/version",json,null);
                    }else{
                        callback("app/version",statusCode,text);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    callbackFailed("app/version");
                }
            }
        });

    }


    /*
    切换门店
     */
    public void editShop(String id){
        // Sends {"id": id} to "app/shop/accept". Nothing is stored on success, and listeners get
        // the reply as raw json through OnMessageResponse.
        if(ZalteZaApp.getInstance().getNetwork()==0)
        {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }
        // The dialog is shown only after the network check passes, and both callbacks below
        // dismiss it as their first step.
        httpRquest.showProgress(mActivity,"切换门店中");
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();
        objRoot.addProperty("id",id);

        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));

        Request request = httpRquest.http("app/shop/accept", body);


        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpRquest.dissProgress();
                callbackFailed("app/shop/accept");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The dialog is dismissed before the body is read, so a read or parse failure does
                // not leave it showing.
                httpRquest.dissProgress();
                String result = response.body().string();
                try {
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    if(statusCode == 200){
                        VerifyResponse verifyResponse = new VerifyResponse();
                        verifyResponse.fromJson(json);
                        OnMessageResponse("app/shop/accept",json,null);
                    }else{
                        callback("app/shop/accept",statusCode,text);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    callbackFailed("app/shop/accept");
                }
            }
        });

    }


}
