/*
 * Holds today's figures: turnover and receipt as preformatted strings such as ￥100, and expected
 * as an int.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayData implements Serializable{
    /**
     * turnover : ￥100
     * receipt : ￥100
     * expected : 100
     */

    public String turnover;
    public String receipt;
    public int expected;
    /**
     * turnover and receipt keep any currency sign as text. A missing key gives an empty string,
     * and a missing or non-numeric expected gives 0.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        turnover = jsonObject.optString("turnover");
        receipt = jsonObject.optString("receipt");
        expected = jsonObject.optInt("expected");
    }
    /**
     * expected is always written; the two strings only when non-null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(turnover != null) jsonObject.put("turnover",turnover);
        if(receipt != null) jsonObject.put("receipt",receipt);
        jsonObject.put("expected",expected);
        return jsonObject;
    }
}
