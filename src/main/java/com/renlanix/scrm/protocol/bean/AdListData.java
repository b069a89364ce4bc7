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
     * Absent keys read as "", so a parsed entry has no null fields. Only an entry whose fromJson
     * got null, or never ran, has nulls, and toJson skips those.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        position_ext = jsonObj1.optString("position_ext");
        title = jsonObj1.optString("title");
        content = jsonObj1.optString("content");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        if (position_ext != null) jsonObj1.put("position_ext", position_ext);
        if (title != null) jsonObj1.put("title", title);
        if (content != null) jsonObj1.put("content", content);
        return jsonObj1;
    }
}
