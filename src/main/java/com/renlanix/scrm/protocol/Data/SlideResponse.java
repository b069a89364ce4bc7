package com.renlanix.scrm.protocol.Data;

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
        SlideData _data = new SlideData();
        // A missing "data" key still yields a SlideData whose encrypted is null, and toJson then
        // emits "data" as an empty object.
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
