package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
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
     * Unlike the other responses, this one declares JSONException, so callers must handle it. data
     * is always a new VinList, handed null when "data" is missing or not an object.
     */
    public void fromJson(JSONObject jsonObj1) throws JSONException {
        if (jsonObj1 == null) {
            return;
        }
            /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        code = jsonObj1.optInt("code");
        VinList _data = new VinList();
        _data.fromJson(jsonObj1.optJSONObject("data"));
        data =  _data;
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
