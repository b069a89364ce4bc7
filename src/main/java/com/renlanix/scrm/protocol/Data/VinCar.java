package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VinCar implements Serializable{
    /**
     * user_id : 0
     * integral_plate_num :
     */

    public int user_id;
    public String integral_plate_num;
    /**
     * user_id reads 0 when absent. integral_plate_num reads "" when absent, but stays null if this
     * object was handed null.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        user_id = jsonObj1.optInt("user_id");
        integral_plate_num = jsonObj1.optString("integral_plate_num");
    }
    /**
     * user_id is always written, 0 included.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        JSONArray jsonArr1 = new JSONArray();
        /*--------Value & Object--------*/
        jsonObj1.put("user_id",user_id);
        if(integral_plate_num != null) jsonObj1.put("integral_plate_num",integral_plate_num);
        return jsonObj1;
    }
}
