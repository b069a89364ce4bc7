/*
 * Fills a reverse-geocoded point from JSON: the region goes into the fixed AddressComponentData,
 * and each object of "pois" becomes a PoisData appended to the list.
 */
package com.renlanix.scrm.protocol.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reverse-geocoded point: its region and the places around it. Neither is ever null.
 */
public class MapData {
    public final AddressComponentData addressComponent = new AddressComponentData();
    public final ArrayList<PoisData> pois = new ArrayList<>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        addressComponent.fromJson(jsonObject.optJSONObject("addressComponent"));
        JSONArray array = jsonObject.optJSONArray("pois");
        // Without a "pois" array the list stays as it was, and a second fromJson call appends to
        // it rather than replacing it.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                PoisData model = new PoisData();
                model.fromJson(array.getJSONObject(i));
                pois.add(model);
            }
        }
    }
}
