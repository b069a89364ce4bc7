package com.renlanix.scrm.protocol.Data;

import com.renlanix.scrm.protocol.bean.PasswordResponse;

/**
 * A reply that carries only msg and code, the same shape as PasswordResponse.
 */
public class CommonResponse extends PasswordResponse {
}
