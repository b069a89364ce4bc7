/*
 * Holds one theme entry of three strings (icon, link and text), built for each element of
 * IndexData's theme array, with conversion back to JSON.
 */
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
     * Missing keys become empty strings. Null input leaves the fields as they were.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        icon = jsonObject.optString("icon");
        link = jsonObject.optString("link");
        text = jsonObject.optString("text");
    }

    /**
     * Each string is written only when non-null, so an entry parsed from a non-null object always
     * writes all three.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if (icon != null) jsonObject.put("icon", icon);
        if (link != null) jsonObject.put("link", link);
        if (text != null) jsonObject.put("text", text);
        return jsonObject;
    }
}
