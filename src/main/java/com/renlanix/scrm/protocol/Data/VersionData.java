/*
 * Holds the android entry of a version reply as a VERSION record, one level between
 * VersionResponse and VERSION.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionData implements Serializable {
    /**
     * android : {"app_android_version_content":"","app_android_download_url":"","app_android_version_code":0,"app_android_version_force":0}
     */

    public VERSION android;
    /**
     * android is always replaced by a new VERSION. If the android key is missing, VERSION.fromJson
     * gets null and returns early, so its strings stay null and its ints stay 0.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        VERSION _android = new VERSION();
        _android.fromJson(jsonObject.optJSONObject("android"));
        android = _android;
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(android != null) jsonObject.put("android",android.toJson());
        return jsonObject;
    }
}
