package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoData implements Serializable {
    public String img;
    public String key;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        // optString gives an empty string for a missing key, so after parsing neither field is
        // null.
        img = jsonObject.optString("img");
        key = jsonObject.optString("key");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("img", img);
        jsonObject.put("key", key);
        return jsonObject;
    }
}
