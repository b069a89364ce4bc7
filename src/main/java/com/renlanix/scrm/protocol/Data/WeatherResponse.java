package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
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
     * A null input returns without touching the fields. Otherwise data is always a new
     * WeatherData, even without a "data" key, so data.weather can be null while data itself is
     * not.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        code = jsonObj1.optInt("code");
        WeatherData _data = new WeatherData();
        _data.fromJson(jsonObj1.optJSONObject("data"));
        data = _data;
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        JSONArray jsonArr1 = new JSONArray();
        /*--------Value & Object--------*/
        if(msg != null) jsonObj1.put("msg",msg);
        jsonObj1.put("code",code);
        if(data != null) jsonObj1.put("data",data.toJson());
        return jsonObj1;
    }
}
