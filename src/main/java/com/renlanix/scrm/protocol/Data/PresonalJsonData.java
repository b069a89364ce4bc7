package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresonalJsonData implements Serializable {
    /**
     * The lists are final and created once; fromJson appends without clearing, so parsing twice
     * into the same instance holds both results.
     */
    public final ArrayList<PresonalPrivateData> functions_private = new ArrayList<>();
    public final ArrayList<PresonalHomeData> functions_home = new ArrayList<>();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null)
            return;
        JSONArray array;
        // A missing or non-array key is skipped and leaves the list as it was.
        array = jsonObject.optJSONArray("functions_private");
        if(array != null) {
            for(int i = 0; i < array.length(); i++) {
                // getJSONObject throws if an element is not an object; items parsed before it stay
                // in the list, since there is no rollback.
                JSONObject item = array.getJSONObject(i);
                PresonalPrivateData model = new PresonalPrivateData();
                model.fromJson(item);
                functions_private.add(model);
            }
        }
        array = jsonObject.optJSONArray("functions_home");
        if(array != null) {
            for(int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                PresonalHomeData model = new PresonalHomeData();
                model.fromJson(item);
                functions_home.add(model);
            }
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Both arrays are always written, so empty lists come out as [] rather than being omitted.
        JSONArray array = new JSONArray();
        for(int i = 0; i < functions_private.size(); i++) {
            array.put(functions_private.get(i).toJson());
        }
        jsonObject.put("functions_private", array);
        array = new JSONArray();
        for(int i = 0; i < functions_home.size(); i++) {
            array.put(functions_home.get(i).toJson());
        }
        jsonObject.put("functions_home", array);
        return jsonObject;
    }
}
