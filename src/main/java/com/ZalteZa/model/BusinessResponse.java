package com.ZalteZa.model;

import com.external.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hears a model's successful replies: url is the endpoint path, jo the whole reply. The first
 * version's models (BeeQuery) hand on every reply, and null when the call failed.
 */
public interface BusinessResponse {
    void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException;
}
