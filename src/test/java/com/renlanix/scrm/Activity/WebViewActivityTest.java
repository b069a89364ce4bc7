/*
 * Exercises the in-app web page screen and the JavaScript bridge registered on it under the name
 * js. open builds WebViewActivity with a fixed address and keeps the shadow of its MyWebView. js
 * calls a bridge method on a separate thread named JavaBridge, rethrows anything that method
 * threw, then idles the main looper so the UI work it posted has run. The tests then check the
 * page's loaded address and last evaluated script, toasts, dialogs and started activities. Covered
 * cases are token handoff and logout, sharing, map and scan results returned to the page as script
 * calls, missing apps, the file chooser, links to other sites, repeated permission requests, and
 * reading an image whose response carries no length.
 */
package com.renlanix.scrm.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.minovel.plate.PlateScanActivity;
import com.minovel.vin.ScanVinActivity;
import com.renlanix.scrm.AppTest;
import com.renlanix.scrm.R;
import com.renlanix.scrm.SDKConfig;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.widget.MyWebView;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class WebViewActivityTest extends AppTest {
    /**
     * The same address opens the page and is compared with the last loaded URL.
     */
    private static final String URL = "http://127.0.0.1:18080/page";

    private WebViewActivity act;
    private ShadowWebView page;

    private void open() {
        act = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra(WebViewActivity.WEBURL, URL)).setup().get();
        // The shadow exposes the registered interfaces, the WebView and chrome clients, the last
        // loaded URL and the last evaluated script.
        page = shadowOf((MyWebView) act.findViewById(R.id.webview));
    }

    /** Calls the bridge as a page does: on the JavaBridge thread, not the UI thread. */
    private String js(Function<MyWebView.MyJS, String> call) throws Throwable {
        // Looks up the object registered with addJavascriptInterface under the name js.
        MyWebView.MyJS js = (MyWebView.MyJS) page.getJavascriptInterface("js");
        // A one-element array lets the lambda hand back either the method's return value or what
        // it threw.
        Object[] ret = {null};
        Thread t = new Thread(() -> {
            try {
                ret[0] = call.apply(js);
            } catch (Throwable e) {
                ret[0] = e;
            }
        }, "JavaBridge");
        t.start();
        // join blocks until the bridge call has returned, so ret[0] is set before it is read.
        t.join();
        if (ret[0] instanceof Throwable) throw (Throwable) ret[0];
        // Work the bridge posted to the UI thread runs only when the main looper is idled, so the
        // checks after a js call see its effects.
        shadowOf(Looper.getMainLooper()).idle();
        return (String) ret[0];
    }

    private View dialogView(int id) {
        return act.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void pageLoadsUrlAndGetsTheStoredToken() throws Throwable {
        signIn("13800000001", "123456");
        open();
        assertEquals(URL, page.getLastLoadedUrl());
        // The reply is JSON holding the stored token. The next line ensures that token is not
        // empty, so the match is not trivially true.
        assertEquals("{\"token\":\"" + UserSP.INSTANCE.getToken() + "\"}", js(j -> j.getToken("")));
        assertTrue(UserSP.INSTANCE.getToken().length() > 0);
        // Back returns null, so the lambda returns it explicitly to fit the Function type.
        js(j -> { j.Back(""); return null; });
        assertTrue(act.isFinishing());
    }

    @Test
    public void noTokenLogsOutToSignIn() throws Throwable {
        open();
        // With nobody signed in, the stored token is empty. The call still returns JSON with an
        // empty token, and it also sends the app to sign-in with a cleared task.
        assertEquals("{\"token\":\"\"}", js(j -> j.getToken("")));
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(SigninActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(act.isFinishing());
        assertEquals("退出登录", toast());
    }

    @Test
    public void shareUrlCopiesTheLinkAndSharesToWeChat() throws Throwable {
        // last is static, so it is cleared to make sure only this test's share can satisfy the
        // checks.
        ShareAction.last = null;
        open();
        js(j -> { j.shareUrl("{\"url\":\"http://127.0.0.1:18080/news/1\",\"title\":\"门店活动\",\"img\":\"\",\"content\":\"详情\"}"); return null; });
        // The copy button places the shared url from the JSON argument on the clipboard.
        dialogView(R.id.wechat_share_copy).performClick();
        ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/news/1", cm.getPrimaryClip().getItemAt(0).getText().toString());
        dialogView(R.id.wechat_share).performClick();
        // Idling lets the share run before ShareAction.last and the toast are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertEquals("http://127.0.0.1:18080/news/1", ShareAction.last.media.url);
        assertEquals("门店活动", ShareAction.last.media.title);
        assertEquals(SDKConfig.WEIXIN_APP_ID, PlatformConfig.weixinId);
        assertEquals("分享成功", toast());
    }

    @Test
    public void pickedPlaceReachesThePage() throws Throwable {
        // Grants fine location and gives the GPS provider a last-known location, so the map screen
        // has a position to search from.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2679);
        here.setLongitude(120.1304);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        open();
        js(j -> { j.goSearchMap("{\"lat\":\"30.2679\",\"lng\":\"120.1304\"}"); return null; });
        // peek leaves the intent for next(), and the test keeps it to route the map's result back.
        Intent request = shadowOf(act).peekNextStartedActivity();
        MapActivity map = next(act, MapActivity.class);
        ListView list = map.findViewById(R.id.map_item);
        // Waits for at least two places and then chooses the one at position 1, so the result is
        // not simply the first entry.
        waitFor(() -> list.getCount() > 1);
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.tv_confirm).performClick();
        assertEquals(199, shadowOf(map).getResultCode());
        // The map's result is passed back with the original request, and the screen answers by
        // evaluating a script call on the page with the place as escaped JSON.
        shadowOf(act).receiveResult(request, 199, shadowOf(map).getResultIntent());
        String call = page.getLastEvaluatedJavascript();
        assertTrue(call, call.startsWith("goSearchMapMethod(\"{\\\"address\\\":\\\"文三路259号 文三路数码广场\\\",\\\"lat\\\":\\\"30.2777\\\""));
    }

    @Test
    public void scanResultsReachThePage() throws Throwable {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open();
        js(j -> { j.getCarNum(""); return null; });
        Intent plate = shadowOf(act).getNextStartedActivity();
        assertEquals(PlateScanActivity.class.getName(), plate.getComponent().getClassName());
        // The plate scanner's result is read from the cpai extra and handed to the page's
        // getCarNumMethod.
        shadowOf(act).receiveResult(plate, Activity.RESULT_OK, new Intent().putExtra("cpai", "浙A12345"));
        assertEquals("getCarNumMethod(\"{\\\"carNum\\\":\\\"浙A12345\\\"}\")", page.getLastEvaluatedJavascript());
        js(j -> { j.getVin(""); return null; });
        Intent vin = shadowOf(act).getNextStartedActivity();
        assertEquals(ScanVinActivity.class.getName(), vin.getComponent().getClassName());
        shadowOf(act).receiveResult(vin, Activity.RESULT_OK, new Intent().putExtra("vin", "LSVAU2180N2183294"));
        assertEquals("getVinMethod(\"{\\\"vin\\\":\\\"LSVAU2180N2183294\\\"}\")", page.getLastEvaluatedJavascript());
    }

    @Test
    public void missingAppsDoNotCrashThePage() throws Throwable {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
        // installed activity can handle, as on a device without the apps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open();
        js(j -> { j.shareWeapp("{\"miniprogram\":{\"userName\":\"gh_shop\",\"path\":\"pages/index\",\"title\":\"门店\"},\"params\":\"id=1\"}"); return null; });
        js(j -> { j.goXcappPay("PO123"); return null; });
        // Both calls are handled without an exception escaping, and the last toast reports the app
        // as not installed.
        assertEquals("未安装该应用", toast());
    }

    @Test
    public void chosenPictureReachesThePage() throws Throwable {
        open();
        Uri[][] got = {null};
        // The chooser passes the picked files to this callback as a Uri array. Clicking it opens
        // the picture selector's activity.
        page.getWebChromeClient().onShowFileChooser(act.findViewById(R.id.webview), v -> got[0] = v, null);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        File file = new File(act.getFilesDir(), "car.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Only the path is set. The page receives a FileProvider content URI ending in the file's
        // name.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        String uri = got[0][0].toString();
        assertTrue(uri, uri.startsWith("content://com.renlanix.scrm.utilcode.fileprovider/") && uri.endsWith("/car.jpg"));
    }

    @Test
    public void linkToAnotherSiteOpensOutsideTheApp() {
        open();
        MyWebView view = act.findViewById(R.id.webview);
        // A link on the page's own host is loaded in the view.
        page.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:18080/h5/member");
        assertEquals("http://127.0.0.1:18080/h5/member", page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/");
        // A link to another host leaves the last loaded URL unchanged and is handed to the system
        // as an ACTION_VIEW intent.
        assertEquals("http://127.0.0.1:18080/h5/member", page.getLastLoadedUrl());
        Intent opened = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/", opened.getDataString());
    }

    /** Asked again after a denial, the request ends as denied, with the dialog to the settings. */
    @Test
    public void permissionAskedAgainAfterADenialEnds() throws Throwable {
        open();
        // Showing a rationale marks the permission as denied before. request() then builds the
        // activity that was started to ask for it and checks that it has already finished.
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        js(j -> { j.getCarNum(""); return null; });
        assertTrue(request().isFinishing());
        assertEquals("请打开相机权限！", toast());
        shadowOf(act.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        js(j -> { j.goSearchMap("{\"lat\":\"30.2679\",\"lng\":\"120.1304\"}"); return null; });
        assertTrue(request().isFinishing());
        assertEquals("请打开定位权限！", toast());
    }

    @SuppressWarnings("unchecked")
    private Activity request() throws ClassNotFoundException {
        Intent intent = shadowOf(act).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    @Test
    public void miniProgramPictureWithoutALengthIsRead() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 binds any free local port, and the address is read back to build the image URL.
        HttpServer cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cdn.createContext("/", ex -> {
            // With no Content-Length, the reader cannot size its buffer from the header and must
            // read until the stream ends.
            ex.sendResponseHeaders(200, 0); // chunked
            try (OutputStream o = ex.getResponseBody()) {
                o.write(png.toByteArray());
            }
        });
        cdn.start();
        try {
            Bitmap thumb = ImageUtil.getUrlImage("http://127.0.0.1:" + cdn.getAddress().getPort() + "/thumb.png");
            assertNotNull(thumb);
            assertEquals(16, thumb.getWidth());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            cdn.stop(0);
        }
    }
}
