package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements Serializable {
    private String token;
    public AdminUser adminUser;
    public void reg(){

    }

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        token = jsonObject.optString("token");
        // A new AdminUser replaces any earlier one on each non-null parse and receives null when
        // "adminUser" is missing or not an object.
        AdminUser _adminUser = new AdminUser();
        _adminUser.fromJson(jsonObject.optJSONObject("adminUser"));
        adminUser = _adminUser;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        if(adminUser != null)
            jsonObject.put("adminUser", adminUser.toJson());
        return jsonObject;
    }

    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }
}
