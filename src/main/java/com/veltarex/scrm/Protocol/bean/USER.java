/*
 * Holds the signed-in user and converts it to and from JSON. UserModel saves toJson's output in
 * preferences and reads it back through fromJson, so both methods must use the same keys.
 */
package com.veltarex.scrm.Protocol.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The signed-in user: name, mobile, avatar, the stores managed and the store the screens show.
 */
public class USER {
    public String user_name;
    public String mobile;
    public String head_image;
    public String store_name;
    public String default_store_id;
    public ArrayList<MANAGE_STORE> manage_stores = new ArrayList<>();

    public void setDefault_store_id(String default_store_id) {
        this.default_store_id = default_store_id;
    }

    /**
     * Missing text keys become empty strings, and a missing manage_stores array adds no store.
     */
    public void fromJson(JSONObject jsonObject) {
        user_name = jsonObject.optString("user_name");
        mobile = jsonObject.optString("mobile");
        head_image = jsonObject.optString("head_image");
        store_name = jsonObject.optString("store_name");
        default_store_id = jsonObject.optString("default_store_id");
        JSONArray stores = jsonObject.optJSONArray("manage_stores");
        for (int i = 0; stores != null && i < stores.length(); i++) {
            MANAGE_STORE store = new MANAGE_STORE();
            store.fromJson(stores.optJSONObject(i));
            // Stores are appended to the existing list, so calling fromJson twice on one USER
            // lists each store twice; UserModel always parses into a new USER.
            manage_stores.add(store);
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_name", user_name);
        jsonObject.put("mobile", mobile);
        jsonObject.put("head_image", head_image);
        jsonObject.put("store_name", store_name);
        jsonObject.put("default_store_id", default_store_id);
        JSONArray stores = new JSONArray();
        // Each store writes only its id and its name.
        for (MANAGE_STORE store : manage_stores) stores.put(store.toJson());
        jsonObject.put("manage_stores", stores);
        return jsonObject;
    }
}
