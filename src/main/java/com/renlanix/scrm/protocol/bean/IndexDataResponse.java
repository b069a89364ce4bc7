/*
 * Wraps the index reply: msg, code and an IndexData holding themes, ads and today's figures.
 */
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
     * A JSONException from IndexData.fromJson on a bad array element propagates from here. In that
     * case msg is set but data and code are not, because code is read last.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        // A missing data key yields an IndexData with empty lists and null nested objects.
        IndexData _data = new IndexData();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
        code = jsonObject.optInt("code");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if (msg != null) jsonObject.put("msg", msg);
        if (data != null) jsonObject.put("data", data.toJson());
        jsonObject.put("code", code);
        return jsonObject;
    }
}
