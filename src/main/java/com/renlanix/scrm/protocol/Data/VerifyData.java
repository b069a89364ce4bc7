/*
 * Carries the single token string of a verify reply and converts it to and from JSON.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyData implements Serializable {
    /**
     * token : abcdefg
     */

    public String token;
    /**
     * A missing token key gives an empty string, not null, so toJson will then write "token":"".
     * Null input leaves token as it was.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        token = jsonObject.optString("token");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(token != null) jsonObject.put("token",token);
        return jsonObject;
    }
}
