/*
 * Holds one ad entry of three strings (position_ext, title and content), as read from an element
 * of the adList array that IndexData parses, with conversion back to JSON.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdListData implements Serializable{
    /**
     * position_ext : banner1
     * title :
     * content : image url
     */

    public String position_ext;
    public String title;
    public String content;

    /**
     * Each missing key becomes an empty string, so a parsed entry never has null fields. Null
     * input leaves them as they were.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        position_ext = jsonObject.optString("position_ext");
        title = jsonObject.optString("title");
        content = jsonObject.optString("content");
    }

    /**
     * The null checks only matter for an object never filled by fromJson.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if (position_ext != null) jsonObject.put("position_ext", position_ext);
        if (title != null) jsonObject.put("title", title);
        if (content != null) jsonObject.put("content", content);
        return jsonObject;
    }
}
