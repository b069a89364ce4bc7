/*
 * Reads one search tip's fields through AddressComponentData.text, so a value sent as an array
 * becomes "".
 */
package com.renlanix.scrm.protocol.Data;

import org.json.JSONObject;

/**
 * One search tip; location is "lng,lat", and a value AMap sends as [] reads "".
 */
public class MapInputData {
    public String name;
    public String address;
    public String location;
    public String adcode;
    public String district;

    /**
     * With null input every field keeps its earlier value, which is null on a new object.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        name = AddressComponentData.text(jsonObject, "name");
        address = AddressComponentData.text(jsonObject, "address");
        location = AddressComponentData.text(jsonObject, "location");
        adcode = AddressComponentData.text(jsonObject, "adcode");
        district = AddressComponentData.text(jsonObject, "district");
    }
}
