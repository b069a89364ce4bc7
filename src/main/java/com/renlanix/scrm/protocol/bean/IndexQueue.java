package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexQueue implements Serializable{
    /**
     * waiting : 0
     * nextWaiting : 3
     * nextWaitingTime : 17
     */

    public int waiting;
    public int nextWaiting;
    public int nextWaitingTime;
    /**
     * A missing or non-numeric count reads as 0, which cannot be told from a real 0. toJson always
     * writes all three values.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        waiting = jsonObj1.optInt("waiting");
        nextWaiting = jsonObj1.optInt("nextWaiting");
        nextWaitingTime = jsonObj1.optInt("nextWaitingTime");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        jsonObj1.put("waiting",waiting);
        jsonObj1.put("nextWaiting",nextWaiting);
        jsonObj1.put("nextWaitingTime",nextWaitingTime);
        return jsonObj1;
    }
}
