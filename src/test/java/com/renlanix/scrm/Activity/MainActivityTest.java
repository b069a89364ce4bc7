/*
 * Tests MainActivity after signIn. It covers the home figures and switching shops, the bottom tabs
 * kept in step with the pager, the tab requested in the start intent, an update dialog carried
 * through to the installer intent, and the home grid links. Replies come from the shared server
 * fixture and are awaited through waitFor conditions on views or toasts. Started screens are read
 * from Robolectric's activity shadows.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minovel.plate.PlateActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.UserSP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

public class MainActivityTest extends AppTest {

    @Test
    public void homeShowsShopFigures_andSwitchingShopReloadsThem() {
        signIn("13800000001", "123456");
        // A stored message URL is opened once when the screen starts and is then cleared, as
        // checked just below.
        UserSP.INSTANCE.put_message_url("http://127.0.0.1:18080/h5/news/7");
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = act.findViewById(R.id.home_title), turnover = act.findViewById(R.id.turnover);
        // Turnover is the value awaited because its text appears only after the home data has
        // arrived. The title is checked after that.
        waitFor(() -> "2350.50".contentEquals(turnover.getText()));
        assertEquals("车友汽修(西湖店)", title.getText().toString());
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/h5/news/7", web.getStringExtra("weburl"));
        assertEquals("", UserSP.INSTANCE.get_message_url());

        act.findViewById(R.id.home_title_ll).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.popview).getVisibility());
        ListView shops = act.findViewById(R.id.list);
        // Position 1 is the second shop in the popup list.
        shops.performItemClick(shops.getChildAt(1), 1, 1);
        // Both conditions must hold: the success toast alone can come before the figures reload
        // ("2350.50" becomes "1330.00").
        waitFor(() -> "切换门店成功".equals(toast()) && "1330.00".contentEquals(turnover.getText()));
        assertEquals("车友汽修(上城店)", title.getText().toString());
    }

    @Test
    public void tabsSwitchPages_scanOpensPlateScreen_doubleBackLeaves() {
        signIn("13800000001", "123456");
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = act.findViewById(R.id.tabbar);
        ViewPager pager = act.findViewById(R.id.main_v);
        // tab_3 maps to page 2, and tab_2 maps to page 1.
        bar.findViewById(R.id.tab_3).performClick();
        assertEquals(2, pager.getCurrentItem());
        bar.findViewById(R.id.tab_2).performClick();
        assertEquals(1, pager.getCurrentItem());
        // With the camera granted, the scan tab opens PlateActivity straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bar.findViewById(R.id.tab_saoma).performClick();
        // The scan tab does not stay selected. Selection remains on the tab of the current page.
        assertEquals(R.id.tab_2, bar.getSelectedItemId());
        next(act, PlateActivity.class);
        // Moving the pager by itself also moves the bar's selection back to tab_1.
        pager.setCurrentItem(0); // as a swipe does
        assertEquals(R.id.tab_1, bar.getSelectedItemId());

        // The first back press only shows the warning toast.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(act.isFinishing());
        assertEquals("再按一次退出程序", toast());
        // After 3 s the earlier press no longer counts, so the next press only warns again. The
        // press right after it finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(act.isFinishing());
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(act.isFinishing());
    }

    @Test
    public void askedTabOpensWithItsPage() {
        signIn("13800000001", "123456");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for page 2. The intent this produces is then used to build the real MainActivity.
        MainActivity.startActivity(caller, 2);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ViewPager pager = main.get().findViewById(R.id.main_v);
        BottomNavigationView bar = main.get().findViewById(R.id.tabbar);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.id.tab_3, bar.getSelectedItemId());
        // A new intent with "tab" set to 1 switches a screen that is already running.
        main.newIntent(new Intent().putExtra("tab", 1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.id.tab_2, bar.getSelectedItemId());
    }

    @Test
    public void newerVersionShowsDialog_andDownloadReachesInstall() throws Exception {
        signIn("13800000001", "123456");
        // With these settings the server offers version 2, and the dialog that follows shows no
        // cancel button.
        server.setVersion(2, true);
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        // Waits until the update dialog's commit button can be found in the window.
        waitFor(() -> root.findViewById(R.id.tv_commit) != null);
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel).getVisibility());
        root.findViewById(R.id.tv_commit).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Finished when the installer has been started and the progress dialog is no longer
        // showing.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null && !ShadowDialog.getLatestDialog().isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Exactly one file lands in the app's external Downloads folder, and it holds the body the
        // server sent.
        File[] apks = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, apks.length);
        assertEquals("stand-in apk", new String(Files.readAllBytes(apks[0].toPath())));
    }

    @Test
    public void gridLinksOpenTheirScreens() {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = act.findViewById(R.id.header_list);
        // The grid shows five cells once the server's list has loaded.
        waitFor(() -> grid.getChildCount() == 5);
        String[] opened = new String[3];
        int[] items = {0, 2, 3}; // a web page, "scan", "scan_qrcode_login"
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(items[i]).performClick();
            // getNextStartedActivity removes each intent, so every pass of the loop reads the one
            // its own click started.
            Intent intent = shadowOf(act).getNextStartedActivity();
            // Screens in the app's package appear with a short name starting with ".". A screen
            // started without a web URL reads "null".
            opened[i] = intent.getComponent().getShortClassName() + " " + intent.getStringExtra("weburl");
        }
        assertArrayEquals(new String[]{".Activity.WebViewActivity http://127.0.0.1:18080/h5/member",
                "com.minovel.plate.PlateActivity null", ".Activity.QRScanActivity null"}, opened);
        // Cell 4 has no link: it shows a notice, and nothing is started.
        grid.getChildAt(4).performClick();
        // Runs the main looper so the notice is laid out before its text is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        act.getWindow().getDecorView().findViewsWithText(found, "未配置指定页面", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
