/*
 * Holds the profile fields of a VIN lookup result (mobile, avatar, nickname and updated_at) plus a
 * nested VinCar, and maps them to and from JSON.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VinData implements Serializable {
    /**
     * mobile :
     * avatar :
     * nickname :
     * updated_at :
     * userCar : {"user_id":0,"integral_plate_num":""}
     */

    public String mobile;
    public String avatar;
    public String nickname;
    public String updated_at;
    public VinCar userCar;
    /**
     * Each missing string key becomes an empty string. updated_at is kept as plain text with no
     * date parsing.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        mobile = jsonObject.optString("mobile");
        avatar = jsonObject.optString("avatar");
        nickname = jsonObject.optString("nickname");
        updated_at = jsonObject.optString("updated_at");
        // userCar is always created. When the userCar key is absent, VinCar.fromJson returns at
        // once, leaving user_id 0 and integral_plate_num null.
        VinCar _userCar = new VinCar();
        _userCar.fromJson(jsonObject.optJSONObject("userCar"));
        userCar = _userCar;
    }
    /**
     * Fields left null by an object never filled are omitted, and userCar is nested through
     * VinCar.toJson.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(mobile != null) jsonObject.put("mobile",mobile);
        if(avatar != null) jsonObject.put("avatar",avatar);
        if(nickname != null) jsonObject.put("nickname",nickname);
        if(updated_at != null) jsonObject.put("updated_at",updated_at);
        if(userCar != null) jsonObject.put("userCar",userCar.toJson());
        return jsonObject;
    }
}
