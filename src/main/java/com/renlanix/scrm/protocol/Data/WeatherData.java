package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherData implements Serializable{
    /**
     * weather :
     */

    public String weather;
    /**
     * A missing "weather" key reads as "". A null argument leaves weather null, and toJson then
     * writes an empty object.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        weather = jsonObj1.optString("weather");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        JSONArray jsonArr1 = new JSONArray();
        /*--------Value & Object--------*/
        if(weather != null) jsonObj1.put("weather",weather);
        return jsonObj1;
    }
}
