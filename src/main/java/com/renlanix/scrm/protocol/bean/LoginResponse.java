/*
 * Wraps the login reply: msg, code and the logged-in user as a User bean from the Data package,
 * read from and written to JSON.
 */
package com.renlanix.scrm.protocol.bean;

import com.renlanix.scrm.protocol.Data.User;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse implements Serializable {
    /**
     * msg : 登录成功
     * data : {"user_id":0,"real_name":"","mobile":"","staff_no":"","email":"","birthday":0,"gender":2,"avatar":"","position":"","token":"","reservation":1,"business_flag":3,"user_status":1,"expire":0}
     * code : 0
     */

    public String msg;
    public User data;
    public int code;
    /**
     * data is always replaced by a new User, even when the data key is absent; in that case
     * User.fromJson is passed null.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        User _data = new User();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
    }
    /**
     * code is written unconditionally, and data is nested through User.toJson.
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
