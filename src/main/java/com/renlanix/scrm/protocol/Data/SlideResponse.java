package com.renlanix.scrm.protocol.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideResponse {

    public String msg;
    public int code;
    public SlideData data;
    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        // A new SlideData is set even without a "data" key, so data is non-null after a non-null
        // input.
        SlideData model1 = new SlideData();
        model1.fromJson(jsonObject.optJSONObject("data"));
        data = model1;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        jsonObject.put("msg", msg);
        jsonObject.put("code", code);
        // The payload key is dropped when data is null.
        if(data != null)
            jsonObject.put("data", data.toJson());
        return jsonObject;
    }
}
