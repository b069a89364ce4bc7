package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaticData implements Serializable {
    /**
     * Entries are only appended, so reusing an instance for a second parse keeps the first
     * entries.
     */
    public final ArrayList<StaticListData> child = new ArrayList<>();
    public String text;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        JSONArray array = jsonObject.optJSONArray("child");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object element throws, ending the parse before text is read.
                JSONObject item = array.getJSONObject(i);
                StaticListData model = new StaticListData();
                model.fromJson(item);
                child.add(model);
            }
        }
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
