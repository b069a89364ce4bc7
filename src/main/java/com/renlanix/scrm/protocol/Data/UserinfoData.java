/*
 * Maps the data object of a user-info reply to a typed user plus three raw arrays, and back again.
 * fromJson fills the fields from a parsed object, and toJson rebuilds an object from whichever
 * fields are set.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    /**
     * On null input this returns and leaves every field as it was. Otherwise user is always
     * replaced by a new Userinfo, even when the user key is absent, and in that case its fromJson
     * is passed null.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        Userinfo _user = new Userinfo();
        _user.fromJson(jsonObject.optJSONObject("user"));
        user = _user;
        // The arrays are kept exactly as given. optJSONArray yields null when a key is missing or
        // is not an array, so these fields can stay null.
        ownShop = jsonObject.optJSONArray("ownShop");
        ownDept = jsonObject.optJSONArray("ownDept");
        ownRole = jsonObject.optJSONArray("ownRole");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(user != null) jsonObject.put("user",user.toJson());
        if(ownShop != null) jsonObject.put("ownShop",ownShop);
        if(ownDept != null) jsonObject.put("ownDept",ownDept);
        if(ownRole != null) jsonObject.put("ownRole",ownRole);
        return jsonObject;
    }
}
