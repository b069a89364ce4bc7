/*
 * Models the data block of the index reply: a list of ThemeData, a list of AdListData, a TodayData
 * and a TodayToShop. fromJson walks the two arrays and builds one bean per element, then hands the
 * two nested objects to their own parsers. toJson reverses this, turning each list back into an
 * array. Parsing appends to final lists the object owns, so their contents carry over between
 * calls.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexData implements Serializable {
    /**
     * theme : [{"icon":"","link":"","text":""}]
     * adList : [{"position_ext":"banner1","title":"","content":""}]
     * todayData : {"turnover":"￥100","receipt":"￥100","expected":100}
     * todayToShop : {"todayReserve":{...},"queue":{...},"working":{...}}
     */

    public final ArrayList<ThemeData> theme = new ArrayList<>();
    public final ArrayList<AdListData> adList = new ArrayList<>();
    public TodayData todayData;
    public TodayToShop todayToShop;

    /**
     * Calling fromJson twice on one instance appends a second copy of every theme and ad entry,
     * since nothing clears the lists first.
     */
    public void fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return;
        }
        final JSONArray _theme = jsonObject.optJSONArray("theme");
        if (_theme != null) {
            for (int i = 0; i < _theme.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object. That aborts
                // parsing with the earlier entries already added; for example, an array [{...}, 5]
                // leaves one theme.
                JSONObject json = _theme.getJSONObject(i);
                ThemeData themeData = new ThemeData();
                themeData.fromJson(json);
                theme.add(themeData);
            }
        }
        // This local adList shadows the field, so the field is reached as this.adList below.
        final JSONArray adList = jsonObject.optJSONArray("adList");
        if (adList != null) {
            final int length = adList.length();
            for (int i = 0; i < length; i++) {
                JSONObject json = adList.getJSONObject(i);
                AdListData ad = new AdListData();
                ad.fromJson(json);
                this.adList.add(ad);
            }
        }
        // Both nested beans are always created. A missing todayData key leaves turnover and
        // receipt null and expected 0, and a missing todayToShop key leaves its three parts null.
        TodayData _todayData = new TodayData();
        _todayData.fromJson(jsonObject.optJSONObject("todayData"));
        todayData = _todayData;
        TodayToShop _todayToShop = new TodayToShop();
        _todayToShop.fromJson(jsonObject.optJSONObject("todayToShop"));
        todayToShop = _todayToShop;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray themeArr = new JSONArray();
        /*--------Value & Object--------*/
        final int size = this.theme.size();
        for (int i = 0; i < size; i++) {
            themeArr.put(this.theme.get(i).toJson());
        }
        // theme and adList are always written, as empty arrays when the lists are empty, while the
        // two objects are skipped when null.
        jsonObject.put("theme", themeArr);
        JSONArray adListArr = new JSONArray();
        final int adListSize = this.adList.size();
        for (int i = 0; i < adListSize; i++) {
            adListArr.put(this.adList.get(i).toJson());
        }
        jsonObject.put("adList", adListArr);
        if (todayData != null) jsonObject.put("todayData", todayData.toJson());
        if (todayToShop != null) jsonObject.put("todayToShop", todayToShop.toJson());
        return jsonObject;
    }
}
