/*
 * Drives the com.veltarex screens under Robolectric. It covers IndexActivity handing over to
 * SigninActivity, a sign-in that fails and then succeeds, stored links opening scanners, the home
 * screen's data, links and store switch, and the profile's weather, refresh, avatar upload and
 * logout. UserModel and HomeModel keep the user and home data in statics shared by the screens, so
 * each test clears them first. Most tests then sign in through signInFirst, which calls the model
 * directly. figures reads the text of the first shown StatisticsFragment, and the tests compare it
 * against expected turnover and takings.
 */
package com.veltarex.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ZalteZa.Utils.Base64Utils;
import com.ZalteZa.Utils.RSAUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.minovel.plate.PlateScanActivity;
import com.minovel.vin.ScanVinActivity;
import com.renlanix.scrm.Activity.EditPasswordActivity;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.Activity.SplashActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.veltarex.scrm.Fragment.StatisticsFragment;
import com.veltarex.scrm.Model.HomeModel;
import com.veltarex.scrm.Model.UserModel;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.security.PublicKey;

import javax.imageio.ImageIO;

/**
 * The first version's sign-in, home and profile, started by the host against the server stand-in.
 */
public class FirstVersionTest extends AppTest {

    /**
     * The models keep their state in statics; clearing them makes each test start with no
     * signed-in user and no home data.
     */
    @Before
    public void forgetTheFirstVersionsUser() {
        UserModel.instance = null;
        UserModel.user = null;
        HomeModel.instance = null;
    }

