/*
 * Groups three parts of today's shop status (an IndexTodayReserve, an IndexQueue and an
 * IndexWorking) under the keys todayReserve, queue and working. fromJson hands each sub-object to
 * its own parser, and toJson nests their output.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayToShop implements Serializable{
    /**
     * todayReserve : {"appointment":1,"appointmentTime":"12:24","nextAppointment":14,"nextAppointmentTime":"12:46"}
     * queue : {"waiting":0,"nextWaiting":3,"nextWaitingTime":17}
     * working : {"finished":2,"finishedTime":8,"workingCount":12}
     */

    public IndexTodayReserve todayReserve;
    public IndexQueue queue;
    public IndexWorking working;
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        IndexTodayReserve _todayReserve = new IndexTodayReserve();
        _todayReserve.fromJson(jsonObject.optJSONObject("todayReserve"));
        todayReserve = _todayReserve;
        IndexQueue _queue = new IndexQueue();
        _queue.fromJson(jsonObject.optJSONObject("queue"));
        queue = _queue;
        IndexWorking _working = new IndexWorking();
        _working.fromJson(jsonObject.optJSONObject("working"));
        working = _working;
    }
    /**
     * A part is skipped only when null, which never happens after fromJson on non-null input.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        if(todayReserve != null) jsonObject.put("todayReserve",todayReserve.toJson());
        if(queue != null) jsonObject.put("queue",queue.toJson());
        if(working != null) jsonObject.put("working",working.toJson());
        return jsonObject;
    }
}
