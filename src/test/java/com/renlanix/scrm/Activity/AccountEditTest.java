/*
 * Runs the account-editing flows under Robolectric: resetting a forgotten password (started from
 * sign-in or from change-password), a reset screen that refuses a stale token, changing the
 * password, changing the mobile number, and a slide captcha finished before its reply arrives.
 * Text goes into fields through type. Screens are followed with submit and next, and SMS codes are
 * read back from the shared server fixture after sendCode has asked for them. The password and
 * mobile flows end in signInAfterLogout, which checks that the old login is refused and the new
 * one works. Tests that read the stored session call signIn before building their screen.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.UserSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** Jobs 6–8: forgotten password, change password, change mobile, each ending on the sign-in screen. */
public class AccountEditTest extends AppTest {
    /**
     * Mobile of the account used throughout. Its starting password in these tests is "123456".
     */
    private static final String ADMIN = "13800000001";

    @Test
    public void forgottenPasswordFromSignIn() {
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        signin.findViewById(R.id.findpass).performClick();
        ForgetPasswordActivity forget = next(signin, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, ADMIN);
        sendCode(forget);
        // server.lastSmsCode returns the code issued for that mobile, so it can only be read after
        // sendCode has run.
        type(forget, R.id.et_code, server.lastSmsCode(ADMIN));
        EditFrogetActivity edit = submit(forget, R.id.forget_save, EditFrogetActivity.class);
        // The reset form becomes visible only after its token is accepted. With a refused token,
        // ll_root stays GONE, as the next test but one shows.
        waitFor(() -> edit.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);

        type(edit, R.id.user_new_password, "abc12345");
        type(edit, R.id.user_confirm_password, "abc12346");
        edit.findViewById(R.id.save).performClick();
        // The two entries differ ("abc12345" against "abc12346"), so the hint is checked right
        // after the click, with no wait.
        assertEquals(edit.getString(R.string.two_passwords_differ_hint), toast()); // before any reply
        type(edit, R.id.user_confirm_password, "abc12345");
        // The mobile is unchanged, so ADMIN with "123456" must now be refused, and ADMIN with
        // "abc12345" must sign in.
        signInAfterLogout(edit, R.id.save, ADMIN, "123456", ADMIN, "abc12345");
    }

