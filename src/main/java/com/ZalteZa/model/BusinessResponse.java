package com.ZalteZa.model;

import com.external.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * Hears a model's successful replies: url is the endpoint path, jo the whole reply.
 */
public interface BusinessResponse {
    void OnMessageResponse(String url, JSONObject jo, AjaxStatus status);
}
