package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of app/area; kept whole, as no field of it is read.
 */
public class ProivceData implements Serializable {
    private String json;

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        json = jsonObject.toString();
    }

    public JSONObject toJson() throws JSONException {
        return json == null ? new JSONObject() : new JSONObject(json);
    }
}
