/*
 * Holds today's reservation figures: two int counts and two time strings such as 12:24, with
 * conversion to and from JSON.
 */
package com.renlanix.scrm.protocol.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexTodayReserve implements Serializable{
    /**
     * appointment : 1
     * appointmentTime : 12:24
     * nextAppointment : 14
     * nextAppointmentTime : 12:46
     */

    public int appointment;
    public String appointmentTime;
    public int nextAppointment;
    public String nextAppointmentTime;
    /**
     * The times stay strings exactly as sent, with no parsing. Missing time keys become empty
     * strings and missing counts become 0. Null input returns early, so when todayReserve is
     * absent TodayToShop keeps a reserve with null times and zero counts.
     */
    public void fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /*--------Value & Object--------*/
        appointment = jsonObject.optInt("appointment");
        appointmentTime = jsonObject.optString("appointmentTime");
        nextAppointment = jsonObject.optInt("nextAppointment");
        nextAppointmentTime = jsonObject.optString("nextAppointmentTime");
    }
    /**
     * The ints are always written; the time strings only when non-null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        /*--------Value & Object--------*/
        jsonObject.put("appointment",appointment);
        if(appointmentTime != null) jsonObject.put("appointmentTime",appointmentTime);
        jsonObject.put("nextAppointment",nextAppointment);
        if(nextAppointmentTime != null) jsonObject.put("nextAppointmentTime",nextAppointmentTime);
        return jsonObject;
    }
}
