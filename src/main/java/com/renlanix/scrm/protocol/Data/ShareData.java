package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareData {
    public ShareMiniprogram miniprogram;
    public String params;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        params = jsonObject.optString("params");
        // When "miniprogram" is absent, the new ShareMiniprogram keeps all six fields null, and
        // its toJson then yields an empty object.
        ShareMiniprogram _miniprogram = new ShareMiniprogram();
        _miniprogram.fromJson(jsonObject.optJSONObject("miniprogram"));
        miniprogram = _miniprogram;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if(miniprogram != null)
            jsonObject.put("miniprogram", miniprogram.toJson());
        jsonObject.put("params", params);
        return jsonObject;
    }
}
