package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeData implements Serializable {
    /**
     * icon : icon url
     * link : page url
     * text : 费用申请
     */

    public String icon;
    public String link;
    public String text;

    /**
     * One shortcut entry of IndexData.theme. Absent keys read as "", so toJson skips only the
     * nulls left by a null argument.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        icon = jsonObj1.optString("icon");
        link = jsonObj1.optString("link");
        text = jsonObj1.optString("text");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        if (icon != null) jsonObj1.put("icon", icon);
        if (link != null) jsonObj1.put("link", link);
        if (text != null) jsonObj1.put("text", text);
        return jsonObj1;
    }
}
