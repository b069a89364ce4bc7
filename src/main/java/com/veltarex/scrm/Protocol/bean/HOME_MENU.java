package com.veltarex.scrm.Protocol.bean;

import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A home menu item: title, icon, the page it opens, and badge 1 for a red dot.
 */
public class HOME_MENU {
    public String title;
    public String logo;
    public String url;
    public int badge;

    public JSONObject toJson() throws JSONException {
        return new JSONObject(GsonUtils.toJson(this));
    }
}
