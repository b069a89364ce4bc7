package com.renlanix.scrm.protocol.Data;

import org.json.JSONArray;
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
        code = jsonObject.optInt("code");
        // data always gets a new PhotoData here, even with no "data" key, so it needs no null
        // check after parsing.
        PhotoData model1 = new PhotoData();
        model1.fromJson(jsonObject.optJSONObject("data"));
        data = model1;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        jsonObject.put("msg", msg);
        jsonObject.put("code", code);
        // A payload that was never set is left out under the "data" key.
        if(data != null)
            jsonObject.put("data", data.toJson());
        return jsonObject;
    }
}
