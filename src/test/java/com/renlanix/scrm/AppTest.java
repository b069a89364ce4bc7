package com.renlanix.scrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.utils.DoubleUtils;
import com.minovel.plate.PlateAPI;
import com.minovel.vin.VINAPI;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.protocol.bean.LoginResponse;
import com.renlanix.scrm.utils.MyRefreshListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Base of the app's tests: the server stand-in runs in-process from its seed, and the singletons,
 * which outlive a test inside Robolectric's sandbox, start empty.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppServer server;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start();
        server.reset();
        setStatic(SESSION.class, "instance", null);
        setStatic(MyRefreshListener.class, "mRefreshListener", null);
        // PictureSelector's double-tap guard
        setStatic(DoubleUtils.class, "lastClickTime", -1_000_000L);
        // utilcode keeps its SPUtils across the sandbox's tests: the user's file is made this test's
        // application's, which the first version's screens read directly
        Field sp = SPUtils.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(SPUtils.getInstance(ZhuanAppConst.USERINFO),
                RuntimeEnvironment.getApplication().getSharedPreferences(ZhuanAppConst.USERINFO, 0));
        SPUtils.getInstance(ZhuanAppConst.USERINFO).clear();
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("isFirstAppInstall", false);
        PlateAPI.getPlateInstance().releaseKernal();
        PlateAPI.setNextFrameText(null);
        VINAPI.getVinInstance().releaseKernal();
        VINAPI.setNextFrameText(null);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds: replies come from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper's tasks due within the next ms milliseconds (the code's own delays). */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A private field of the app's own code, read as the test waits on it. */
    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the screen's send-code button and slides the code dialog's check to its end, as a user
     * does: the slide token first, then the SMS. Returns once the dialog has closed and the send
     * button counts down.
     */
    protected static void sendCode(Activity act) {
        TextView send = act.findViewById(R.id.tvSendCode);
        send.performClick();
        idleFor(100);
        View decor = act.getWindow().getDecorView();
        SeekBar bar = decor.findViewById(R.id.sb_progress);
        SeekBar.OnSeekBarChangeListener slide = shadowOf(bar).getOnSeekBarChangeListener();
        slide.onStartTrackingTouch(bar);
        waitFor(() -> field(act, "encrypted") != null);
        bar.setProgress(bar.getMax());
        slide.onStopTrackingTouch(bar);
        idleFor(500);
        TextView tips = decor.findViewById(R.id.drag_tv_tips2);
        waitFor(() -> "验证成功".equals(tips.getText().toString()));
        idleFor(1000);
        assertFalse(send.isEnabled());
    }

    /** Signs in as SigninActivity does after app/login. */
    protected static void signIn(String mobile, String password) {
        JsonObject args = new JsonObject();
        args.addProperty("mobile", mobile);
        args.addProperty("password", password);
        boolean[] done = {false};
        NetUtils.defCall(null, "app/login", args, (code, body) -> {
            assertEquals(200, code);
            LoginResponse res = new LoginResponse();
            res.fromJson(body);
            UserSP.INSTANCE.login(res.data, mobile);
            done[0] = true;
        });
        waitFor(() -> done[0]);
    }

    /** The screen the activity started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The address of the web page screen the activity started last. */
    protected static String weburl(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(WebViewActivity.WEBURL);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
