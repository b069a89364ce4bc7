/*
 * Holds three int figures (finished, finishedTime and workingCount), with conversion to and from
 * JSON.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexWorking implements Serializable {
    /**
     * finished : 2
     * finishedTime : 8
     * workingCount : 12
     */
    public int finished;
    public int finishedTime;
    public int workingCount;
    /**
     * Missing or non-numeric keys read as 0. Null input leaves the fields unchanged, which is all
     * 0 for a new object.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        finished = jsonObject.optInt("finished");
        finishedTime = jsonObject.optInt("finishedTime");
        workingCount = jsonObject.optInt("workingCount");
    }
    /**
     * Every field is written, even when it is zero.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        jsonObject.put("finished",finished);
        jsonObject.put("finishedTime",finishedTime);
        jsonObject.put("workingCount",workingCount);
        return jsonObject;
    }
}
