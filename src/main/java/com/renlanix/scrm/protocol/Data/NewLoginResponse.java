package com.renlanix.scrm.protocol.Data;

import com.renlanix.scrm.protocol.bean.LoginResponse;

/**
 * The reply of app/login/sms_code, the same shape as that of app/login.
 */
public class NewLoginResponse extends LoginResponse {
}
