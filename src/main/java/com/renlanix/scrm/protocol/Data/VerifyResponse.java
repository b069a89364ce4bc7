package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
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
     * A null input keeps the previous values. Otherwise data is always replaced by a new
     * VerifyData. Its token stays null when "data" is missing, and reads "" when "data" exists
     * without "token".
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        code = jsonObj1.optInt("code");
        VerifyData _data = new VerifyData();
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
