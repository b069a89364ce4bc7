/*
 * Drives registration end to end under Robolectric. registerScreen reaches the form through the
 * sign-in screen's button and fills every field except the code. smsCode gets a code through the
 * slide dialog and reads it back from the server object. turnTwo moves the business-hours wheels,
 * and pick feeds files into the image picker's result callback. The main test then asks the server
 * for the new shop and checks that each uploaded image's bytes match the file picked for it. The
 * second test checks that a wrong code keeps the form open and shows the server's message.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

public class RegisterTest extends AppTest {
    /**
     * Used to register, to look up the sent code and to sign in afterwards, so all three steps
     * refer to the same account.
     */
    private static final String MOBILE = "13900001234";

    /** The register screen from the sign-in screen's button, with the form filled in but the code. */
    private static RegisterActivity registerScreen() {
        // setup() runs create, start and resume, so the sign-in screen's views exist and its click
        // listeners are attached before the button is clicked.
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        signin.b.reg.performClick();
        // The form is taken from what the sign-in button started rather than built directly, so
        // the button's navigation is covered too.
        RegisterActivity a = next(signin, RegisterActivity.class);
        a.b.userRealname.setText("赵老板");
        a.b.userMobile.setText(MOBILE);
        a.b.userPassword.setText("abc123");
        a.b.userConfirmPassword.setText("abc123");
        a.b.userStoreName.setText("车友汽修(城站店)");
        a.b.userStorePhone.setText("0571-88880003");
        return a;
    }

    /** Sends the code through the slide dialog; the stand-in returns the code it sent. */
    private String smsCode(RegisterActivity a) {
        sendCode(a);
        // The countdown label shows only after the send went through, so a failed send fails here
        // rather than later as a wrong-code error.
        assertEquals("60s后重发", a.b.tvSendCode.getText().toString());
        return server.lastSmsCode(MOBILE);
    }

    /** Taps a wheel two items below its middle, which turns it on by two. */
    private static void turnTwo(WheelView wheel) {
        long t = SystemClock.uptimeMillis();
        // Treats each item as a fifth of the wheel's height. For a 500-pixel wheel, y = 250 + 2 *
        // 100 = 450, the centre of the item two rows below the middle.
        float y = wheel.getHeight() / 2f + 2 * wheel.getHeight() / 5f;
        // A down event and an up event at the same point 50 ms apart read as a tap, not a fling,
        // so the wheel moves by a fixed step.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Hands the open PictureSelector's listener the picked files, as the library does. */
    private static void pick(File... files) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            // Both path and real path name the file, so whichever one the screen reads resolves to
            // it.
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setId(file.getPath().hashCode()); // as the media store's, which equals() compares
            picked.add(media);
        }
        // The listener lives in the library's shared config, so this only reaches the screen after
        // one of its clicks has opened the picker and registered it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idleFor(1000); // past the picker's double-click guard
    }

    @Test
    public void registerWithMapPickAndLogoThenSignIn() throws Exception {
        // Fixes the location the map picker starts from, which determines the city and address
        // asserted after the map step.
        MapPickerTest.hereAt(30.2440, 120.1820);
        RegisterActivity a = registerScreen();
        a.b.etCode.setText(smsCode(a));

        a.b.hourSelect.performClick();
        idleFor(100);
        View dialog = a.getWindow().getDecorView();
        // Turns the start wheel by 8 items and the end wheel by 10 items, two at a time. Those
        // counts, applied to the wheels' starting items, give the hours asserted below.
        for (int i = 0; i < 4; i++) turnTwo(dialog.findViewById(R.id.start_hour));
        for (int i = 0; i < 5; i++) turnTwo(dialog.findViewById(R.id.end_hour));
        dialog.findViewById(R.id.tv_finish).performClick();
        assertEquals("08:00--19:00", a.b.BusinessHours.getText().toString());

        a.b.position.performClick();
        // peek leaves the intent in place, so next() can still take the map screen, and it keeps
        // the request needed to route the result back.
        ShadowActivity.IntentForResult forMap = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(199, forMap.requestCode);
        MapActivity map = next(a, MapActivity.class);
        // Confirm is pressed only once the map's place list has at least one entry.
        waitFor(() -> map.b.mapItem.getCount() > 0);
        map.b.tvConfirm.performClick();
        // Robolectric does not carry results between activities by itself. This hands the map's
        // result code and intent to the form together with the original request.
        shadowOf(a).receiveResult(forMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("浙江省杭州市上城区", a.b.tvCity.getText().toString());
        assertEquals("环城东路1号 杭州城站", a.b.detailAddress.getText().toString());

        File[] f = new File[5]; // the logo, then four photos
        for (int i = 0; i < f.length; i++) {
            f[i] = new File(a.getCacheDir(), "photo" + i + ".jpg");
            // Each file holds the JPEG start and end markers around its own index byte, so the
            // download check at the end can tell which file a URL holds.
            Files.write(f[i].toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i, (byte) 0xFF, (byte) 0xD9});
        }
        a.b.shopLogo.performClick();
        pick(f[0]);
        a.b.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_img).performClick();
        pick(f[1], f[2]);
        // The picker is opened again from grid position 2. The next pick returns the earlier two
        // files with two new ones, so the grid holds f[1] to f[4] in order.
        a.b.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_img).performClick();
        pick(f[1], f[2], f[3], f[4]); // the picker returns those chosen before with the new ones
        // The control at position 1 takes f[2] out of the grid, which leaves f[1], f[3] and f[4].
        a.b.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.list_jia).performClick();
        // The logo field and the grid may only reach their final state after the button handlers
        // have run, so the test waits for both before submitting.
        waitFor(() -> field(a, "logo") != null && a.b.recyclerView.getAdapter().getItemCount() == 4);

        a.b.btnLogin.performClick();
        waitFor(() -> toast() != null);
        assertEquals("注册成功", toast());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps only the two flags, so any other flags on the intent do not affect the
        // comparison.
        assertEquals(newTask, shadowOf(a).peekNextStartedActivity().getFlags() & newTask);
        SigninActivity signin = next(a, SigninActivity.class);
        // Sign-in refuses to send a request until the agreement box is checked.
        signin.b.mCheckBox.setChecked(true);
        signin.b.mobile.setText(MOBILE);
        signin.b.password.setText("abc123");
        signin.b.btnLogin.performClick();
        waitFor(signin::isFinishing);
        assertTrue(UserSP.INSTANCE.getIsLogin());

        // the new account's shop holds what the screen sent, with the uploaded addresses
        JSONObject[] shop = {null};
        // Runs with the session the sign-in just stored and keeps the first entry of data.useShop.
        NetUtils.defCall(null, "app/shop/allow", null,
                (code, body) -> shop[0] = body.optJSONObject("data").optJSONArray("useShop").optJSONObject(0));
        waitFor(() -> shop[0] != null);
        assertEquals("车友汽修(城站店)", shop[0].getString("name"));
        assertEquals("08:00", shop[0].getString("business_start_time"));
        assertEquals("19:00", shop[0].getString("business_end_time"));
        // The three region ids are compared as one joined string, so a mismatch shows all three at
        // once.
        assertEquals("330000/330100/330102", shop[0].getString("province_id") + "/"
                + shop[0].getString("city_id") + "/" + shop[0].getString("district_id"));
        assertEquals(30.2440, shop[0].getDouble("lat"), 1e-4);
        assertEquals("浙江省杭州市上城区环城东路1号 杭州城站", shop[0].getString("position_address"));
        // the logo, then the photos the form shows: not the one removed
        String[] sent = (shop[0].getString("business_license") + shop[0].getString("imgs")).split(",");
        // Four addresses are expected: the logo and the three photos left in the grid.
        assertEquals(4, sent.length);
        for (int i = 0; i < sent.length; i++) {
            assertTrue(sent[i], sent[i].matches("http://127\\.0\\.0\\.1:18080/\\S+\\.jpg"));
            try (InputStream in = new URL(sent[i]).openStream()) {
                // Maps each sent address to its file by skipping the removed f[2]: i=0 and i=1
                // read f[0] and f[1], and i=2 reads f[3], i=3 reads f[4].
                assertArrayEquals(Files.readAllBytes(f[i < 2 ? i : i + 1].toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void wrongCodeIsRefusedWithServersMessage() {
        RegisterActivity a = registerScreen();
        String code = smsCode(a);
        // Guarantees a six-digit code that differs from the real one. If the server happened to
        // send 000000, 000001 is entered instead.
        a.b.etCode.setText(code.equals("000000") ? "000001" : "000000");
        a.b.btnLogin.performClick();
        waitFor(() -> toast() != null);
        assertEquals("验证码错误或已失效", toast());
        assertFalse(a.isFinishing());
        // getNextStartedActivity returns null only when the screen started nothing, so a rejected
        // code must not lead anywhere.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
