/*
 * Checks that logout on UserSP.INSTANCE clears the login flag, the token, the stored user and
 * SESSION's token while keeping the mobile number. Beforehand, login must set the token in both
 * UserSP and SESSION.
 */
package com.renlanix.scrm.m_const;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renlanix.scrm.protocol.Data.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSPTest {

    @Test
    public void logoutDropsTokenAndLoginButKeepsMobile() throws Exception {
        User user = new User();
        user.fromJson(new JSONObject("{\"token\":\"t-1\"}"));
        // A User parsed from JSON holding only a token is enough for login to mark the session as
        // signed in.
        UserSP.INSTANCE.login(user, "13800000001");
        assertTrue(UserSP.INSTANCE.getIsLogin());
        assertEquals("t-1", UserSP.INSTANCE.getToken());
        assertEquals("t-1", SESSION.getInstance().token);

        UserSP.INSTANCE.logout();
        assertFalse(UserSP.INSTANCE.getIsLogin());
        assertEquals("", UserSP.INSTANCE.getToken());
        assertEquals("", UserSP.INSTANCE.getUser());
        assertEquals("", SESSION.getInstance().token);
        assertEquals("13800000001", UserSP.INSTANCE.getMobile());
    }
}
