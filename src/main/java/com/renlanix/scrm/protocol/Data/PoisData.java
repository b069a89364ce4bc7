package com.renlanix.scrm.protocol.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class PoisData {
    public String address;
    public String name;
    public String location;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        address = jsonObject.optString("address");
        name = jsonObject.optString("name");
        // location is kept as the raw string; no parsing into coordinates happens here.
        location = jsonObject.optString("location");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("address", address);
        jsonObject.put("name", name);
        jsonObject.put("location", location);
        return jsonObject;
    }
}
