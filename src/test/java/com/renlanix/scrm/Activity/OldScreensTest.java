/*
 * Covers the older home, tools, menu-edit and profile screens, plus the error paths of
 * RegisterModel and QRScanModel. Each test signs in where needed, builds the screen, waits for its
 * server data, then clicks through grid cells, dialogs and activity results. In the tools and
 * profile tests, the server data is changed directly through NetUtils.defCallStr, and an answer is
 * then fed back with receiveResult, which makes the screen reload. The last test swaps the
 * JVM-wide ProxySelector so that requests fail, and restores it in finally.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovel.plate.PlateActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.Model.QRScanModel;
import com.renlanix.scrm.Model.RegisterModel;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.net.NetUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old home, tools and profile screens, started by the host after a sign-in.
 */
public class OldScreensTest extends AppTest {

    @Test
    public void oldHomeShowsTheShop_opensItsLinks_andSwitchesShop() {
        signIn("13800000001", "123456");
        SESSION.getInstance().frontendUrl = "http://127.0.0.1:18080/h5";   // as the start's settings do
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IndexMainActivity act = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
        TextView title = act.findViewById(R.id.home_title), turnover = act.findViewById(R.id.turnover);
        RecyclerView grid = act.findViewById(R.id.header_list);
        // Waits for all three: the turnover, five grid cells and a title. Any of them can arrive
        // last.
        waitFor(() -> "2350.50".contentEquals(turnover.getText()) && grid.getChildCount() == 5 && title.length() > 0);
        assertEquals("车友汽修(西湖店)", title.getText().toString());

        grid.getChildAt(0).performClick();
        // Cell 0 opens the member page under frontendUrl. next takes that started screen, so the
        // following checks see only new starts.
        assertEquals("http://127.0.0.1:18080/h5/member", next(act, WebViewActivity.class).getIntent().getStringExtra("weburl"));
        grid.getChildAt(2).performClick();                          // "scan"
        next(act, PlateActivity.class);
        grid.getChildAt(3).performClick();                          // "scan_qrcode_login"
        next(act, QRScanActivity.class);
        grid.getChildAt(4).performClick();                          // no link
        // A cell without a link shows a notice dialog rather than starting anything.
        assertTrue(shows("未配置指定页面"));
        act.findViewById(R.id.shigongzhong).performClick();
        // This view opens the arrival record page with type=50 under the frontendUrl set above.
        assertEquals("http://127.0.0.1:18080/h5/arrivalRecord?type=50", weburl(act));

        act.findViewById(R.id.home_title_ll).performClick();
        ListView shops = act.findViewById(R.id.list);
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        waitFor(() -> "切换门店成功".equals(toast()) && "1330.00".contentEquals(turnover.getText()));
        assertEquals("车友汽修(上城店)", title.getText().toString());

        // Two presses in a row: the first keeps the screen open, and the second finishes it.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(act.isFinishing());
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
    }

    @Test
    public void oldToolsShowTheMenu_andReloadAfterAnEdit() {
        signIn("13800000001", "123456");
        NewToolsActivity act = Robolectric.buildActivity(NewToolsActivity.class).setup().get();
        RecyclerView common = act.findViewById(R.id.first_recyclerView);
        // Four cells in the common-functions list once the menu has loaded.
        waitFor(() -> common.getChildCount() == 4);
        assertEquals("会员管理", text(common.getChildAt(0)));
        common.getChildAt(3).performClick();                        // "scan_qrcode_login"
        next(act, QRScanActivity.class);

        act.findViewById(R.id.edit_menu).performClick();
        // The edit screen is started for a result, and its intent is kept so it can be answered
        // later.
        IntentForResult edit = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MenuListActitvity.class.getName(), edit.intent.getComponent().getClassName());
        boolean[] saved = {false};
        // Stores a one-item common menu through the API directly. The flag is set only when the
        // reply code is 200.
        NetUtils.defCallStr(null, "app/function/store", "{\"functions_common\":{\"text\":\"常用功能\",\"child\":"
                + "[{\"icon\":\"\",\"link\":\"http://127.0.0.1:18080/h5/addMember\",\"text\":\"添加会员\"}]}}",
                (code, body) -> saved[0] = code == 200);
        waitFor(() -> saved[0]);
        // Answering with 10001 makes the screen reload its menu, so the list drops from four cells
        // to the one stored item.
        shadowOf(act).receiveResult(edit.intent, 10001, null);
        waitFor(() -> common.getChildCount() == 1);
        assertEquals("添加会员", text(common.getChildAt(0)));

