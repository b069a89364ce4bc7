/*
 * Holds three int queue figures (waiting, nextWaiting and nextWaitingTime), with conversion to and
 * from JSON.
 */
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
     * Each missing or non-numeric key reads as 0. optInt also accepts numeric strings, so "17"
     * becomes 17.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        waiting = jsonObject.optInt("waiting");
        nextWaiting = jsonObject.optInt("nextWaiting");
        nextWaitingTime = jsonObject.optInt("nextWaitingTime");
    }
    /**
     * All three are always written, so an object never filled emits zeros.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        jsonObject.put("waiting",waiting);
        jsonObject.put("nextWaiting",nextWaiting);
        jsonObject.put("nextWaitingTime",nextWaitingTime);
        return jsonObject;
    }
}
