/*
 * Wraps a VIN lookup reply: msg, code and a data object parsed by VinList, then written back
 * through VinList.toJson.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VinResponse implements Serializable {
    /**
     * msg :
     * data : {"mobile":"","avatar":"","nickname":"","updated_at":"","userCar":{...}}
     * code : 0
     */

    public String msg;
    public VinList data;
    public int code;
    /**
     * The throws clause lets a JSONException raised while parsing data reach the caller. By then
     * msg and code are already set, because they are read first.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
            /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        // data is always a new VinList, even when the data key is absent and null is passed to its
        // fromJson.
        VinList _data = new VinList();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data =  _data;
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(msg != null) jsonObject.put("msg",msg);
        jsonObject.put("code",code);
        if(data != null) jsonObject.put("data",data.toJson());
        return jsonObject;
    }
}
