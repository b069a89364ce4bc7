/*
 * Fetches the app configuration for a version string and spreads the result into three stores: the
 * static settingData, fields of the SESSION singleton, and key-value storage through spU. The
 * request uses the same connectivity check, JSON body and enqueued OkHttp call as the other
 * models. Outcomes are reported by path through OnMessageResponse, callback or callbackFailed. On
 * code 200 all three stores are filled before listeners are notified, so a listener can read
 * SESSION or settingData straight away.
 */
package com.renlanix.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.ZalteZaApp;
import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BaseModel;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.protocol.Data.SettingData;
import com.renlanix.scrm.protocol.Data.SettingResopnse;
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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PosModel extends BaseModel {
    public static PosModel instance = null;
    /**
     * Unlike the cached fields of the other models, this one is static, so code can read it
     * without an instance. It stays null until a setting call succeeds.
     */
    public  static SettingData  settingData;
    private PosModel(Context context) {
        super(context);
    }

    public static PosModel getInstance(Activity activity) {
        if (instance == null) {
            instance = new PosModel(ZhuanApp.getInstance());
        }
        instance.setActivity(activity);
        return instance;
    }
    /**
     * Posts {"version": value} to app/conf/index without a progress dialog. With no network a
     * toast is shown and nothing is sent.
     */
    public void setting(String version) {
        if (ZalteZaApp.getInstance().getNetwork() == 0){
            MyToastUtils.showDefLong("20网络连接不可用，请稍候重试");
            return ;
        }
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("version",version);
        String param = GsonUtils.toJson(paramJson);
        RequestBody body = RequestBody.create(mediaType, param);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = httpRquest.http("app/conf/index", body);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callbackFailed("app/conf/index");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        SettingResopnse settingResponse = new SettingResopnse();
                        settingResponse.fromJson(jsonObject);
                        // settingData is replaced with the freshly parsed data before anything is
                        // copied from it. The SESSION and spU writes that follow all read this new
                        // value.
                        settingData = settingResponse.data;
                        // Eight SESSION fields are copied from settingData. backendUrl and
                        // frontendUrl come from the url of the nested backend and frontend
                        // objects, not from top-level fields.
                        SESSION.getInstance().memberBill = settingData.memberBill;
                        SESSION.getInstance().editMemberInspect=settingData.editMemberInspect;
                        SESSION.getInstance().moreAdaptation= settingData.moreAdaptation;
                        SESSION.getInstance().news = settingData.news;
                        SESSION.getInstance().backendUrl = settingData.backend.url;
                        SESSION.getInstance().frontendUrl = settingData.frontend.url;
                        SESSION.getInstance().addMember = settingData.addMember;
                        SESSION.getInstance().memberDetail = settingData.memberDetail;
                        // The same eight values are written through spU under keys that match the
                        // SESSION field names; for example, settingData.memberBill is stored under
                        // "memberBill".
                        spU.put("memberBill", PosModel.settingData.memberBill);
                        spU.put("editMemberInspect", PosModel.settingData.editMemberInspect);
                        spU.put("moreAdaptation", PosModel.settingData.moreAdaptation);
                        spU.put("news", PosModel.settingData.news);
                        spU.put("backendUrl", PosModel.settingData.backend.url);
                        spU.put("frontendUrl", PosModel.settingData.frontend.url);
                        spU.put("addMember", PosModel.settingData.addMember);
                        spU.put("memberDetail", PosModel.settingData.memberDetail);
                        // The listener call comes after every store is updated, so a handler sees
                        // the new configuration in all three places.
                        OnMessageResponse("app/conf/index", jsonObject, null);
                    } else {
                        // A non-200 code changes none of the three stores; settingData, SESSION
                        // and spU keep their earlier values.
                        callback("app/conf/index", code, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callbackFailed("app/conf/index");
                }
            }
        });
    }
}
