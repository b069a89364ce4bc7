package com.renlanix.scrm.protocol.Data;

import com.renlanix.scrm.protocol.bean.PasswordResponse;

/**
 * The reply of app/logout: msg and code only, the same shape as PasswordResponse.
 */
public class LogoutResponse extends PasswordResponse {
}
