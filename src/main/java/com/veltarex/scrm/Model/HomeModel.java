/*
 * Fetches the home screen's data through one shared model. getInstance builds the model once on
 * the application context and afterwards only swaps in the calling activity. Each fetch posts to
 * its endpoint and parses the reply's data into the matching public field.
 */
package com.veltarex.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.model.BaseModel;
import com.ZalteZa.model.BeeQuery;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.ZhuanApp;
import com.veltarex.scrm.Protocol.bean.AiResponse;
import com.veltarex.scrm.Protocol.bean.HOME_DATA;
import com.veltarex.scrm.Protocol.bean.VERSION;

/**
 * The first version's home: the default store's data and AI tips, and the newest version. Each
 * reply's data is kept in its field before the listeners hear it.
 */
public class HomeModel extends BaseModel {

    public static HomeModel instance;
    public HOME_DATA home_data;
    public VERSION version;
    public AiResponse aiResponse;

    private HomeModel(Context context) {
        super(context);
    }

    public static HomeModel getInstance(Activity activity) {
        // The singleton keeps the application context, not the activity, so it outlives any one
        // screen.
        if (instance == null) instance = new HomeModel(ZhuanApp.getInstance());
        instance.setActivity(activity);
        return instance;
    }

    public void data() {
        // Sent with the default store's id, which is empty when no user is loaded.
        BeeQuery.ajax(this, "v1/home/data?no=30", store(),
                data -> home_data = GsonUtils.fromJson(data.toString(), HOME_DATA.class));
    }

    public void version() {
        // Unlike data and ai_helper_tips, this request sends no store id.
        BeeQuery.ajax(this, "v1/home/version?no=20", new JsonObject(),
                data -> version = GsonUtils.fromJson(data.toString(), VERSION.class));
    }

    public void ai_helper_tips() {
        BeeQuery.ajax(this, "v1/home/ai_helper_tips?no=100", store(),
                data -> aiResponse = GsonUtils.fromJson(data.toString(), AiResponse.class));
    }

    private static JsonObject store() {
        JsonObject params = new JsonObject();
        params.addProperty("store_id", UserModel.getDefault_store_id());
        return params;
    }
}
