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
     * A missing "code" reads as 0, the same as the success sample, so an absent code cannot be
     * told from 0.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        code = jsonObj1.optInt("code");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        if(msg != null) jsonObj1.put("msg",msg);
        jsonObj1.put("code",code);
        return jsonObj1;
    }
}
