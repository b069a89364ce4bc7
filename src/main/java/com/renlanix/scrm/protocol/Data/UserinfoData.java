package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the "data" object of UserinfoResponse. The three own* lists stay raw JSON arrays and are
 * not parsed into types.
 */
public class UserinfoData implements Serializable {
    /**
     * user : {"user_name":"","mobile":"","email":"","gender":2,"position":""}
     * ownShop : []
     * ownDept : []
     * ownRole : []
     */

    public Userinfo user;
    public JSONArray ownShop;
    public JSONArray ownDept;
    public JSONArray ownRole;
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        // user is always set after a non-null input. A missing "user" key leaves its strings null
        // rather than "".
        Userinfo _user = new Userinfo();
        _user.fromJson(jsonObj1.optJSONObject("user"));
        user = _user;
        // A missing or non-array value gives null, and toJson then leaves the key out.
        ownShop = jsonObj1.optJSONArray("ownShop");
        ownDept = jsonObj1.optJSONArray("ownDept");
        ownRole = jsonObj1.optJSONArray("ownRole");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        JSONArray jsonArr1 = new JSONArray();
        /*--------Value & Object--------*/
        if(user != null) jsonObj1.put("user",user.toJson());
        if(ownShop != null) jsonObj1.put("ownShop",ownShop);
        if(ownDept != null) jsonObj1.put("ownDept",ownDept);
        if(ownRole != null) jsonObj1.put("ownRole",ownRole);
        return jsonObj1;
    }
}
