package com.renlanix.scrm.protocol.Data;

import com.renlanix.scrm.protocol.bean.PasswordResponse;

/**
 * The reply of the SMS and captcha calls: msg and code only, the same shape as PasswordResponse.
 */
public class LoginCodeResponse extends PasswordResponse {
}
