package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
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
     * A null argument returns at once and keeps the earlier field values. A missing "msg" reads as
     * "" and a missing "code" as 0, so a 0 cannot be told from an absent code.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        code = jsonObj1.optInt("code");
        // data is never null after parsing a non-null object, even when "data" is absent.
        UserinfoData _data = new UserinfoData();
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
