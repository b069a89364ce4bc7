package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopNameData implements Serializable {
    public String address;
    public String name;
    public String district_name;
    public String mobile;
    public String logo_ext;
    public String logo;
    public int id;
    public String province_name;


    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        // optInt yields 0 for a missing or non-numeric id and converts a numeric string such as
        // "42" to 42.
        id = jsonObject.optInt("id");
        name = jsonObject.optString("name");
        mobile = jsonObject.optString("mobile");
        logo = jsonObject.optString("logo");
        province_name = jsonObject.optString("province_name");
        district_name = jsonObject.optString("district_name");
        address = jsonObject.optString("address");
        logo_ext = jsonObject.optString("logo_ext");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // id is an int and is always written, even as 0, while string fields still null are left
        // out because put with null removes the key.
        jsonObject.put("id", id);
        jsonObject.put("name", name);
        jsonObject.put("mobile", mobile);
        jsonObject.put("logo", logo);
        jsonObject.put("province_name", province_name);
        jsonObject.put("district_name", district_name);
        jsonObject.put("address", address);
        jsonObject.put("logo_ext", logo_ext);
        return jsonObject;
    }
}
