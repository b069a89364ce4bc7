package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListData implements Serializable {
    public final ArrayList<StaticList1Data> child = new ArrayList<>();
    public String text;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        JSONArray array = jsonObject.optJSONArray("child");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // getString throws JSONException when icon, link or text is absent, so unlike the
                // opt calls elsewhere one incomplete element ends the whole parse; items added
                // before it remain in child.
                StaticList1Data model = new StaticList1Data(item.getString("icon"),item.getString("link"),item.getString("text"));
                model.fromJson(item);

                child.add(model);
            }
        }

        // text is read after the loop, so a throw inside the loop leaves it unset.
        text = jsonObject.optString("text");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        for (int i = 0; i < child.size(); i++) {
            array.put(child.get(i).toJson());
        }
        jsonObject.put("child", array);
        jsonObject.put("text", text);
        return jsonObject;
    }
}
