/*
 * Covers the way from app start to sign-in: the splash countdown and stored ad, password and SMS
 * login, the slide check before a code is sent, form checks made before any request, and
 * first-start privacy consent. afterSplash launches the splash screen, lets one second pass,
 * checks that the next screen replaces the task, and returns that screen. signinWith builds on it
 * by ticking the agreement box and entering a mobile, and most tests then finish filling the form
 * and submit.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;


public class SigninTest extends AppTest {

    /**
     * Together these flags make the next screen replace the whole task, so Back does not return to
     * the splash. Comparisons mask with this value so that other flags are ignored.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /** From the launcher: the splash counts down, then opens its next screen in a new task. */
    private static <T extends android.app.Activity> T afterSplash(Class<T> type) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without a stored ad, this one second is enough for the splash screen to start its next
        // screen.
        idleFor(1000);
        assertEquals(NEW_TASK, shadowOf(splash).peekNextStartedActivity().getFlags() & NEW_TASK);
        return next(splash, type);
    }

    /** A stored ad shows with its own countdown, after which the sign-in screen opens once, a pause or not. */
    @Test
    public void storedAdCountsDownThenOpensSignInOnce() throws Exception {
        // Writes an 8x8 PNG into the cache and stores its path, so the splash screen finds an ad
        // to show.
        File ad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(ad)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserSP.INSTANCE.put_ad_img_file_path(ad.getPath());
        // The pause and resume are what the last null check guards against: they must not cause a
        // second start of the sign-in screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().pause().resume().get();
        assertEquals("跳过(3S)", splash.b.tomainButton.getText().toString());
        // Ticks 1 and 2 move through two of the three counted seconds, so nothing may have started
        // yet.
        for (int tick = 1; tick < 3; tick++) idleFor(1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(1000);
        assertEquals(SigninActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity consumes the intent, so a second null proves the sign-in screen
        // was started exactly once.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static SigninActivity signinWith(String mobile) {
        SigninActivity a = afterSplash(SigninActivity.class);
        a.b.mCheckBox.setChecked(true);
        a.b.mobile.setText(mobile);
        return a;
    }

    @Test
    public void passwordLoginStoresTokenAndReachesMainScreen() {
        SigninActivity a = signinWith("13800000001");
        a.b.password.setText("123456");
        a.b.btnLogin.performClick();
        waitFor(a::isFinishing);
        assertTrue(UserSP.INSTANCE.getIsLogin());
        assertFalse(UserSP.INSTANCE.getToken().isEmpty());
        // The same token must be in both the stored preferences and the in-memory session, since
        // later requests read it from the session.
        assertEquals(UserSP.INSTANCE.getToken(), SESSION.getInstance().token);

        SplashActivity splash = next(a, SplashActivity.class);
        idleFor(1000);
        assertEquals(NEW_TASK, shadowOf(splash).peekNextStartedActivity().getFlags() & NEW_TASK);
        next(splash, MainActivity.class);
        // the settings of app/conf/index reach the session and the stored settings
        waitFor(() -> SESSION.getInstance().frontendUrl.endsWith("/h5"));
        // The news value from the same config response must match between the session and the
        // user_info preferences.
        assertEquals(SESSION.getInstance().news, SPUtils.getInstance("user_info").getString("news"));
    }

    @Test
    public void smsCodeLogin() {
        SigninActivity a = signinWith("13800000002");
        // cutCode switches the form from password to SMS code, which brings tvSendCode and etcode
        // into use.
        a.b.cutCode.performClick();
        sendCode(a);
        // The disabled button and its label show the code request went through and the 60-second
        // countdown has begun.
        assertFalse(a.b.tvSendCode.isEnabled());
        assertEquals("60s后重发", a.b.tvSendCode.getText().toString());

        a.b.etcode.setText(server.lastSmsCode("13800000002"));
        a.b.btnLogin.performClick();
        waitFor(a::isFinishing);
        assertTrue(UserSP.INSTANCE.getIsLogin());
        assertEquals("13800000002", UserSP.INSTANCE.getMobile());
        next(a, SplashActivity.class);
    }

    @Test
    public void aTapFarAlongTheSlideMovesNothing() {
        SigninActivity a = signinWith("13800000002");
        a.b.cutCode.performClick();
        a.b.tvSendCode.performClick();
        idleFor(100);
        SeekBar bar = a.getWindow().getDecorView().findViewById(R.id.sb_progress);
        // Puts x one pixel short of the bar's right end, far from the thumb at the start. A tap
        // there must not count as sliding the bar across.
        float x = bar.getWidth() - 1, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time gives any delayed handling the chance to run before the test
        // checks that progress is still 0 and the button is still enabled.
        idleFor(1000);
        assertEquals(0, bar.getProgress());
        assertTrue(a.b.tvSendCode.isEnabled());
    }

    @Test
    public void wrongPasswordKeepsUserOnScreen() {
        SigninActivity a = signinWith("13800000001");
        a.b.password.setText("000000");
        a.b.btnLogin.performClick();
        waitFor(() -> toast() != null);
        assertEquals("手机号或密码错误", toast());
        assertFalse(a.isFinishing());
        assertFalse(UserSP.INSTANCE.getIsLogin());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void formIsCheckedBeforeAnyRequest() {
        SigninActivity a = afterSplash(SigninActivity.class);
        a.b.mobile.setText("13800000001");
        a.b.password.setText("123456");
        a.b.btnLogin.performClick();
        // Each toast comes from the first check that fails, in this order: agreement, mobile,
        // password, then code once cutCode has switched modes.
        assertEquals("请阅读并同意示例应用用户协议和隐私政策", toast());
        a.b.mCheckBox.setChecked(true);
        a.b.mobile.setText("");
        a.b.btnLogin.performClick();
        assertEquals("请输入手机号或帐号", toast());
        a.b.mobile.setText("13800000001");
        a.b.password.setText("");
        a.b.btnLogin.performClick();
        assertEquals("密码不能为空", toast());
        a.b.cutCode.performClick();
        a.b.btnLogin.performClick();
        assertEquals("验证码不能为空", toast());
        // A missing code also moves focus to the code field.
        assertTrue(a.b.etcode.hasFocus());
        idleFor(1000);
        // A second later the user is still signed out, so none of the rejected attempts sent a
        // login that succeeded.
        assertFalse(UserSP.INSTANCE.getIsLogin());
    }

    @Test
    public void privacyConsentOnFirstStartOpensItsPagesAndShowsOnce() {
        // Sets the first-install flag so the splash screen and sign-in show the consent dialog.
        SPUtils.getInstance().put("isFirstAppInstall", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Skipping takes the started intent at once. The countdown running on must not start a
        // second sign-in screen.
        splash.b.tomainButton.performClick();
        Intent skipped = shadowOf(splash).getNextStartedActivity();
        idleFor(1000); // the countdown opens no second sign-in screen
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The sign-in screen is built from the intent the splash screen sent, so it runs with the
        // same extras.
        ActivityController<SigninActivity> screen = Robolectric.buildActivity(SigninActivity.class, skipped).setup();
        SigninActivity a = screen.get();
        idleFor(100);
        View decor = a.getWindow().getDecorView();
        TextView text = decor.findViewById(R.id.text111);
        // a finger's tap on the link's text
        int at = text.getText().toString().indexOf("《隐私政策》") + 2;
        Layout layout = text.getLayout();
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // Two pixels above the baseline keeps the touch inside the glyphs of that line, so the
        // link span receives the tap.
        float y = text.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(at)) - 2;
        long t = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Pausing and stopping mirror the web page covering the sign-in screen before the started
        // intent is read.
        screen.pause().stop();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<MyWebViewActivity> page = Robolectric.buildActivity(MyWebViewActivity.class, opened).setup();
        assertEquals("隐私政策", ((TextView) page.get().findViewById(R.id.title_tv)).getText().toString());

        // back from the page: still the one dialog, which one tap on 同意 closes
        page.pause().stop().destroy();
        // Brings the sign-in screen back. decor was taken before it left, so the checks below see
        // the same dialog, not a new one.
        screen.restart().start().resume();
        decor.findViewById(R.id.tv_next).performClick();
        idleFor(1000);
        assertNull(decor.findViewById(R.id.text111));
        // Agreeing clears the first-install flag, so a new sign-in screen built below shows no
        // dialog.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstAppInstall", true));
        SigninActivity again = Robolectric.buildActivity(SigninActivity.class).setup().get();
        idleFor(100);
        assertNull(again.getWindow().getDecorView().findViewById(R.id.text111));
    }
}
