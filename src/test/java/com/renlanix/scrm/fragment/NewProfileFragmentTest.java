/*
 * Tests the profile tab of MainActivity against the in-process server. It covers the signed-in
 * user's name and mobile, a weather line for a faked GPS fix, where each grid entry leads, and
 * editing the real name and gender through settings. Screens are driven by ActivityControllers, so
 * opening one pauses the caller and going back delivers the result and resumes it, as a device's
 * back stack does. Dialog items are tapped through the window's touch dispatch, and find searches
 * the whole decor view for a text.
 */
package com.renlanix.scrm.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlanix.scrm.Activity.EditUserInfoActivity;
import com.renlanix.scrm.Activity.EditUsernameActivity;
import com.renlanix.scrm.Activity.MainActivity;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.Activity.SettingActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NewProfileFragmentTest extends AppTest {

    @Test
    public void profilePageShowsUserAndWeather() {
        // Signing in stores the token that the profile page's requests send.
        signIn("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the last known GPS fix are set before MainActivity is built, so the
        // page's location lookup finds them when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2679);
        fix.setLongitude(120.1304);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = profilePage().get();
        TextView name = main.findViewById(R.id.tv_name), weather = main.findViewById(R.id.tv_weather);
        // Waiting for ℃ rather than any text requires the line to hold a temperature before the
        // exact text is compared.
        waitFor(() -> name.getText().length() > 0 && weather.getText().toString().contains("℃"));
        assertEquals("王店长", name.getText().toString());
        assertEquals("13800000001", ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("西湖区 晴 22℃", weather.getText().toString());
    }

    @Test
    public void gridItemsOpenTheirPages() {
        signIn("13800000001", "123456");
        server.setVersion(2, false);
        MainActivity main = profilePage().get();
        RecyclerView home = main.findViewById(R.id.home_list), mine = main.findViewById(R.id.home_list_two);
        // cell() returns only laid-out views, so both grids must show all their items before
        // positions 0–3 and 0 are clicked.
        waitFor(() -> home.getChildCount() == 4 && mine.getChildCount() == 2);

        cell(home, 0).performClick();                               // 我的业绩: a web page
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/performance", web.getStringExtra("weburl"));
        cell(home, 1).performClick();                               // 扫码登录
        assertEquals(QRScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        cell(home, 2).performClick();                               // 隐私政策
        assertEquals("privacy", shadowOf(main).getNextStartedActivity().getStringExtra("urlType"));
        cell(home, 3).performClick();                               // no link
        // The notice appears only after the main looper runs, so the looper is idled before the
        // search.
        shadowOf(getMainLooper()).idle();
        assertNotNull(find(main.getWindow().getDecorView(), "配置参数缺失"));
        cell(mine, 0).performClick();                               // 版本更新: the stand-in has version 2
        // The update notice depends on the server's reply, hence waitFor rather than a single
        // idle.
        waitFor(() -> find(main.getWindow().getDecorView(), "修复已知问题，提升稳定性") != null);
    }

    @Test
    public void nameAndGenderSavedInUserInfoShowOnProfilePage() {
        // The second account starts as 李技师, female, 技师 in 维修部, the values asserted below.
        signIn("13800000002", "654321");
        ActivityController<MainActivity> main = profilePage();
        TextView name = main.get().findViewById(R.id.tv_name);
        waitFor(() -> name.getText().toString().equals("李技师"));

        main.get().findViewById(R.id.shezhi).performClick();
        // open checks the started screen's class, so a wrong destination fails here rather than at
        // a later lookup.
        ActivityController<SettingActivity> setting = open(main, SettingActivity.class);
        assertEquals("李技师", ((TextView) setting.get().findViewById(R.id.tv_name)).getText().toString());
        setting.get().findViewById(R.id.edit_user).performClick();
        ActivityController<EditUserInfoActivity> info = open(setting, EditUserInfoActivity.class);
        TextView sex = info.get().findViewById(R.id.sex_text);
        waitFor(() -> ((TextView) info.get().findViewById(R.id.role_text)).getText().toString().equals("技师"));
        assertEquals("女", sex.getText().toString());
        assertEquals("维修部", ((TextView) info.get().findViewById(R.id.dept_text)).getText().toString());

        info.get().findViewById(R.id.edit_realname).performClick();
        ActivityController<EditUsernameActivity> edit = open(info, EditUsernameActivity.class);
        ((EditText) edit.get().findViewById(R.id.et_nickname)).setText(" 李师傅 ");
        edit.get().findViewById(R.id.save).performClick();
        // back resumes info with edit's result, which is how the entered ' 李师傅 ' reaches
        // realname_text trimmed to 李师傅.
        back(info, edit);
        assertEquals("李师傅", ((TextView) info.get().findViewById(R.id.realname_text)).getText().toString());

        info.get().findViewById(R.id.edit_sex).performClick();
        // One second of looper time lets the gender picker finish appearing before its 男 item is
        // searched for.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(info.get(), find(info.get().getWindow().getDecorView(), "男"));
        assertEquals("男", sex.getText().toString());
        info.get().findViewById(R.id.tv_save).performClick();
        // toast() reads only the latest toast, so this waits until the save's reply has been
        // shown.
        waitFor(() -> "修改成功".equals(toast()));
        info.get().findViewById(R.id.back).performClick();
        back(setting, info);
        setting.get().findViewById(R.id.back).performClick();
        // Results pass back up the chain, info to setting and then setting to main, after which
        // main's name view shows the saved value.
        back(main, setting);
        waitFor(() -> name.getText().toString().equals("李师傅"));

        // Signing in again and building a fresh EditUserInfoActivity shows that the changes come
        // back from the server, not from views kept in memory.
        signIn("13800000002", "654321");
        EditUserInfoActivity again = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.realname_text)).getText().toString().equals("李师傅"));
        assertEquals("男", ((TextView) again.findViewById(R.id.sex_text)).getText().toString());
    }

    /**
     * setup runs create, start and resume, and then the third tab is selected. The controller is
     * returned so callers can pause and resume the activity.
     */
    private static ActivityController<MainActivity> profilePage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.tabbar)).setSelectedItemId(R.id.tab_3);
        return main;
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewByPosition returns null for a position that is not laid out, and a caller's
        // performClick would then throw NullPointerException.
        return grid.getLayoutManager().findViewByPosition(position);
    }

    /** Opens the screen that `from` started last; `from` pauses, as on a device. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> type) {
        // Reading the next started intent also consumes it, so a second open without a new start
        // gets null and throws.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The caller is paused before the new screen is built, matching a device's order.
        from.pause();
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The finished screen `from` hands its result back to `to`, which resumes. */
    private static void back(ActivityController<?> to, ActivityController<?> from) {
        // from must already have called finish, or this assertion fails.
        assertTrue(from.get().isFinishing());
        from.pause();
        // Delivers from's result code and data to to's onActivityResult before to resumes, as on a
        // device.
        shadowOf(to.get()).receiveResult(from.getIntent(), shadowOf(from.get()).getResultCode(), shadowOf(from.get()).getResultIntent());
        to.resume();
        // from is stopped and destroyed last, so its teardown runs after to is back in front.
        from.stop().destroy();
    }

    /** A finger's tap on the view, through the window as on a device. */
    private static void tap(Activity act, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch lands 5 px inside the view's top-left corner. Both events share one down
            // time, so they form a single gesture.
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + 5, at[1] + 5, 0);
            act.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The view showing this text in the window (DialogX dialogs show there too), or null. */
    public static View find(View v, String text) {
        // Matching needs the whole text to be equal and ignores visibility. The first match in
        // depth-first order is returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
