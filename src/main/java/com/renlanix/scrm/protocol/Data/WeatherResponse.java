/*
 * Wraps a weather reply: msg, code and a WeatherData. Parsing hands the data object down, and
 * toJson rebuilds it by nesting WeatherData's output.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherResponse implements Serializable{
    /**
     * msg : 天气
     * data : {"weather":""}
     * code : 0
     */

    public String msg;
    public WeatherData data;
    public int code;
    /**
     * A missing data key still gives a non-null WeatherData, whose weather stays null because its
     * fromJson returns early on null.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        WeatherData _data = new WeatherData();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
    }
    /**
     * Only code is written unconditionally; msg and data are skipped when null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(msg != null) jsonObject.put("msg",msg);
        jsonObject.put("code",code);
        if(data != null) jsonObject.put("data",data.toJson());
        return jsonObject;
    }
}
