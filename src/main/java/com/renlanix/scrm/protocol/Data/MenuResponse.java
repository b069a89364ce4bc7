/*
 * Reads msg and code with opt defaults ("" and 0 when absent) and parses "data" into a fresh
 * MenuItemData, so after a non-null call data is set even when the reply has no data.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of app/function/index and app/function/store. data is always a new MenuItemData.
 */
public class MenuResponse implements Serializable {
    public String msg;
    public int code;
    public MenuItemData data;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        MenuItemData model = new MenuItemData();
        model.fromJson(jsonObject.optJSONObject("data"));
        data = model;
    }
}
