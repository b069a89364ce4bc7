/*
 * Turns the "tips" array of a map_inputtips reply into MapInputData entries, appended to the final
 * list in the array's order.
 */
package com.renlanix.scrm.protocol.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tips of app/amap/map_inputtips; the list is never null.
 */
public class MapInputListData {
    public final ArrayList<MapInputData> tips = new ArrayList<>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        JSONArray array = jsonObject.optJSONArray("tips");
        // Without a "tips" array the list stays as it was; an element that isn't an object makes
        // getJSONObject throw.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                MapInputData model = new MapInputData();
                model.fromJson(array.getJSONObject(i));
                tips.add(model);
            }
        }
    }
}
