package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of app/amap/map_inputtips (search as you type). data is always a new MapInputListData.
 */
public class MapInputResponse {
    public String msg;
    public int code;
    public MapInputListData data;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        MapInputListData model = new MapInputListData();
        model.fromJson(jsonObject.optJSONObject("data"));
        data = model;
    }
}
