package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tool entry: icon, page link and title. Gson writes it back to app/function/store as is.
 */
public class StaticListData implements Serializable {
    public String icon;
    public String link;
    public String text;

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        icon = jsonObject.optString("icon");
        link = jsonObject.optString("link");
        text = jsonObject.optString("text");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("icon", icon);
        jsonObject.put("link", link);
        jsonObject.put("text", text);
        return jsonObject;
    }
}
