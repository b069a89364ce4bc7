/*
 * Holds the reply to a password change: just msg and code, with no data part.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResponse implements Serializable{
    /**
     * msg : 修改密码成功
     * code : 0
     */

    public String msg;
    public int code;
    /**
     * A missing msg becomes an empty string and a missing code becomes 0, so an empty object reads
     * as code 0. Null input changes nothing.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(msg != null) jsonObject.put("msg",msg);
        jsonObject.put("code",code);
        return jsonObject;
    }
}
