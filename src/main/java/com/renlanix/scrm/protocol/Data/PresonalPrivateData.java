package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PresonalPrivateData implements Serializable {
    public String icon;
    public String link;
    public String text;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        // Absent keys become empty strings, not null.
        icon = jsonObject.optString("icon");
        link = jsonObject.optString("link");
        text = jsonObject.optString("text");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("icon", icon);
        jsonObject.put("link", link);
        jsonObject.put("text", text);
        return jsonObject;
    }
}
