package com.external.androidquery.callback;

/**
 * The status handed to BusinessResponse with a reply. The models send their requests through
 * OkHttp and pass null.
 */
public class AjaxStatus {
}
