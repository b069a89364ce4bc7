package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of app/amap/map_regeo (reverse geocoding). data is always a new MapListData.
 */
public class MaplistResponse {
    public String msg;
    public int code;
    public MapListData data;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        MapListData model = new MapListData();
        model.fromJson(jsonObject.optJSONObject("data"));
        data = model;
    }
}
