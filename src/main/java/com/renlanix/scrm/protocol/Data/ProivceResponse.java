package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ProivceResponse implements Serializable{

    public String msg;
    public int code;
    public ProivceData data;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        // data is replaced by a new ProivceData on every non-null parse, and that object's
        // fromJson receives null when "data" is absent or not an object.
        ProivceData _data = new ProivceData();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
    }


    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("msg", msg);
        jsonObject.put("code", code);
        if(data != null)
            jsonObject.put("data", data.toJson());
        return jsonObject;
    }

}
