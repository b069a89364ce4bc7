package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexDataResponse implements Serializable {
    /**
     * msg : 首页信息
     * data : {"theme":[...],"adList":[...],"todayData":{...},"todayToShop":{...}}
     * code : 0
     */

    public String msg;
    public IndexData data;
    public int code;

    /**
     * Throws when IndexData parsing fails. msg is then already set, but data and code keep their
     * old values. A null input returns early.
     */
    public void fromJson(JSONObject jsonObj1) throws JSONException {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        IndexData _data = new IndexData();
        _data.fromJson(jsonObj1.optJSONObject("data"));
        data = _data;
        code = jsonObj1.optInt("code");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        if (msg != null) jsonObj1.put("msg", msg);
        if (data != null) jsonObj1.put("data", data.toJson());
        jsonObj1.put("code", code);
        return jsonObj1;
    }
}
