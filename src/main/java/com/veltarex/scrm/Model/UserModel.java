package com.veltarex.scrm.Model;

import android.app.Activity;
import android.content.Context;

import com.ZalteZa.Utils.Base64Utils;
import com.ZalteZa.model.BaseModel;
import com.ZalteZa.model.BeeQuery;
import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.ZhuanApp;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;
import com.veltarex.scrm.Protocol.bean.USER;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The first version's user: sign-in, avatar and sign-out. The user and the session stay in the
 * "user_info" preferences, so a later start is still signed in.
 */
public class UserModel extends BaseModel {

    public static UserModel instance;
    public static USER user;

    private UserModel(Context context) {
        super(context);
    }

    public static UserModel getInstance(Activity activity) {
        if (instance == null) {
            instance = new UserModel(ZhuanApp.getInstance());
            // The user saved at the last sign-in, if any.
            String saved = instance.spU.getString("user", "");
            user = null;
            if (!saved.isEmpty()) {
                user = new USER();
                try {
                    user.fromJson(new JSONObject(saved));
                } catch (JSONException e) {
                    user = null;
                }
            }
        }
        instance.setActivity(activity);
        return instance;
    }

    public static String getDefault_store_id() {
        return user == null ? "" : user.default_store_id;
    }

    public boolean isLogin() {
        return spU.getBoolean("isLogin") && user != null;
    }

    /** user_name is the mobile; password is RSA-encrypted and Base64-encoded. */
    public void login(String user_name, String password) {
        JsonObject params = new JsonObject();
        params.addProperty("user_name", user_name);
        params.addProperty("password", password);
        BeeQuery.ajax(this, "v1/user/signin?no=10", params, data -> {
            USER signedIn = new USER();
            signedIn.fromJson(data.getJSONObject("user"));
            user = signedIn;
            SESSION.getInstance().uid = data.getString("uid");
            SESSION.getInstance().token = data.getString("token");
            spU.put("isLogin", true);
            spU.put("user", user.toJson().toString());
            spU.put("uid", SESSION.getInstance().uid);
            spU.put("token", SESSION.getInstance().token);
            spU.put("username", user_name);
        });
    }

    /** The reply's data.head_image is the new avatar's address. */
    public void avatar(File file) {
        JsonObject params = new JsonObject();
        params.addProperty("avatar", Base64Utils.encode(FileIOUtils.readFile2BytesByStream(file)));
        BeeQuery.ajax(this, "v1/user/avatar?no=70", params, null);
    }

    /** The app's sign-out (flag, user and token), then the first version's user id. */
    public void logout() {
        UserSP.INSTANCE.logout();
        spU.put("uid", "");
        SESSION.getInstance().uid = "";
        user = null;
    }
}
