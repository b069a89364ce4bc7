/*
 * Holds the url of one settings section, read from JSON and written back under the same "url" key;
 * fromJson with null leaves url as it was.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A section of the settings (backend, frontend): its url.
 */
public class BackendData implements Serializable {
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
