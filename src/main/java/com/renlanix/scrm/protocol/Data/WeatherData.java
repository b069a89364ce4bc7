/*
 * Carries one weather string and converts it to and from JSON.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherData implements Serializable{
    /**
     * weather :
     */

    public String weather;
    /**
     * A missing weather key yields an empty string. Null input leaves weather unchanged, which is
     * null for a new object.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        weather = jsonObject.optString("weather");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(weather != null) jsonObject.put("weather",weather);
        return jsonObject;
    }
}