    @Test
    public void signInSendsThePasswordEncrypted_andOpensTheSplash() {
        // With no one signed in, IndexActivity starts the sign-in screen; its intent is reused to
        // build SigninActivity.
        ActivityController<IndexActivity> gate = Robolectric.buildActivity(IndexActivity.class).setup();
        Intent intent = shadowOf(gate.get()).getNextStartedActivity();
        assertEquals(SigninActivity.class.getName(), intent.getComponent().getClassName());
        gate.destroy();
        ActivityController<SigninActivity> screen = Robolectric.buildActivity(SigninActivity.class, intent).setup();
        SigninActivity act = screen.get();
        EditText mobile = act.findViewById(R.id.et_mobile), password = act.findViewById(R.id.et_verify_code);
        View login = act.findViewById(R.id.btn_login);
        // The toggle must turn the password field into plain text; the mask keeps only the class
        // bits and drops variation flags such as the password one.
        act.findViewById(R.id.changePasswordHideShow).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
        mobile.setText("13800000001");
        password.setText("654321");
        login.performClick();
        // The wait on isEnabled assumes the click disables the button until the reply is handled.
        waitFor(login::isEnabled);
        assertEquals("帐号或密码错误", toast());
        // A failed sign-in leaves the screen open for another try.
        assertFalse(act.isFinishing());

        // Back twice sends the app away; the screen stays and is come back to
        for (int i = 0; i < 2; i++) act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.pause().stop().restart().start().resume();
        // The right password now: success must finish the sign-in screen and start SplashActivity.
        password.setText("123456");
        login.performClick();
        waitFor(act::isFinishing);
        next(act, SplashActivity.class);
        // A new sign-in screen, built with no intent, must show the number saved by the successful
        // login.
        SigninActivity again = Robolectric.buildActivity(SigninActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_mobile)).getText().toString());
        // the gate left at once hears no later reply
        HomeModel.getInstance(null).data();
        waitFor(() -> HomeModel.instance.home_data != null);
    }

    /** A stored link opens the scanner it names: plate, VIN, or the code scanner. */
    @Test
    public void storedLinksOpenTheirScanners() throws Exception {
        signInFirst();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<IndexActivity> home = Robolectric.buildActivity(IndexActivity.class).setup();
        // Each row pairs a link stored under message_url with the activity it must start.
        String[][] links = {{"veltarex://scancpai.html", PlateScanActivity.class.getName()},
                {"veltarex://scanvin.html", ScanVinActivity.class.getName()},
                {"veltarex://scancode.html", QRScanActivity.class.getName()}};
        for (String[] link : links) {
            SPUtils.getInstance("user_info").put("message_url", link[0]);
            // Each new intent makes the running home screen read message_url again.
            home.newIntent(new Intent());
            assertEquals(link[1], shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void homeShowsTheStoresData_opensItsPages_andSwitchesStore() throws Exception {
        signInFirst();
        // The title shows the default store's name at once, while the figures and the marquee
        // depend on the home data load.
        IndexActivity act = Robolectric.buildActivity(IndexActivity.class).setup().get();
        TextView title = act.findViewById(R.id.home_title);
        assertEquals("车友汽修(西湖店)", title.getText().toString());
        View marquee = (View) field(act, "ll_marquee");
        // Both must hold together: the first statistics page shows this store's 2350.50 and
        // 1180.00, and the marquee row is visible.
        waitFor(() -> figures(act).equals("营业额：2350.50\n实收：1180.00") && marquee.getVisibility() == View.VISIBLE);
        assertEquals("今日到店", ((TabLayout) field(act, "tab_layout_id")).getTabAt(1).getText());
        assertEquals(View.VISIBLE, act.findViewById(R.id.unread_message_num).getVisibility());

        // The marquee's first child is the rolling tip; tapping it must open the arrival record
        // page.
        TextView tip = (TextView) ((ViewGroup) field(act, "marqueeView")).getChildAt(0);
        assertEquals("10:00-11:00 有2个预约待到店", tip.getText().toString());
        tip.performClick();
        assertEquals("http://127.0.0.1:18080/h5/arrivalRecord", weburl(act));
        ViewGroup banner = (ViewGroup) field(act, "mXBanner");
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://127.0.0.1:18080/h5/activity", weburl(act));
        ((View) field(act, "add_member")).performClick();
        assertEquals("https://app.autoshop.example/mmalls/addOwner.html?type=2", weburl(act));
        act.findViewById(R.id.tomessage).performClick();
        MessageActivity messages = next(act, MessageActivity.class);
        // The message list is the first child of the content view; two messages are expected.
        ListView list = (ListView) ((ViewGroup) messages.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> list.getCount() == 2);

        // Tapping the title opens the store list; row 1 is the second store, which renames the
        // title and reloads its figures (1330.00 and 750.00).
        act.findViewById(R.id.home_title_ll).performClick();
        ListView stores = act.findViewById(R.id.list);
        stores.performItemClick(stores.getChildAt(1), 1, 1);
        assertEquals("车友汽修(上城店)", title.getText().toString());
        waitFor(() -> figures(act).equals("营业额：1330.00\n实收：750.00"));
    }

    @Test
    public void profileShowsTheUser_changesTheAvatar_andLogsOut() throws Exception {
        signInFirst();
        // The home data is loaded before the profile is built, which then shows the weather and
        // figures.
        HomeModel.getInstance(null).data();
        waitFor(() -> HomeModel.instance.home_data != null);
        ProfileActivity act = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView weather = act.findViewById(R.id.tv_weather);
        assertEquals("王店长", ((TextView) act.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) act.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("西湖区 晴 22℃", weather.getText().toString());
        waitFor(() -> figures(act).startsWith("营业额"));

        // a pull reloads the home data: here the store picked on the home screen
        UserModel.user.setDefault_store_id("2");
        ((SwipeRefreshLayout.OnRefreshListener) field(act.findViewById(R.id.swipeLayout), "mListener")).onRefresh();
        idleFor(500);
        // Weather and figures must both switch to store 2's values.
        waitFor(() -> "上城区 多云 21℃".contentEquals(weather.getText()) && figures(act).equals("营业额：1330.00\n实收：750.00"));
        // a reload this screen did not hear, with one page fewer: the pages shown stay
        HomeModel.instance.home_data.statistics.remove(1);
        ViewPager pager = act.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        idleFor(100);
        // Page 1 can still be chosen and stays chosen, which holds only if the pager still has two
        // pages.
        assertEquals(1, pager.getCurrentItem());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.iv_avarta).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.register_photo).performClick();
        // Choosing a photo in the dialog must start ACTION_PICK for a result.
        IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = picture(new File(act.getCacheDir(), "picked.png"));
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked picture must go to uCrop under its request code.
        IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri cropped = UCrop.getOutput(crop.intent);                 // the crop screen writes its result there
        // A real PNG at the crop output path gives the upload a file to send.
        picture(new File(cropped.getPath()));
        shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The toast is the only sign that the upload's reply was handled.
        waitFor(() -> "头像修改成功".equals(toast()));
        String avatar = UserModel.user.head_image;
        assertTrue(avatar.startsWith("http://127.0.0.1:18080/avatar/"));
        UserModel.instance = null;                                  // a later start reads the saved user
        UserModel.getInstance(act);
        // The reloaded user keeps the new avatar, so it was saved and not only set in memory.
        assertEquals(avatar, UserModel.user.head_image);

        act.findViewById(R.id.tv_repassword).performClick();
        next(act, EditPasswordActivity.class);
        // Logout asks first; yes must start SplashActivity, finish the profile and clear isLogin
        // in user_info.
        act.findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        next(act, SplashActivity.class);
        assertTrue(act.isFinishing());
        assertFalse(SPUtils.getInstance("user_info").getBoolean("isLogin"));
    }

    /** Signs in as the first version's sign-in screen does, the password RSA-encrypted. */
    private static void signInFirst() throws Exception {
        // The development public key from the app's assets encrypts the password; login is given
        // its Base64 text.
        PublicKey key = RSAUtils.loadPublicKey(RuntimeEnvironment.getApplication().getAssets().open("public_key_development.pem"));
        UserModel.getInstance(null).login("13800000001", Base64Utils.encode(RSAUtils.encryptData("123456".getBytes(), key)));
        // login answers later; the wait ends once the model reports a signed-in user.
        waitFor(() -> UserModel.getInstance(null).isLogin());
    }

    /** The figures of the first statistics page shown. */
    private static String figures(FragmentActivity act) {
        // The first StatisticsFragment with a view is used, its view taken as a TextView; an empty
        // string means no figures yet, so comparing it with expected figures is just false.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof StatisticsFragment && f.getView() != null) return ((TextView) f.getView()).getText().toString();
        }
        return "";
    }

    private static File picture(File file) throws Exception {
        // The parent folder is made first, as the crop output folder may not exist; the 800 by 600
        // image is all black, and any readable PNG is enough.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
