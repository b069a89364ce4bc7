/*
 * Checks NetUtils.defCall against a running server. A login refused with 400 must reach the
 * callback on the main looper, with the parsed JSON body whose own code matches and a toast
 * showing the body's msg. A reply that is not JSON, such as an image, reaches the callback as code
 * -1000.
 */
package com.renlanix.scrm.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.renlanix.scrm.AppTest;

import org.json.JSONObject;
import org.junit.Test;

public class NetUtilsTest extends AppTest {

    @Test
    public void answerArrivesOnMainThreadWithBodyCode() {
        JsonObject args = new JsonObject();
        args.addProperty("mobile", "13800000001");
        args.addProperty("password", "wrong");
        // Holds the code, the body and the callback's looper; a null code means no answer yet.
        Object[] got = new Object[3];
        NetUtils.defCall(null, "app/login", args, (code, body) -> {
            got[0] = code;
            got[1] = body;
            got[2] = Looper.myLooper();
        });
        waitFor(() -> got[0] != null);
        assertEquals(400, got[0]);
        assertEquals(400, ((JSONObject) got[1]).optInt("code"));
        assertSame(Looper.getMainLooper(), got[2]);
        assertEquals(((JSONObject) got[1]).optString("msg"), toast());
    }

    @Test
    public void answerThatIsNotJsonGivesMinus1000() {
        // Starts at 0, so any code the callback sets, -1000 here, ends the wait.
        int[] got = {0};
        NetUtils.defCall(null, "static/icon.png", null, (code, body) -> got[0] = code);
        waitFor(() -> got[0] != 0);
        assertEquals(-1000, got[0]);
    }
}
