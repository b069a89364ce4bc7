package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingResopnse{

    public String msg;
    public int code;
    public SettingData data;
    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        SettingData _data = new SettingData();
        // A missing "data" key still yields a SettingData, because its fromJson returns early on
        // null and leaves every field null.
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msg);
        jsonObject.put("code", code);
        if(data != null)
            jsonObject.put("data", data.toJson());
        return jsonObject;
    }
}
