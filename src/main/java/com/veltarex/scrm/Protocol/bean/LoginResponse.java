package com.veltarex.scrm.Protocol.bean;

import org.json.JSONObject;

/**
 * The sign-in reply: error 0 when the server took the password.
 */
public class LoginResponse {
    public int error;

    public void fromJson(JSONObject jsonObject) {
        error = jsonObject.optInt("error", -1);
    }
}
