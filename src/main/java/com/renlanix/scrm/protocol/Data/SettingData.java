package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Six string values plus backend and frontend sections.
 */
public class SettingData implements Serializable{
    public String memberBill;
    public String editMemberInspect;
    public String moreAdaptation;
    public String news;
    public String addMember;
    public String memberDetail;

    public BackendData backend;
    public FrontendData frontend;

    /**
     * Every string reads as empty when its key is absent, so none is null after a non-null input.
     */
    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        memberBill = jsonObject.optString("memberBill");
        editMemberInspect = jsonObject.optString("editMemberInspect");
        moreAdaptation = jsonObject.optString("moreAdaptation");
        news = jsonObject.optString("news");
        addMember = jsonObject.optString("addMember");
        memberDetail = jsonObject.optString("memberDetail");
        // backend and frontend always get new instances, even when there is no matching key.
        BackendData model1 = new BackendData();
        model1.fromJson(jsonObject.optJSONObject("backend"));
        backend = model1;
        FrontendData model2 = new FrontendData();
        model2.fromJson(jsonObject.optJSONObject("frontend"));
        frontend = model2;
    }

    /**
     * The six strings are written unless null, and a section is written only when it is set.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();
        jsonObject.put("memberBill", memberBill);
        jsonObject.put("editMemberInspect", editMemberInspect);
        jsonObject.put("moreAdaptation", moreAdaptation);
        jsonObject.put("news", news);
        jsonObject.put("addMember", addMember);
        jsonObject.put("memberDetail", memberDetail);
        if(backend != null)
            jsonObject.put("backend", backend.toJson());
        if(frontend != null)
            jsonObject.put("frontend", frontend.toJson());
        return jsonObject;
    }
}
