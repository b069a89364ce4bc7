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
     * The two counts read 0 when absent. The times stay strings as sent, such as "12:24", and read
     * "" when absent. toJson always writes the counts, and writes the times only when non-null.
     */
    public void fromJson(JSONObject jsonObj1) {
        if (jsonObj1 == null) {
            return;
        }
        /*--------Value & Object--------*/
        appointment = jsonObj1.optInt("appointment");
        appointmentTime = jsonObj1.optString("appointmentTime");
        nextAppointment = jsonObj1.optInt("nextAppointment");
        nextAppointmentTime = jsonObj1.optString("nextAppointmentTime");
    }
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObj1 = new JSONObject();
        /*--------Value & Object--------*/
        jsonObj1.put("appointment",appointment);
        if(appointmentTime != null) jsonObj1.put("appointmentTime",appointmentTime);
        jsonObj1.put("nextAppointment",nextAppointment);
        if(nextAppointmentTime != null) jsonObj1.put("nextAppointmentTime",nextAppointmentTime);
        return jsonObj1;
    }
}
