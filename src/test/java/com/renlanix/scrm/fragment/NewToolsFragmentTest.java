/*
 * Tests the tools tab of MainActivity and its menu editor, MenuListActitvity. In the editor it
 * checks adding, removing, refusing duplicates and drag reordering. It then checks that a saved
 * edit reaches the tab through the activity result, while a cancel or a refused save leaves the
 * menu as it was. Gestures are MotionEvents dispatched to the decor view at points taken from
 * laid-out cells, and the main looper is idled after each event so the app reacts before the next
 * step.
 */
package com.renlanix.scrm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renlanix.scrm.Activity.MainActivity;
import com.renlanix.scrm.Activity.MenuListActitvity;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class NewToolsFragmentTest extends AppTest {

    @Test
    public void editedCommonToolsShowOnTheToolsPage() {
        signIn("13800000001", "123456");
        MainActivity main = toolsPage();
        RecyclerView common = main.findViewById(R.id.first_recyclerView);
        assertEquals(List.of("会员管理", "快速开单", "车牌识别", "扫码登录"), titles(common));
        RecyclerView groups = main.findViewById(R.id.second_recyclerView);
        // Rows 1 and 2 of the lower list are groups; row 0 is the header, as the three-argument
        // cell also assumes.
        assertEquals(List.of("会员服务", "门店工具"), List.of(title(groups, 1), title(groups, 2)));

        main.findViewById(R.id.edit_menu).performClick();
        // The for-result record keeps the request intent, which is handed to receiveResult after
        // the save.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The editor is built from the intent MainActivity started, so it gets whatever the tab
        // passed.
        MenuListActitvity edit = editScreen(started.intent);
        RecyclerView mine = edit.findViewById(R.id.first_recyclerView);
        RecyclerView offer = edit.findViewById(R.id.second_recyclerView);

        tap(edit, cell(mine, 1));                                   // removes 快速开单
        tap(edit, cell(offer, 1, 1));                               // adds 添加会员
        tap(edit, cell(offer, 1, 0));                               // 会员管理 is there already
        assertEquals("请不要重复添加", toast());
        // After the removal and the addition the list is [会员管理, 车牌识别, 扫码登录, 添加会员]. Dragging
        // position 3 onto 0 moves 添加会员 to the front and shifts the rest down, giving the list
        // asserted next.
        drag(edit, cell(mine, 3), cell(mine, 0));
        assertEquals(List.of("添加会员", "会员管理", "车牌识别", "扫码登录"), titles(mine));

        edit.findViewById(R.id.menu_edit).performClick();
        // The editor finishes only after the save's reply, so that is waited on.
        waitFor(edit::isFinishing);
        // Robolectric does not route a result to the caller by itself, so it is delivered here by
        // hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The tab reloads after the result, so the test waits for position 0's title to change
        // before reading the whole list.
        waitFor(() -> "添加会员".equals(title(common, 0)));
        assertEquals(List.of("添加会员", "会员管理", "车牌识别", "扫码登录"), titles(common));
    }

    @Test
    public void qrLoginLinkOpensQrScreen() {
        signIn("13800000001", "123456");
        MainActivity main = toolsPage();
        // Position 3 of the common list is 扫码登录, as the first test asserts.
        cell(main.findViewById(R.id.first_recyclerView), 3).performClick();
        next(main, QRScanActivity.class);
    }

    @Test
    public void cancelOrRefusedSaveKeepsTheMenu() {
        signIn("13800000001", "123456");
        // Built with a null intent, the editor has no caller; its result is read through its
        // shadow.
        MenuListActitvity edit = editScreen(null);
        tap(edit, cell(edit.findViewById(R.id.first_recyclerView), 0));
        edit.findViewById(R.id.menu_cancle).performClick();
        assertEquals(100010, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        MenuListActitvity again = editScreen(null);
        assertEquals(4, titles(again.findViewById(R.id.first_recyclerView)).size());   // nothing was saved
        tap(again, cell(again.findViewById(R.id.first_recyclerView), 0));
        server.reset();                                             // the session ends: the save is refused
        again.findViewById(R.id.menu_edit).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        // One more second of looper time lets any delayed finish or dismissal run before the test
        // checks that the screen stayed open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(again.isFinishing());
        // shows, unlike a bare text search, requires isShown, so a dismissed dialog's leftover
        // view does not count.
        assertFalse(shows(again.getWindow().getDecorView(), "修改中..."));
    }

    /**
     * Waits for the three lower rows and at least one tool of its own, so that later cell lookups
     * find laid-out views.
     */
    private static MenuListActitvity editScreen(Intent intent) {
        MenuListActitvity edit = Robolectric.buildActivity(MenuListActitvity.class, intent).setup().get();
        RecyclerView mine = edit.findViewById(R.id.first_recyclerView);
        RecyclerView offer = edit.findViewById(R.id.second_recyclerView);
        waitFor(() -> mine.getChildCount() > 0 && offer.getChildCount() == 3);
        return edit;
    }

    private static boolean shows(View v, String text) {
        // isShown is true only if the view and every ancestor are visible and attached.
        if (v instanceof TextView t && v.isShown() && text.equals(t.getText().toString())) return true;
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Selects the second tab and waits for its four common tools before returning.
     */
    private static MainActivity toolsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.tabbar)).setSelectedItemId(R.id.tab_2);
        RecyclerView common = main.findViewById(R.id.first_recyclerView);
        waitFor(() -> common.getChildCount() == 4);
        return main;
    }

    private static View cell(RecyclerView rv, int position) {
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** A tool of a group of the lower list (row 0 is the header). */
    private static View cell(RecyclerView groups, int row, int position) {
        // Finds the row's view, then the nested list inside it, then the cell in that list. It
        // throws if the row is not laid out and returns null if the cell is not.
        return cell(cell(groups, row).findViewById(R.id.recyclerView), position);
    }

    private static String title(RecyclerView rv, int position) {
        View cell = cell(rv, position);
        // A cell that is not laid out yields null, so titles() of a partly shown list contains
        // nulls.
        return cell == null ? null : ((TextView) cell.findViewById(R.id.title)).getText().toString();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Iterates the adapter's item count, not the child count, so every item is asked for even
        // when it is off screen.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(title(rv, i));
        return out;
    }

    /** Touches the screen at (x, y) of the window. */
    private static void touch(Activity act, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        act.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
        // Idling after each event runs the tasks that event posted that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Gives the cell's centre in window coordinates; a 200×100 cell at (40, 300) gives (140,
        // 350).
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    private static void tap(Activity act, View v) {
        float[] p = middle(v);
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time and one point, so the view sees a tap with no movement.
        touch(act, down, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(act, down, MotionEvent.ACTION_UP, p[0], p[1]);
    }

    /** Long press on one view, then a slow move a little past the middle of another, then lift. */
    private static void drag(Activity act, View from, View to) {
        float[] a = middle(from), b = middle(to);
        // The end point is pushed a quarter of the target's width further along the horizontal
        // direction of travel, so the dragged item passes the target's middle. In a purely
        // vertical drag x is unchanged, since signum of 0 is 0.
        b[0] += Math.signum(b[0] - a[0]) * to.getWidth() / 4f;
        long down = SystemClock.uptimeMillis();
        touch(act, down, MotionEvent.ACTION_DOWN, a[0], a[1]);
        // Holding past the long-press timeout starts the drag before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        for (int i = 1; i <= 10; i++) {
            // Ten steps of a tenth each, 50 ms apart, so the list sees a gradual move rather than
            // a jump.
            touch(act, down, MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(act, down, MotionEvent.ACTION_UP, b[0], b[1]);
        // A second after the lift lets the tasks queued by the drop run before the titles are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
