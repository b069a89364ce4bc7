package com.renlanix.scrm.protocol.Data;

import org.json.JSONObject;

/**
 * The region of a reverse-geocoded point, e.g. 北京市 / "" / 朝阳区 with adcode 110105.
 */
public class AddressComponentData {
    public String adcode = "";
    public String province = "";
    public String city = "";
    public String district = "";

    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        adcode = text(jsonObject, "adcode");
        province = text(jsonObject, "province");
        city = text(jsonObject, "city");
        district = text(jsonObject, "district");
    }

    /**
     * AMap sends an empty value as [] (a municipality's city, a tip without an address): read "".
     */
    static String text(JSONObject jsonObject, String key) {
        return jsonObject.optJSONArray(key) != null ? "" : jsonObject.optString(key);
    }
}
