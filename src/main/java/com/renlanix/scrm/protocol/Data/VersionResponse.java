package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionResponse implements Serializable {
    /**
     * data : {"android":{...}}
     * msg :
     * code : 0
     */

    public VersionData data;
    public String msg;
    public int code;
    /**
     * A missing "msg" gives "" and a missing "code" gives 0. data is always a new VersionData, and
     * its android field is null only when "data" is absent.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObj1.optString("msg");
        VersionData _data = new VersionData();
        _data.fromJson(jsonObj1.optJSONObject("data"));
        data = _data;
        code = jsonObj1.optInt("code");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        JSONArray jsonArr1 = new JSONArray();
        /*--------Value & Object--------*/
        if(msg != null) jsonObj1.put("msg",msg);
        if(data != null) jsonObj1.put("data",data.toJson());
        jsonObj1.put("code",code);
        return jsonObj1;
    }
}
