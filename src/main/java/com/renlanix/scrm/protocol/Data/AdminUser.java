package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The signed-in staff account as the login reply gives it; kept whole, as no field of it is read.
 */
public class AdminUser implements Serializable {
    private String json;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        json = jsonObject.toString();
    }

    public JSONObject toJson() {
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (org.json.JSONException e) {
            return new JSONObject();
        }
    }
}
