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
     * A missing "token" reads as "", not null, so a null check alone will not catch an absent
     * token.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        token = jsonObj1.optString("token");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        if(token != null) jsonObj1.put("token",token);
        return jsonObj1;
    }
}
