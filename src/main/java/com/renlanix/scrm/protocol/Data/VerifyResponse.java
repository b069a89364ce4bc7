/*
 * Wraps a verify reply: msg, code and a VerifyData holding the token. fromJson descends into data,
 * and toJson nests that object's output.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResponse implements Serializable {
    /**
     * msg :
     * data : {"token":"abcdefg"}
     * code : 0
     */

    public String msg;
    public VerifyData data;
    public int code;
    /**
     * After non-null input, data is never null. A missing data key still yields a VerifyData, and
     * its own fromJson returns early on the null it receives, leaving token null.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        VerifyData _data = new VerifyData();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
    }
    /**
     * code is written unconditionally. data goes through VerifyData.toJson, which gives {} when
     * token is null.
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
