package com.renlanix.scrm.protocol.Data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProivceListData {
    /**
     * Final list filled only by appending, so a second fromJson call adds to the earlier entries.
     */
    public final ArrayList<CityListData> cityList = new ArrayList<>();
    public String title;
    public int id;
    public int pid;



    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        JSONArray array = jsonObject.optJSONArray("child");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object element makes getJSONObject throw, aborting the parse with title,
                // id and pid not yet set.
                JSONObject item = array.getJSONObject(i);
                CityListData model = new CityListData();
                model.fromJson(item);
                cityList.add(model);
            }
        }
        title = jsonObject.optString("title");
        id = jsonObject.optInt("id");
        pid = jsonObject.optInt("pid");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        for (int i = 0; i < cityList.size(); i++) {
            array.put(cityList.get(i).toJson());
        }
        jsonObject.put("child", array);
        jsonObject.put("title", title);
        jsonObject.put("pid", pid);
        jsonObject.put("id", id);
        return jsonObject;
    }

}
