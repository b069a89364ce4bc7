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
     * A missing or non-numeric value reads as 0. toJson always writes all three, so a round trip
     * adds keys the input lacked.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        finished = jsonObj1.optInt("finished");
        finishedTime = jsonObj1.optInt("finishedTime");
        workingCount = jsonObj1.optInt("workingCount");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        jsonObj1.put("finished",finished);
        jsonObj1.put("finishedTime",finishedTime);
        jsonObj1.put("workingCount",workingCount);
        return jsonObj1;
    }
}
