package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PresonalData implements Serializable{
    public PresonalJsonData theme;
    public PresonalUserData user;
    public String version;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null)
            return;
        // Each section object is created even when its key is missing, since the nested fromJson
        // ignores null, so theme and user are non-null after any non-null parse.
        PresonalJsonData _theme = new PresonalJsonData();
        _theme.fromJson(jsonObject.optJSONObject("theme"));
        theme = _theme;
        PresonalUserData _user = new PresonalUserData();
        _user.fromJson(jsonObject.optJSONObject("user"));
        user = _user;
        version = jsonObject.optString("version");
    }


    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if(theme != null)
            jsonObject.put("theme", theme.toJson());
        if(user != null)
            jsonObject.put("user", user.toJson());
        jsonObject.put("version", version);
        return jsonObject;
    }
}
