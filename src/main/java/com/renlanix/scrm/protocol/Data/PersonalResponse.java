/*
 * Maps a response envelope of message, numeric code and a nested PresonalData payload between a
 * JSONObject and public fields, with fromJson filling the fields and toJson rebuilding the object.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalResponse implements Serializable{

    public String msg;
    public int code;
    public PresonalData data;
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        PresonalData _data = new PresonalData();
        // optJSONObject yields null when "data" is absent or not an object; PresonalData.fromJson
        // then returns early, so data becomes an empty PresonalData rather than null.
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
