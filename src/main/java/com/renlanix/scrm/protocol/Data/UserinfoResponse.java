/*
 * Wraps a user-info reply: a message, a numeric code and a nested UserinfoData, read from JSON and
 * written back to it.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserinfoResponse implements Serializable {
    /**
     * msg : 个人信息
     * data : {"user":{...},"ownShop":[],"ownDept":[],"ownRole":[]}
     * code : 0
     */

    public String msg;
    public UserinfoData data;
    public int code;
    /**
     * Null input leaves the fields untouched. A missing msg becomes an empty string, a missing or
     * non-numeric code becomes 0, and data is always a new UserinfoData, filled from null when the
     * data key is absent.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        UserinfoData _data = new UserinfoData();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
    }
    /**
     * code is always written because an int cannot be null; msg and data are written only when
     * set.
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
