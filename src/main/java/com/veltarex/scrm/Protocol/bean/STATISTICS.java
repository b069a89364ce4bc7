package com.veltarex.scrm.Protocol.bean;

import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * One statistics page: its tab's name and its figures, each a name and a value.
 */
public class STATISTICS {
    public String tab_name;
    public List<Map<String, String>> items;

    public JSONObject toJson() throws JSONException {
        return new JSONObject(GsonUtils.toJson(this));
    }
}
