/*
 * Converts a page of plate-number matches between JSON and VinData entries: fromJson appends each
 * "userList" object, and toJson writes the list back under the same key in list order.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of members found by plate number, under "userList".
 */
public class VinList implements Serializable {
    public final ArrayList<VinData> userList = new ArrayList<>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        // A missing "userList" leaves the list unchanged, and two fromJson calls append both
        // pages.
        JSONArray array = jsonObject.optJSONArray("userList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                VinData model = new VinData();
                model.fromJson(array.getJSONObject(i));
                userList.add(model);
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        // An empty list still writes "userList" as an empty array, so the key is always present.
        for (int i = 0; i < userList.size(); i++) {
            array.put(userList.get(i).toJson());
        }
        jsonObject.put("userList", array);
        return jsonObject;
    }
}
