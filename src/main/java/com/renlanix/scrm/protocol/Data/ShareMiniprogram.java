package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareMiniprogram {
    public String appid;
    public String hdImageData;
    public String path;
    public String title;
    public String userName;
    public String webpageUrl;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        appid = jsonObject.optString("appid");
        // hdImageData is kept as whatever string the JSON holds; nothing here decodes it.
        hdImageData = jsonObject.optString("hdImageData");
        path = jsonObject.optString("path");
        title = jsonObject.optString("title");
        userName = jsonObject.optString("userName");
        webpageUrl = jsonObject.optString("webpageUrl");
    }

    public JSONObject toJson() throws JSONException {
        // Key names are case-sensitive and must match those in fromJson exactly for a round trip
        // to keep the values.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appid", appid);
        jsonObject.put("hdImageData", hdImageData);
        jsonObject.put("path", path);
        jsonObject.put("title", title);
        jsonObject.put("userName", userName);
        jsonObject.put("webpageUrl", webpageUrl);
        return jsonObject;
    }
}
