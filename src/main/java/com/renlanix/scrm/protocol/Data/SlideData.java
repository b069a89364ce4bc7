package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one string, read and written under the key "encrypted"; it is not decoded here.
 */
public class SlideData implements Serializable {
    public String encrypted;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        encrypted = jsonObject.optString("encrypted");
    }

    /**
     * A null value leaves the key out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("encrypted", encrypted);
        return jsonObject;
    }
}
