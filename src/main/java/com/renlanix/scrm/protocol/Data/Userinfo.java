package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Userinfo implements Serializable {
    public String realname;
    public String mobile;
    public String avatar;
    public String avatar_ext;
    public int gender;
    public String gender_ext;
    public int is_admin;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        realname = jsonObject.optString("realname");
        mobile = jsonObject.optString("mobile");
        avatar = jsonObject.optString("avatar");
        avatar_ext = jsonObject.optString("avatar_ext");
        // gender and is_admin use optInt, so a missing key reads as 0, which cannot be told apart
        // from an explicit 0.
        gender = jsonObject.optInt("gender");
        gender_ext = jsonObject.optString("gender_ext");
        is_admin = jsonObject.optInt("is_admin");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realname", realname);
        jsonObject.put("mobile", mobile);
        jsonObject.put("avatar", avatar);
        jsonObject.put("avatar_ext", avatar_ext);
        // The two int fields are always written; string fields still null are omitted from the
        // output.
        jsonObject.put("gender", gender);
        jsonObject.put("gender_ext", gender_ext);
        jsonObject.put("is_admin", is_admin);
        return jsonObject;
    }
}
