/*
 * Checks the actions that end or change a signed-in session: logging out from settings, removing
 * the account from the profile editor, and saving a picked avatar. Each test signs in, drives the
 * screen, and then checks the outcome against the server itself through call. call wraps
 * NetUtils.defCall so that the caller blocks until a status code and body have arrived.
 */
package com.renlanix.scrm.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.fragment.NewProfileFragmentTest;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class SettingActivityTest extends AppTest {

    @Test
    public void logoutReturnsToSignInAndEndsTheSession() {
        signIn("13800000001", "123456");
        String token = UserSP.INSTANCE.getToken();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("realname", "王店长")).setup().get();
        // Clicking this row is what ends the session; the test then follows the screens it opens.
        setting.findViewById(R.id.layout).performClick();
        waitFor(setting::isFinishing);
        assertFalse(UserSP.INSTANCE.getIsLogin());
        SplashActivity splash = next(setting, SplashActivity.class);
        // Two seconds of main-looper time lets the splash screen move on to sign-in.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, SigninActivity.class);

        // Puts the old token back into the session before asking the server. The 401 then shows
        // that the server rejects the token, not merely that the app dropped it.
        SESSION.getInstance().token = token;
        assertEquals(401, personal().code);
    }

    @Test
    public void confirmedAccountRemovalSignsOutForGood() {
        signIn("13800000002", "654321");
        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        info.findViewById(R.id.unsubscribe_ll).performClick();
        // Runs the posted work so the confirmation dialog is in the window before its button is
        // looked up by text.
        shadowOf(getMainLooper()).idle();
        NewProfileFragmentTest.find(info.getWindow().getDecorView(), "是").performClick();
        waitFor(info::isFinishing);
        assertFalse(UserSP.INSTANCE.getIsLogin());
        next(info, SplashActivity.class);

        JsonObject args = new JsonObject();
        args.addProperty("mobile", "13800000002");
        args.addProperty("password", "654321");
        // The removed account can no longer sign in: the same mobile and password now get status
        // 400.
        assertEquals(400, call("app/login", args).code);
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        signIn("13800000001", "123456");
        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        // Waits until the loaded name is shown, then lets a further second of looper time pass
        // before starting the avatar edit.
        waitFor(() -> ((TextView) info.findViewById(R.id.realname_text)).length() > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        info.findViewById(R.id.edit_avater).performClick();
        // These decoded bytes are written to a temporary file and later compared byte for byte
        // with what the saved avatar address returns.
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNgYPj/HwADAgH/hW9GqQAAAABJRU5ErkJggg==");
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), png);
        LocalMedia picked = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
        // Goes straight to the callback that the edit_avater click registered, passed as a mutable
        // ArrayList as in the other picker tests.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));

        info.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "修改成功".equals(toast()));
        // Reads data.user.avatar_ext from the profile that the server now returns.
        String avatar = personal().body.getJSONObject("data").getJSONObject("user").getString("avatar_ext");
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:18080/xcyc-bucket/"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    /**
     * Holds one reply. It is filled in by the network callback and read by the test thread once
     * code has changed.
     */
    private static final class Reply {
        int code;
        JSONObject body;
    }

    private static Reply personal() {
        return call("app/personal/index", null);
    }

    private static Reply call(String path, JsonObject args) {
        Reply r = new Reply();
        // MIN_VALUE means no reply yet, since no HTTP status takes that value. body is assigned
        // before code, so by the time the wait ends body is already set.
        r.code = Integer.MIN_VALUE;
        NetUtils.defCall(null, path, args, (code, body) -> {
            r.body = body;
            r.code = code;
        });
        waitFor(() -> r.code != Integer.MIN_VALUE);
        return r;
    }
}
