package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Record with contact fields and a nested userCar.
 */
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
     * The four strings read "" when absent. userCar is always created, so after a non-null input
     * userCar.user_id can be read without a null check.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        mobile = jsonObj1.optString("mobile");
        avatar = jsonObj1.optString("avatar");
        nickname = jsonObj1.optString("nickname");
        updated_at = jsonObj1.optString("updated_at");
        VinCar _userCar = new VinCar();
        _userCar.fromJson(jsonObj1.optJSONObject("userCar"));
        userCar = _userCar;
    }
    /**
     * Keys with null values are left out. userCar is written as a nested object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        JSONArray jsonArr1 = new JSONArray();
        /*--------Value & Object--------*/
        if(mobile != null) jsonObj1.put("mobile",mobile);
        if(avatar != null) jsonObj1.put("avatar",avatar);
        if(nickname != null) jsonObj1.put("nickname",nickname);
        if(updated_at != null) jsonObj1.put("updated_at",updated_at);
        if(userCar != null) jsonObj1.put("userCar",userCar.toJson());
        return jsonObj1;
    }
}
