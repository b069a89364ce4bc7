package com.renlanix.scrm.protocol.Data;

/**
 * The frontend section of the settings: its url, the same shape as BackendData.
 */
public class FrontendData extends BackendData {
}
