/*
 * Robolectric tests of the plate screen and the plate scan screen, with the member pages on a
 * local test server. Each test opens the screen as the app does and sets the gate that a passed
 * licence check leaves. It then feeds a camera frame whose recognised text it has queued, and
 * checks the lists, web pages and results that follow.
 */
package com.minovel.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovel.camera.CommonCameraView;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.UserListAdapter;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.utils.PermissionUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

public class PlateActivityTest extends AppTest {

    /** Signs in and opens the plate screen as the main screen's scan item does. */
    private PlateActivity open() {
        signIn("13800000001", "123456");
        // The member pages the screen opens point at the local server, so the asserted addresses
        // are known.
        SESSION.getInstance().memberDetail = "http://127.0.0.1:18080/h5/memberDetail";
        SESSION.getInstance().addMember = "http://127.0.0.1:18080/h5/addMember";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1001 starts PlateActivity; next returns the screen that the main activity
        // started.
        PermissionUtil.openScan(main, 1001);
        return next(main, PlateActivity.class);
    }

    /** Begins behind the engine's licence check, which refuses here: the state a passed check leaves. */
    private static void passedCheck(Activity act) {
        // The engine is set up for the test first. The private isRecogPlate flag is then set by
        // reflection, because the refused check leaves it false, as
        // licenceCheckKeepsRecognitionOff shows in the VIN test.
        PlateAPI.initialiseForTest();
        try {
            Field gate = act.getClass().getDeclaredField("isRecogPlate");
            gate.setAccessible(true);
            gate.setBoolean(act, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void frame(Activity act, String plate) {
        // The frame's bytes are all zero and sized as one 1280×720 picture at 1.5 bytes a pixel
        // (1,382,400); the text the engine reports comes from setNextFrameText.
        PlateAPI.setNextFrameText(plate);
        ((CommonCameraView) ((FrameLayout) act.findViewById(R.id.aps_frame_layout)).getChildAt(0)).pushFrame(new byte[1280 * 720 * 3 / 2]);
    }

    @Test
    public void scannedPlateListsItsMembersPageByPage() {
        PlateActivity act = open();
        passedCheck(act);
        frame(act, "浙B00000");
        // A plate with no members shows the empty state, and add_member opens the add page with
        // the plate as carNum.
        waitFor(() -> act.findViewById(R.id.no_user).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.user_no).getVisibility());
        act.findViewById(R.id.add_member).performClick();
        assertEquals("http://127.0.0.1:18080/h5/addMember?carNum=浙B00000", weburl(act));

        act.findViewById(R.id.qrcode_top_reset).performClick();
        passedCheck(act);
        frame(act, "浙A88888");
        RecyclerView list = act.findViewById(R.id.recyclerview);
        UserListAdapter adapter = (UserListAdapter) list.getAdapter();
        // The first page holds three members; scrolling down 1000 px and idling a second lets the
        // next page bring the count to five.
        waitFor(() -> adapter.getItemCount() == 3);
        assertEquals("浙A88888", ((EditText) act.findViewById(R.id.input_par)).getText().toString());
        list.scrollBy(0, 1000);
        shadowOf(act.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> adapter.getItemCount() == 5);
        View row = list.getChildAt(0);
        int index = list.getChildAdapterPosition(row);
        // The row's adapter index is taken before the click, so the asserted memberDetail address
        // uses that row's own user_id.
        assertEquals("车牌号：浙A88888", ((TextView) row.findViewById(R.id.car_name)).getText().toString());
        row.performClick();
        assertEquals("http://127.0.0.1:18080/h5/memberDetail?userId=" + adapter.getData().get(index).userCar.user_id, weburl(act));
    }

    /** A typed plate is confirmed with Enter and queried by a pull; the spinner ends whatever comes back. */
    @Test
    public void typedPlateWithPullToRefreshOpensTheOnlyMember() {
        PlateActivity act = open();
        EditText input = act.findViewById(R.id.input_par);
        SmartRefreshLayout refresh = act.findViewById(R.id.swipe_refresh_layout);
        String token = SESSION.getInstance().token;
        // With an expired token, both the short plate and the full plate must still end the
        // refresh spinner (state None) rather than leave it turning.
        SESSION.getInstance().token = "expired";
        for (String plate : new String[]{"浙A1", "浙A12345"}) {
            input.setText(plate);
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            assertEquals(View.VISIBLE, act.findViewById(R.id.llresult).getVisibility());
            assertTrue(refresh.autoRefresh());
            shadowOf(act.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor(() -> refresh.getState() == RefreshState.None);
        }
        // The expired-session toast is the last one shown after the loop.
        assertEquals("登录已失效，请重新登录", toast());
        SESSION.getInstance().token = token;
        // With the real token back, refreshing on the last typed plate opens the member detail
        // page, and the screen finishes.
        assertTrue(refresh.autoRefresh());
        waitFor(act::isFinishing);
        assertTrue(weburl(act).startsWith("http://127.0.0.1:18080/h5/memberDetail?userId="));
    }

    /** Enter queries the typed plate; a page that fails to come is asked for again. */
    @Test
    public void typedPlateIsQueriedOnEnter_andAFailedPageIsAskedAgain() {
        PlateActivity act = open();
        EditText input = act.findViewById(R.id.input_par);
        input.setText("浙A88888");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = act.findViewById(R.id.recyclerview);
        UserListAdapter adapter = (UserListAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 3);
        String token = SESSION.getInstance().token;
        // The token expires after the first page has loaded, so the next page request fails with
        // the expired-session toast.
        SESSION.getInstance().token = "expired";
        idleFor(1000);
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        // Restoring the token and redrawing the list asks for that page again, bringing the count
        // from three to five.
        SESSION.getInstance().token = token;
        adapter.notifyDataSetChanged();                             // the list drawn again
        idleFor(1000);
        waitFor(() -> adapter.getItemCount() == 5);
    }

    @Test
    public void plateScanReturnsThePlateToItsCallerAndBackReturnsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1003 starts PlateScanActivity for a result; the test builds that screen
        // from the started intent itself.
        PermissionUtil.openScan(caller, 1003);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1003, started.requestCode);
        PlateScanActivity scan = Robolectric.buildActivity(PlateScanActivity.class, started.intent).setup().get();
        passedCheck(scan);
        frame(scan, "浙A12345");
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The scanned plate goes back in the cpai extra.
        assertEquals("浙A12345", shadowOf(scan).getResultIntent().getStringExtra("cpai"));

        PlateScanActivity again = Robolectric.buildActivity(PlateScanActivity.class, started.intent).setup().get();
        // Leaving by the back button cancels, with no result intent.
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getResultIntent());
    }
}
