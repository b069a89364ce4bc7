package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopNameList implements Serializable {

    public final ArrayList<ShopNameData> shopNameData = new ArrayList<>();
    /**
     * Read with optInt, so 0 when the key is missing; nothing here checks that it matches an id in
     * shopNameData.
     */
    public int defaultShopId;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        JSONArray array = jsonObject.optJSONArray("useShop");
        // A missing "useShop" array leaves the list unchanged and still lets defaultShopId be
        // read, while a non-object element throws before defaultShopId is set.
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                ShopNameData model = new ShopNameData();
                model.fromJson(item);
                shopNameData.add(model);
            }
        }
        defaultShopId = jsonObject.optInt("defaultShopId");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        for (int i = 0; i < shopNameData.size(); i++) {
            array.put(shopNameData.get(i).toJson());
        }
        jsonObject.put("useShop", array);
        jsonObject.put("defaultShopId", defaultShopId);
        return jsonObject;
    }
}
