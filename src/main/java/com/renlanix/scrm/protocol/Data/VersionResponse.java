/*
 * Wraps a version-check reply: msg, code and a VersionData whose android VERSION holds the update
 * details. Parsing descends first into data, then into android.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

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
     * The three fields are read independently, so the order of msg, data and code has no effect. A
     * missing data key still gives a non-null VersionData, with android left null.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        msg = jsonObject.optString("msg");
        VersionData _data = new VersionData();
        _data.fromJson(jsonObject.optJSONObject("data"));
        data = _data;
        code = jsonObject.optInt("code");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(msg != null) jsonObject.put("msg",msg);
        if(data != null) jsonObject.put("data",data.toJson());
        jsonObject.put("code",code);
        return jsonObject;
    }
}