        // After the reset, the same reload fails with the expired-session toast.
        server.reset();                                             // the session ends
        shadowOf(act).receiveResult(edit.intent, 10001, null);
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
    }

    @Test
    public void menuEditWithoutTheLoadedMenuDoesNothing() {
        MenuListActitvity edit = Robolectric.buildActivity(MenuListActitvity.class).setup().get();
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));         // no session: the menu fails to load
        edit.findViewById(R.id.menu_edit).performClick();
        // With no menu loaded, the edit button leaves the screen open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void oldProfileShowsTheUser_weatherOnceLocated_andItsLinks() {
        signIn("13800000001", "123456");
        // The server offers version 2. This is used by the update item at the end.
        server.setVersion(2, false);
        NewProfileActivity act = Robolectric.buildActivity(NewProfileActivity.class).setup().get();
        TextView name = act.findViewById(R.id.tv_name), weather = act.findViewById(R.id.tv_weather);
        RecyclerView home = act.findViewById(R.id.home_list), mine = act.findViewById(R.id.home_list_two);
        // Waits for the name and for both lists: four home cells and two in the second list.
        waitFor(() -> name.length() > 0 && home.getChildCount() == 4 && mine.getChildCount() == 2);
        assertEquals("王店长", name.getText().toString());
        assertEquals("13800000001", ((TextView) act.findViewById(R.id.tv_mobile)).getText().toString());
        home.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1:18080/h5/performance", weburl(act));
        home.getChildAt(1).performClick();
        next(act, QRScanActivity.class);

        // No location permission: a tap on the weather asks to open the app's settings.
        assertEquals("点击开启定位权限", weather.getText().toString());
        weather.performClick();
        assertTrue(shows("是否去打开定位权限？"));
        // Confirming opens this app's details page in Settings for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        IntentForResult details = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.intent.getAction());
        // Granted there, but no fix yet: the failure stays until a fix comes.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Returning from Settings with permission granted but no fix yet leaves the failure text
        // in place.
        shadowOf(act).receiveResult(details.intent, Activity.RESULT_CANCELED, null);
        assertEquals("定位失败", weather.getText().toString());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2679);
        fix.setLongitude(120.1304);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation delivers the fix to registered listeners, which fills the weather line
        // for that point.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        waitFor(() -> "西湖区 晴 22℃".equals(weather.getText().toString()));

        act.findViewById(R.id.shezhi).performClick();
        IntentForResult settings = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        boolean[] renamed = {false};
        // Renames the user through the API directly. The 881 answer below then makes the profile
        // reload and show the new name.
        NetUtils.defCallStr(null, "app/personal/update", "{\"realname\":\"王经理\",\"gender\":1}", (code, body) -> renamed[0] = code == 200);
        waitFor(() -> renamed[0]);
        shadowOf(act).receiveResult(settings.intent, 881, null);
        waitFor(() -> "王经理".contentEquals(name.getText()));

        mine.getChildAt(0).performClick();                          // 版本更新
        waitFor(() -> shows("发现新版本啦"));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        waitFor(() -> {                                             // the download ends in the installer
            Intent install = shadowOf(app).peekNextStartedActivity();
            return install != null && "application/vnd.android.package-archive".equals(install.getType());
        });
    }

    /**
     * Text of a grid cell's title view.
     */
    private static String text(View cell) {
        return ((TextView) cell.findViewById(R.id.title)).getText().toString();
    }

    /** Whether the dialog shown last holds this text. */
    private static boolean shows(String text) {
        // getLatestDialog is null when no dialog has been shown. A dialog that has been dismissed
        // does not count either.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return dialog != null && dialog.isShowing() && !found.isEmpty();
    }

    @Test
    public void oldModelsTellOfARefusedOrFailedRequest() {
        signIn("13800000001", "123456");
        IndexMainActivity act = Robolectric.buildActivity(IndexMainActivity.class).setup().get();
        TextView title = act.findViewById(R.id.home_title);
        waitFor(() -> title.length() > 0);
        // An empty file address is refused with a toast, and RegisterModel.user stays null.
        RegisterModel.getInstance(act).upload("", "1", "jpg", "h");      // refused: no file address
        waitFor(() -> "文件地址为空".equals(toast()));
        assertNull(RegisterModel.user);

        // Kept so the default selector can be restored in finally.
        ProxySelector direct = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {              // the network is down
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        try {
            act.findViewById(R.id.home_title_ll).performClick();
            ListView shops = act.findViewById(R.id.list);
            shops.performItemClick(shops.getChildAt(1), 1, 1);
            waitFor(() -> "网络请求失败，请稍候重试".equals(toast()));
            // Clears the last toast so the next wait cannot match the previous one, which has the
            // same text.
            ShadowToast.reset();
            QRScanModel.getInstance(act).scan_login("key");
            waitFor(() -> "网络请求失败，请稍候重试".equals(toast()));
            ShadowToast.reset();
            QRScanModel.getInstance(act).scan_print("key", "order", "1");
            waitFor(() -> "网络请求失败，请稍候重试".equals(toast()));
        } finally {
            // Restored even when an assertion fails, because the selector is shared by every later
            // test in the JVM.
            ProxySelector.setDefault(direct);
        }
    }
}
