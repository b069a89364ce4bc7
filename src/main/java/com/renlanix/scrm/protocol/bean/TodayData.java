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
     * turnover and receipt are kept as strings as sent, with a currency sign such as ￥100.
     * expected is parsed as an int and reads 0 when absent or non-numeric.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        turnover = jsonObj1.optString("turnover");
        receipt = jsonObj1.optString("receipt");
        expected = jsonObj1.optInt("expected");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        if(turnover != null) jsonObj1.put("turnover",turnover);
        if(receipt != null) jsonObj1.put("receipt",receipt);
        jsonObj1.put("expected",expected);
        return jsonObj1;
    }
}
