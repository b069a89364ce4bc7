package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PresonalUserData implements Serializable{
    public String realname;
    public String mobile;
    public String avatar;
    public String avatar_ext;
    public String gender_ext;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        // Every field is read with optString, so a missing or null key leaves an empty string, and
        // a numeric value arrives as its text form.
        realname = jsonObject.optString("realname");
        mobile = jsonObject.optString("mobile");
        avatar = jsonObject.optString("avatar");
        avatar_ext = jsonObject.optString("avatar_ext");
        gender_ext = jsonObject.optString("gender_ext");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("realname", realname);
        jsonObject.put("mobile", mobile);
        jsonObject.put("avatar", avatar);
        jsonObject.put("avatar_ext", avatar_ext);
        jsonObject.put("gender_ext", gender_ext);
        return jsonObject;
    }
}
