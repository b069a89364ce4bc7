/*
 * Holds a user_id int and an integral_plate_num string from a VIN lookup, with conversion to and
 * from JSON.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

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
     * A missing user_id reads as 0 and a missing integral_plate_num as an empty string. Null input
     * changes nothing.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        user_id = jsonObject.optInt("user_id");
        integral_plate_num = jsonObject.optString("integral_plate_num");
    }
    /**
     * user_id is always written, so an object never filled emits "user_id":0.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        jsonObject.put("user_id",user_id);
        if(integral_plate_num != null) jsonObject.put("integral_plate_num",integral_plate_num);
        return jsonObject;
    }
}
