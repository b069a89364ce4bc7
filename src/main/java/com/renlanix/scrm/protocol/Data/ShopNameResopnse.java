package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopNameResopnse implements Serializable{

    public String msg;
    public int code;
    public ShopNameList data;

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null)
            return;
        msg = jsonObject.optString("msg");
        code = jsonObject.optInt("code");
        ShopNameList _data = new ShopNameList();
        // When "data" is absent, ShopNameList.fromJson returns at once, leaving an empty list and
        // defaultShopId 0 in a non-null data.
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
