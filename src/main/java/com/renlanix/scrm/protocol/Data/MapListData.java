/*
 * Passes the "regeocode" object to the fixed MapData; when it is absent, MapData gets null and the
 * point stays empty.
 */
package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of app/amap/map_regeo; regeocode is never null.
 */
public class MapListData {
    public final MapData regeocode = new MapData();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        regeocode.fromJson(jsonObject.optJSONObject("regeocode"));
    }
}
