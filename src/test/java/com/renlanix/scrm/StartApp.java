/*
 * Drives the app screen by screen under Robolectric. Each screen is built from the intent the
 * previous one started, then settled by running the main looper. It is then dumped as text and as
 * a 1080×1920 PNG. The loop in start and the helper show share only the current Activity. Each
 * screen is settled and recorded before the code asks which screen it started next.
 */
package com.renlanix.scrm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renlanix.scrm.Activity.SigninActivity;
import com.renlanix.scrm.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.AppServer;

/**
 * Starts the app in its host (README: `mvn -q test -Dtest=StartApp`): the server stand-in, then
 * SplashActivity from the launcher, following the screens it opens. Each screen's texts are
 * printed and its picture saved in target/screens. On the sign-in screen it agrees to the privacy
 * notice and signs in with the seed's first account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Follows at most six screen changes after the splash. A screen that starts nothing within 200
     * polls ends the walk early.
     */
    @Test
    public void start() throws Exception {
        // Resetting before the splash screen is built means any request it makes sees the seed
        // data.
        AppServer.start().reset();
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        for (int i = 0; i < 6; i++) {
            Intent next = null;
            // Each poll advances the main looper's clock by 100 ms and sleeps 20 ms of real time,
            // so OkHttp's threads can post their replies. 200 polls give about 20 s of looper time
            // and 4 s of wall time per screen.
            for (int t = 0; t < 200 && next == null; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An intent with no component names no class to build, so it also ends the walk.
            if (next == null || next.getComponent() == null) break;
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = show(Robolectric.buildActivity(type, next).setup().get());
            // Only the sign-in screen gets input; every other screen is just waited on.
            if (screen instanceof SigninActivity) {
                View agree = screen.getWindow().getDecorView().findViewById(R.id.tv_next);
                // tv_next is searched through the whole decor view and may be absent, so it is
                // clicked only when found.
                if (agree != null) agree.performClick();
                ((EditText) screen.findViewById(R.id.mobile)).setText("13800000001");
                ((EditText) screen.findViewById(R.id.password)).setText("123456");
                ((TextView) screen.findViewById(R.id.mCheckBox)).performClick();
                // The login reply arrives later; the next pass of the outer loop picks up the
                // screen it starts.
                screen.findViewById(R.id.btn_login).performClick();
            }
        }
    }

    /**
     * Settles a new screen with 30 polls, about 3 s of looper time, and prints its visible texts.
     * It then lays the screen out and draws it into a bitmap named after the class's simple name,
     * so a screen shown twice overwrites its own picture.
     */
    private static Activity show(Activity screen) throws Exception {
        for (int t = 0; t < 30; t++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        // Measuring with EXACTLY specs fixes the picture's size whatever display the sandbox
        // reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // With GraphicsMode NATIVE the canvas really rasterizes, so the PNG holds drawn pixels.
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return screen;
    }

    /**
     * Walks the tree depth-first; an invisible or gone view is skipped along with all its
     * children.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Empty text falls back to the hint in brackets, so an empty field hinted X prints
            // [X]. A view with neither text nor hint prints nothing.
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!text.isEmpty()) System.out.println("   " + text.replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
