package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PresonalHomeData implements Serializable {
    public String icon;
    public String link;
    public String text;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        icon = jsonObject.optString("icon");
        link = jsonObject.optString("link");
        text = jsonObject.optString("text");
    }

    public JSONObject toJson() throws JSONException {
        // Fields still null because fromJson never ran are dropped from the output, as
        // JSONObject.put removes a key given a null value.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("icon", icon);
        jsonObject.put("link", link);
        jsonObject.put("text", text);
        return jsonObject;
    }
}