    @Test
    public void forgottenPasswordFromChangePasswordUsesStoredMobile() {
        signIn(ADMIN, "123456");
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        edit.findViewById(R.id.forget_button).performClick();
        ForgetPasswordActivity forget = next(edit, ForgetPasswordActivity.class);
        EditText phone = forget.findViewById(R.id.et_phone);
        // Reached from change-password, the phone field arrives filled with the stored mobile and
        // cannot take focus.
        assertEquals(ADMIN, phone.getText().toString());
        assertFalse(phone.isFocusable());
        sendCode(forget); // app/captcha
        type(forget, R.id.et_code, server.lastSmsCode(ADMIN));
        EditFrogetActivity reset = submit(forget, R.id.forget_save, EditFrogetActivity.class);
        waitFor(() -> reset.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resetFormStaysHiddenWhenTokenIsRefused() {
        // The extras carry a token the server will not accept.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditFrogetActivity.class)
                .putExtra("mobile", ADMIN).putExtra("verify_token", "stale");
        EditFrogetActivity edit = Robolectric.buildActivity(EditFrogetActivity.class, intent).setup().get();
        // The refusal comes back as a toast, so waiting for any toast ensures the reply was
        // handled before visibility is checked.
        waitFor(() -> toast() != null);
        assertEquals(View.GONE, edit.findViewById(R.id.ll_root).getVisibility());
    }

    @Test
    public void changePassword() {
        signIn(ADMIN, "123456");
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        type(edit, R.id.user_old_password, "123456");
        type(edit, R.id.user_new_password, "newpass1");
        type(edit, R.id.user_confirm_password, "newpass2");
        edit.findViewById(R.id.save).performClick();
        assertEquals(edit.getString(R.string.two_passwords_differ_hint), toast()); // before any reply
        type(edit, R.id.user_confirm_password, "newpass1");
        // Same mismatch check as in the forgotten-password test, but this time the old password is
        // also sent on save.
        signInAfterLogout(edit, R.id.save, ADMIN, "123456", ADMIN, "newpass1");
    }

    @Test
    public void changeMobile() {
        signIn(ADMIN, "123456");
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class).setup().get();
        assertEquals(ADMIN, ((EditText) verify.findViewById(R.id.et_phone)).getText().toString());
        sendCode(verify);
        type(verify, R.id.et_code, server.lastSmsCode(ADMIN));
        EditMobileActivity edit = submit(verify, R.id.forget_save, EditMobileActivity.class);
        // The new number gets its own code, which is read from the server under that number rather
        // than ADMIN.
        type(edit, R.id.et_phone, "13900000009");
        sendCode(edit);
        type(edit, R.id.et_code, server.lastSmsCode("13900000009"));
        // The password stays "123456" but the mobile moves, so ADMIN is refused and "13900000009"
        // signs in.
        signInAfterLogout(edit, R.id.forget_save, ADMIN, "123456", "13900000009", "123456");
    }

    /** A slide that ends before the captcha reply arrives sends the code once that reply is in. */
    @Test
    public void slideEndingBeforeTheCaptchaReplyStillSendsTheCode() {
        signIn(ADMIN, "123456");
        VerifyMobileActivity verify = Robolectric.buildActivity(VerifyMobileActivity.class).setup().get();
        // The click opens the slide dialog. Its views live in the window's decor view, which is
        // where they are looked up below.
        verify.findViewById(R.id.tvSendCode).performClick();
        idleFor(100);
        View decor = verify.getWindow().getDecorView();
        SeekBar bar = decor.findViewById(R.id.sb_progress);
        SeekBar.OnSeekBarChangeListener slide = shadowOf(bar).getOnSeekBarChangeListener();
        // The slide starts, reaches full progress and stops, all inside this block, so it ends
        // before the captcha reply comes.
        synchronized (server) {                                     // the server answers late
            slide.onStartTrackingTouch(bar);
            // Progress at getMax() counts as a full slide.
            bar.setProgress(bar.getMax());
            slide.onStopTrackingTouch(bar);
            idleFor(500);
        }
        TextView tips = decor.findViewById(R.id.drag_tv_tips2);
        // Success text on the dialog's tip line. The second wait then shows that the code was
        // still sent afterwards.
        waitFor(() -> "验证成功".equals(tips.getText().toString()));
        waitFor(() -> server.lastSmsCode(ADMIN) != null);
    }

    /** Clicks the button and returns the screen its reply opens. */
    private static <T extends Activity> T submit(Activity act, int button, Class<T> type) {
        act.findViewById(button).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next call can still take it
        // and check its type.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        return next(act, type);
    }

    /**
     * Saves on the screen, then follows the logout flow (Splash, 1 s, sign-in), where the old account
     * is refused and the new one signs in.
     */
    private static void signInAfterLogout(Activity edit, int save, String oldMobile, String oldPassword,
                                          String mobile, String password) {
        // Saving logs out. The reply starts SplashActivity, finishes the edit screen and clears
        // the login flag.
        SplashActivity splash = submit(edit, save, SplashActivity.class);
        assertTrue(edit.isFinishing());
        assertFalse(UserSP.INSTANCE.getIsLogin());
        // One second of idle covers the splash delay. With less time, no SigninActivity would have
        // been started yet.
        idleFor(1000);
        SigninActivity signin = next(splash, SigninActivity.class);
        ((CheckBox) signin.findViewById(R.id.mCheckBox)).setChecked(true);
        type(signin, R.id.mobile, oldMobile);
        type(signin, R.id.password, oldPassword);
        signin.findViewById(R.id.btn_login).performClick();
        // The old credentials get this error toast.
        waitFor(() -> "手机号或密码错误".equals(toast()));
        type(signin, R.id.mobile, mobile);
        type(signin, R.id.password, password);
        // A working login also lands on SplashActivity, and the login flag is then set.
        submit(signin, R.id.btn_login, SplashActivity.class);
        assertTrue(UserSP.INSTANCE.getIsLogin());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }
}
