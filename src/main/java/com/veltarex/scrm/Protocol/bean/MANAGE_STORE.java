/*
 * A managed store, read from and written to its own two JSON keys.
 */
package com.veltarex.scrm.Protocol.bean;

import com.renlanix.scrm.protocol.Data.ShopNameData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store the user manages: a shop record whose name is the store's name.
 */
public class MANAGE_STORE extends ShopNameData {
    public String manage_store_id;
    public String manage_store_name;

    @Override
    public void fromJson(JSONObject jsonObject) {
        // Missing keys read as empty strings.
        manage_store_id = jsonObject.optString("manage_store_id");
        manage_store_name = jsonObject.optString("manage_store_name");
        // Copies the store name into the inherited name so a ShopNameData list shows it. toJson
        // does not write name; fromJson rebuilds it.
        name = manage_store_name;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("manage_store_id", manage_store_id);
        jsonObject.put("manage_store_name", manage_store_name);
        return jsonObject;
    }
}
