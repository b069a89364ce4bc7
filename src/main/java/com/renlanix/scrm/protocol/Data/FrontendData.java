package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The frontend section of the settings: its url.
 */
public class FrontendData implements Serializable {
    public String url;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        url = jsonObject.optString("url");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        return jsonObject;
    }
}
