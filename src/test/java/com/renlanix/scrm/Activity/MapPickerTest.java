/*
 * Tests the map place picker, MapActivity. hereAt fakes a granted location with a current fix, and
 * rows renders the place list as a string with the selected row marked. One test moves the map
 * centre by dragging, taps a nearby place and checks what confirm returns. The other opens at a
 * point given in the start extras, searches by keyword, cancels, and checks the request code that
 * the start helper uses.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.addressData.BackAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

public class MapPickerTest extends AppTest {

    /** The device's last fix, with the location permission granted. */
    static void hereAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** The place list as shown: each row's first line, "*" on the selected one. */
    private static String rows(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Building each row with a null convertView reads from the adapter, so rows that are
            // off screen are included too.
            View row = list.getAdapter().getView(i, null, list);
            s.append(((TextView) row.findViewById(R.id.main_text)).getText())
                    .append(row.findViewById(R.id.item_select).getVisibility() == View.VISIBLE ? "*;" : ";");
        }
        return s.toString();
    }

    @Test
    public void movedCentreListsNearestPlacesAndConfirmReturnsTheChosenOne() {
        hereAt(30.2777, 120.1314);
        MapActivity a = Robolectric.buildActivity(MapActivity.class).setup().get();
        waitFor(() -> a.b.mapItem.getCount() > 0);
        // Places near the fix at 30.2777, 120.1314, with the nearest one selected.
        assertEquals("文三路259号*;黄龙路1号;天目山路518号;", rows(a.b.mapItem));

        // a finger drags the map about 3 km south-east, to the lake side of 上城区
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (300, 300) and moves to (-2650, -1540), a drag of -2950 px in x
        // and -1840 px in y.
        a.b.map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        a.b.map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, -2650, -1540, 0));
        a.b.map.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, -2650, -1540, 0));
        // Waits until the list's first row changes, which shows that the nearby search for the new
        // centre has returned.
        waitFor(() -> rows(a.b.mapItem).startsWith("东坡路7号"));
        assertEquals("东坡路7号*;环城东路1号;", rows(a.b.mapItem));

        // Tapping position 1 moves the mark from the first row to the second.
        a.b.mapItem.performItemClick(null, 1, 0);
        assertEquals("东坡路7号;环城东路1号*;", rows(a.b.mapItem));
        shadowOf(Looper.getMainLooper()).idle(); // the map moves to the tapped place
        a.b.tvConfirm.performClick();
        ShadowActivity result = shadowOf(a);
        assertTrue(a.isFinishing());
        // The result code is 199, the same number that start uses as its request code further
        // down.
        assertEquals(199, result.getResultCode());
        BackAddress got = GsonUtils.fromJson(result.getResultIntent().getStringExtra("jsonstr"), BackAddress.class);
        assertEquals("环城东路1号 杭州城站", got.getAddress());
        assertEquals("浙江省杭州市上城区", got.getRegion());
        // The region ids list the province, city and district codes. The district code is also
        // returned as the code.
        assertEquals(List.of("330000", "330100", "330102"), got.getAreaInfo().getRegion_ids());
        assertEquals("330102", got.getCode());
        // Both coordinates are compared within 1e-4 degrees.
        assertEquals(30.2440, Double.parseDouble(got.getLat()), 1e-4);
        assertEquals(120.1820, Double.parseDouble(got.getLng()), 1e-4);
    }

    @Test
    public void opensAtGivenPointTypingListsTipsAndCancelCloses() {
        hereAt(30.2777, 120.1314);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("lat", "22.5408").putExtra("lng", "113.9532");
        MapActivity a = Robolectric.buildActivity(MapActivity.class, start).setup().get();
        waitFor(() -> a.b.mapItem.getCount() > 0);
        assertEquals("深南大道9968号*;滨海大道;", rows(a.b.mapItem));

        // Typing a keyword replaces the nearby list with search tips, selecting the first one.
        a.b.keyWord.setText("中心");
        waitFor(() -> rows(a.b.mapItem).startsWith("黄龙路1号"));
        assertEquals("黄龙路1号*;福中三路1号;", rows(a.b.mapItem));

        a.b.cancle.performClick();
        assertTrue(a.isFinishing());
        // Cancel closes the screen without setting a result, so the result stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());

        // the start helper asks for the result
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MapActivity.start(caller, "22.5408", "113.9532");
        assertEquals(199, shadowOf(caller).getNextStartedActivityForResult().requestCode);
    }
}
