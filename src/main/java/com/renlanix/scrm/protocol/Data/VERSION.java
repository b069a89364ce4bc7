/*
 * Holds an Android update record of two strings and two ints under the app_android_version_* keys,
 * with conversion to and from JSON.
 */
package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VERSION implements Serializable{
    /**
     * app_android_version_content : release notes
     * app_android_download_url : download link
     * app_android_version_code : version code
     * app_android_version_force : 0
     */

    public String app_android_version_content;
    public String app_android_download_url;
    public int app_android_version_code;
    public int app_android_version_force;
    /**
     * Missing string keys become empty strings, and missing or non-numeric int keys become 0. So a
     * record read from {} has version code 0 and force 0. Null input changes nothing.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        app_android_version_content = jsonObject.optString("app_android_version_content");
        app_android_download_url = jsonObject.optString("app_android_download_url");
        app_android_version_code = jsonObject.optInt("app_android_version_code");
        app_android_version_force = jsonObject.optInt("app_android_version_force");
    }
    /**
     * Null strings are skipped, but both ints are always written, so an object never filled by
     * fromJson still emits version code and force as 0.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(app_android_version_content != null) jsonObject.put("app_android_version_content",app_android_version_content);
        if(app_android_download_url != null) jsonObject.put("app_android_download_url",app_android_download_url);
        jsonObject.put("app_android_version_code",app_android_version_code);
        jsonObject.put("app_android_version_force",app_android_version_force);
        return jsonObject;
    }
}
