package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopNameResopnse implements Serializable{

    public String msg;
    public int code;
    public ShopNameList data;

    /**
     * code reads 0 when missing or not numeric.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        // data is always a new ShopNameList, even when "data" is absent, so its list is empty
        // rather than null.
        ShopNameList model1 = new ShopNameList();
        model1.fromJson(jsonObject.optJSONObject("data"));
        data = model1;
    }


    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        jsonObject.put("msg", msg);
        jsonObject.put("code", code);
        if(data != null)
            jsonObject.put("data", data.toJson());
        return jsonObject;
    }
}
