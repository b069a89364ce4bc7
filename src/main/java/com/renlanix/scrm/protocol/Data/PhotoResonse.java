package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoResonse {

    public String msg;
    public int code;
    public PhotoData data;
    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        // optInt returns 0 when "code" is missing or not numeric, so a zero here cannot be told
        // apart from an absent code.
        code = jsonObject.optInt("code");
        PhotoData _data = new PhotoData();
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
