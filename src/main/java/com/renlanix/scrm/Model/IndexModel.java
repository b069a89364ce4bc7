/*
 * Fetches the navigation menu list from "app/function/index" and keeps the latest result in
 * menuItemData on a single shared instance. menulist checks ZalteZaApp's network state and sends
 * an empty JSON body through a new OkHttpClient. On the reply, code 200 stores the data and then
 * calls OnMessageResponse, and any other code goes to callback. Network or JSON errors go to
 * callbackFailed.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.MenuItemData;
import com.renlanix.scrm.protocol.Data.MenuResponse;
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

public class IndexModel extends BaseModel {


    //private constructor to avoid client applications using the constructor
    private IndexModel(Context mContext) {
        super(mContext);
    }

    public static IndexModel instance = null;

    /**
     * Creates the instance once, with ZhuanApp's application object as its context, and passes the
     * given activity to setActivity on every call.
     */
    public static IndexModel getInstance(Activity activity)
    {
        if(instance == null)
            instance = new IndexModel(ZhuanApp.getInstance());
        instance.setActivity(activity);
        return instance;
    }



    /*导航列表信息
     */
    public MenuItemData menuItemData;

    /**
     * A reply like {"code":200,...} replaces menuItemData before listeners are told. A reply of
     * {"code":403,"msg":"..."} leaves it unchanged and goes to callback as ("app/function/index",
     * 403, msg).
     */
    public void menulist(){
        // Without a network only a long toast is shown, and no listener method runs.
        if(ZalteZaApp.getInstance().getNetwork()==0)
        {
            MyToastUtils.showDefLong("网络连接不可用，请稍候重试");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        JsonObject objRoot = new JsonObject();

        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(objRoot));

        Request request = httpRquest.http("app/function/index", body);


        Call call = client.newCall(request);
        // The callback runs on an OkHttp worker thread. A network failure changes nothing and
        // goes to callback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/function/index");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String result = response.body().string();
                try {
                    // A missing "code" or "msg" field throws JSONException, which goes to callback.
                    JSONObject json = new JSONObject(result);
                    int statusCode = json.getInt("code");
                    String text = json.getString("msg");
                    // Only the JSON "code" field decides success; the HTTP status is not checked.
                    if(statusCode == 200){
                        MenuResponse menuResponse = new MenuResponse();
                        menuResponse.fromJson(json);
                        menuItemData = menuResponse.data;
                        OnMessageResponse("app/function/index",json,null);
                    }else{
                        callback("app/function/index",statusCode,text);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    callbackFailed("app/function/index");
                }
            }
        });

    }



}
