package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tools page: theme.functions_common is the user's own group, theme.functions_static the
 * fixed groups. theme and functions_common are never null, so a reply without them shows empty.
 */
public class MenuItemData implements Serializable {
    public final Theme theme = new Theme();

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            return;
        JSONObject json = jsonObject.optJSONObject("theme");
        if (json == null)
            return;
        theme.functions_common.fromJson(json.optJSONObject("functions_common"));
        JSONArray array = json.optJSONArray("functions_static");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                StaticData model = new StaticData();
                model.fromJson(array.getJSONObject(i));
                theme.functions_static.add(model);
            }
        }
    }

    public static class Theme implements Serializable {
        public final ShopListData functions_common = new ShopListData();
        public final ArrayList<StaticData> functions_static = new ArrayList<>();
    }
}
