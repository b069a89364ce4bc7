package com.renlanix.scrm.protocol.Data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingData implements Serializable{
    public String memberBill;
    public String editMemberInspect;
    public String moreAdaptation;
    public String news;
    public String addMember;
    public String memberDetail;

    public BackendData backend;
    public FrontendData frontend;

    public void fromJson(JSONObject jsonObject) {
        if(jsonObject == null)
            return;
        // Each optString call turns a missing key into an empty string, so none of these six
        // fields is null after parsing.
        memberBill = jsonObject.optString("memberBill");
        editMemberInspect = jsonObject.optString("editMemberInspect");
        moreAdaptation = jsonObject.optString("moreAdaptation");
        news = jsonObject.optString("news");
        addMember = jsonObject.optString("addMember");
        memberDetail = jsonObject.optString("memberDetail");
        // New section objects replace the old ones on every parse and receive null from
        // optJSONObject when their key is absent or not an object.
        BackendData _backend = new BackendData();
        _backend.fromJson(jsonObject.optJSONObject("backend"));
        backend = _backend;
        FrontendData _frontend = new FrontendData();
        _frontend.fromJson(jsonObject.optJSONObject("frontend"));
        frontend = _frontend;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberBill", memberBill);
        jsonObject.put("editMemberInspect", editMemberInspect);
        jsonObject.put("moreAdaptation", moreAdaptation);
        jsonObject.put("news", news);
        jsonObject.put("addMember", addMember);
        jsonObject.put("memberDetail", memberDetail);
        // The null checks cover an instance whose fromJson never ran; after a non-null parse both
        // sections are set.
        if(backend != null)
            jsonObject.put("backend", backend.toJson());
        if(frontend != null)
            jsonObject.put("frontend", frontend.toJson());
        return jsonObject;
    }
}
