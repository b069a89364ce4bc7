/*
 * WebView that hosts the app's web pages and exposes a JavaScript bridge named js to them. initDef
 * must be called before any load. It turns on JavaScript, storage and file access, keeps links to
 * the app's own hosts inside the view and sends other links to outside apps. It also drives an
 * optional progress bar, routes the page's file inputs to a single-image gallery picker and
 * registers MyJS. Through MyJS, pages read the login token, open the scan, map, dial and sign-in
 * screens, share to WeChat and save a capture of the page to the gallery. They also hand back and
 * share actions to the host's Interface. mUrl must be set before webViewLoad, and isOwnPage
 * compares hosts against it.
 */
package com.renlanix.scrm.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renlanix.scrm.Activity.MapActivity;
import com.renlanix.scrm.Activity.SigninActivity;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.SDKConfig;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.protocol.Data.ShareData;
import com.renlanix.scrm.protocol.Data.addressData.LocationData;
import com.renlanix.scrm.utils.GlideEngine;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyAppUtils;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.utils.PermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class MyWebView extends WebView {


    //声明变量
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Address loaded by webViewLoad. Its host also counts as an own page. A null value becomes the
     * text null, which has no host and so matches nothing.
     */
    public String mUrl;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroy() {
        // 只设置第一个参数为true才是删除所有缓存
        this.clearCache(true);
        // 清除历史记录
        this.clearHistory();
        // The cache and history are cleared before super.destroy, because the view can't be used
        // after it is destroyed.
        super.destroy();
    }

    public void initDef(Activity act, MyJS.Interface inf, ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setMax(100);
        }
        CrashReport.setJavascriptMonitor(this, true);
        WebSettings webSettings = this.getSettings();

        // setMixedContentMode exists from API 21. The check is strictly above LOLLIPOP, so API 21
        // itself skips this call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The setter is called directly and then again through reflection. A missing method or a
        // failed call is only printed, and setup goes on.
        try {
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class})
                    .invoke(webSettings, true);
        } catch (IllegalArgumentException | InvocationTargetException | IllegalAccessException
                | NoSuchMethodException e) {
            e.printStackTrace();
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        webSettings.setUseWideViewPort(true);// 支持viewport
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setSupportZoom(true);// 设置出现缩放工具
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDatabaseEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);


        // 在当前WebView内加载链接
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own pages reach the bridge: a link to another site opens outside.
                if (!isOwnPage(url)) {
                    try {
                        // ACTION_VIEW lets the system choose an app for the address, so tel:,
                        // custom schemes and other sites all go this way. Returning true keeps the
                        // WebView on its current page.
                        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        MyToastUtil.show("未安装该应用");
                    }
                    return true;
                }
                // Own pages load in this view, and the progress bar is shown again;
                // onProgressChanged hides it at 100.
                view.loadUrl(url);
                if (progressBar != null)
                    act.runOnUiThread(() -> progressBar.setVisibility(VISIBLE));
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Held until the picker answers. The page's file input waits until onReceiveValue
                // is called once, so every exit of the picker answers the callback and clears it.
                uploadMessageAboveL = valueCallback;
                openImageChooserActivity(act);
                // Returning true tells the WebView that this class has taken over the chooser and
                // now owns the callback.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    act.runOnUiThread(() -> {
                        // Zero is skipped. At 100 the bar is hidden, until the next own-page load
                        // shows it again.
                        if (newProgress > 0) {
                            progressBar.setProgress(newProgress);
                            if (newProgress == 100) {
                                progressBar.setVisibility(GONE);
                            }
                        }
                    });
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Each public @JavascriptInterface method of MyJS becomes callable from page scripts as
        // js.name(arguments).
        this.addJavascriptInterface(new MyJS(act, inf), "js");

    }

    public void webViewLoad(Activity activity) {
        // Posted to the UI thread, so it can be called from any thread, for example from a bridge
        // method.
        activity.runOnUiThread(() -> loadUrl(mUrl));
    }

    // The app's own pages: the host of the page it opened, of its server and of its front end
    private boolean isOwnPage(String url) {
        // An address without a host, such as a tel: or javascript: address, never counts as an own
        // page, so it goes to the system.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(String.valueOf(mUrl)).getHost()) || isAppHost(getContext(), url));
    }

    /** Whether the address is on the host of the app's server or of its front end. */
    public static boolean isAppHost(Context context, String url) {
        // Only the host part is compared, so any scheme or path on the server's host or on the
        // front-end host matches.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals(Uri.parse(context.getString(R.string.server_url)).getHost())
                || host.equals(Uri.parse(String.valueOf(SESSION.getInstance().frontendUrl)).getHost()));
    }

    /**
     * The WebView calls these methods on a background thread, not the main thread. Methods that
     * touch views therefore post their work to the UI thread.
     */
    public class MyJS {
        private final Activity act;
        private final Interface inf;

        public MyJS(Activity act, Interface inf) {
            this.act = act;
            this.inf = inf;
        }

        @JavascriptInterface
        public void Back(String json) {
            // The argument is ignored; the host's Interface decides what going back means.
            inf.goBack();
        }

        @JavascriptInterface
        public String getToken(String str) {

            // Returns a JSON object with a single token field. An empty token also signs the user
            // out through loginOut, yet the JSON with the empty token is still returned.
            JsonObject json = new JsonObject();
            String token = UserSP.INSTANCE.getToken();
            json.addProperty("token", token);
            if (token.isEmpty())
                loginOut("");
            return json.toString();
        }

        // 弹出扫描vin码页面
        @JavascriptInterface
        public void getVin(String str) {
            // The page gets no scan result from this call; the VIN screen returns its result to
            // the host activity under REQUEST_CODE_VIN.
            PermissionUtil.openScan(act, Constant.REQUEST_CODE_VIN);
        }

        // 弹出扫描车牌页面
        @JavascriptInterface
        public void getCarNum(String str) {
            // As with getVin, the plate comes back to the host activity, here under
            // REQUEST_CODE_PAI.
            PermissionUtil.openScan(act, Constant.REQUEST_CODE_PAI);
        }

        //小程序支付
        @JavascriptInterface
        public void goXcappPay(String purch_order_no) {
            // Starts a fixed screen of another installed app and passes it a relative cart address
            // that carries the order number. NEW_TASK gives that screen its own task, and a
            // missing app only shows a toast.
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.rj.xcqp", "com.rj.xcqp.ui.activity.WebViewWithUrlActivity2"));
            intent.setAction("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("urlStr", "cart?yc_purch_order_no=" + purch_order_no);
            try {
                act.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                MyToastUtil.show("未安装该应用");
            }
        }

        // 弹出拨打电话页面
        @JavascriptInterface
        public void call(String phone) {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed. The number is
            // used exactly as the page gave it.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            act.startActivity(intent);
        }

        @JavascriptInterface
        public void goPrint(String s) {
        }

        //截取当前webView整个页面的截图并写入系统相册
        @JavascriptInterface
        public void printScreen(String s) {
            // Runs on the UI thread because it reads the view's size and draws the view.
            act.runOnUiThread(() -> {
                float scale = getScale(); //得到缩放的比例
                // Example: a content height of 2000 at scale 2.0 gives a bitmap 4000 px tall, as
                // wide as the view.
                int heightPx = (int) (getContentHeight() * scale);//内容的高度乘以比例是实际高度
                int widthPx = getWidth();
                //重要画布
                Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                draw(canvas);//将webView绘制到画布上
                String saveDirPath = "";
                try {
                    // The file name never changes, so each capture overwrites the previous one
                    // before it is copied to the gallery.
                    saveDirPath = PathUtils.getInternalAppFilesPath() + "/temp_capture.jpg";
                    FileOutputStream fos = new FileOutputStream(saveDirPath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.close();
                    MyToastUtil.show("截屏成功");
                    File saveFile = new File(saveDirPath);//新建一个文件
                    insertToSystem(act, saveFile, saveDirPath);
                    JsonObject json = new JsonObject();
                    json.addProperty("printScreen", true);
                    // The page learns of success through its printScreenMethod, called with JSON
                    // holding printScreen true. On any failure the method is not called.
                    MyWebView.this.loadUrl("javascript:printScreenMethod('" + GsonUtils.toJson(json) + "')");
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                } finally {
                    // Recycling in finally frees the bitmap's memory whether or not saving worked.
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                }
            });
        }

        // 分享到小程序
        @JavascriptInterface
        public void shareWeapp(String json) {

            IWXAPI api = WXAPIFactory.createWXAPI(act, SDKConfig.WEIXIN_APP_ID, false);
            // Parses the page's JSON into ShareData and builds a mini program card from it. When
            // no webpage address is given, the front-end URL fills in.
            ShareData shareData = GsonUtils.fromJson(json, ShareData.class);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            if (shareData.miniprogram.webpageUrl != null) {
                miniProgramObj.webpageUrl = shareData.miniprogram.webpageUrl;
            } else {
                miniProgramObj.webpageUrl = SESSION.getInstance().frontendUrl;
            }
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = shareData.miniprogram.userName;
            // Example: path pages/a and params id=1 give pages/a?id=1.
            miniProgramObj.path = shareData.miniprogram.path + "?" + shareData.params;

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = shareData.miniprogram.title;
            msg.description = "小程序消息Desc";
            // The app logo is the thumbnail unless hdImageData is set; in that case the image
            // comes through ImageUtil.getUrlImage.
            if (shareData.miniprogram.hdImageData == null) {
                msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_login));
            } else {
                msg.setThumbImage(ImageUtil.getUrlImage(shareData.miniprogram.hdImageData));
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is miniProgram followed by the current milliseconds.
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            // WXSceneSession sends the card to a chat rather than to moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }

        //分享普通url
        @JavascriptInterface
        public void shareUrl(String json) {
            // The raw JSON goes straight to the host's Interface; nothing is parsed here.
            inf.shareUrl(json);
        }

        // 退出登录
        @JavascriptInterface
        public void loginOut(String json) {
            MyToastUtil.showL("退出登录");
            // Clears the stored login first. NEW_TASK together with CLEAR_TASK then removes every
            // earlier screen of the task before sign-in opens, and the current activity is
            // finished. getToken also calls this when the token is empty.
            UserSP.INSTANCE.logout();

            Intent intent = new Intent(act, SigninActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TASK));
            act.startActivity(intent);
            act.finish();
        }

        //  跳转定位和搜索地图
        @JavascriptInterface
        public void goSearchMap(String json) {
            // The map opens only after location permission is granted, and a refusal does nothing.
            MyAppUtils.reqPermissionLocation(act, new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    LocationData data = GsonUtils.fromJson(json, LocationData.class);
                    Intent intent = new Intent(act, MapActivity.class);
                    // JSON that parses to null sends empty lat and lng strings.
                    if (data == null) {
                        intent.putExtra("lat", "");
                        intent.putExtra("lng", "");
                    } else {
                        intent.putExtra("lat", data.getLat());
                        intent.putExtra("lng", data.getLng());
                    }
                    // The map's result returns to the host activity under request code 1.
                    act.startActivityForResult(intent, 1);
                }

                @Override
                public void onDenied() {

                }
            });
        }

        @JavascriptInterface
        public String getDeviceInfo(String str) {
            // Returns the same fixed string whatever the argument.
            return "xcyc";
        }


        /**
         * Implemented by the host that is passed to initDef. Its methods are called on the
         * bridge's background thread.
         */
        public interface Interface {
            void goBack();

            void shareUrl(String url);
        }
    }

    /**
     * 图库选择
     */
    private void openImageChooserActivity(Context context) {
        // Opens a gallery picker that allows a single image, returns on the first pick and
        // compresses through MyAppUtils.defLuban. Its result answers the file chooser callback
        // stored by onShowFileChooser.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine((CompressFileEngine) MyAppUtils::defLuban)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // With no pending chooser the result is dropped.
                        if (uploadMessageAboveL == null)
                            return;
                        if (result.isEmpty()) {
                            // An empty result answers null, which releases the page's file input.
                            uploadMessageAboveL.onReceiveValue(null);
                        } else {
                            // The available path is tried first and then the real path. If neither
                            // gives a Uri, the page gets null.
                            Uri uri = UriUtils.file2Uri(new File(result.get(0).getAvailablePath()));
                            if (uri == null) {
                                uri = UriUtils.file2Uri(new File(result.get(0).getRealPath()));
                            }

                            if (uri == null) {
                                MyToastUtil.showL("打开图片出错！");
                                uploadMessageAboveL.onReceiveValue(null);
                                uploadMessageAboveL = null;
                                return;
                            }

                            uploadMessageAboveL.onReceiveValue(new Uri[]{uri});
                        }
                        // Clearing the callback stops a later result from answering a request that
                        // is already finished.
                        uploadMessageAboveL = null;
                    }

                    @Override
                    public void onCancel() {
                        if (uploadMessageAboveL == null) {
                            return;
                        }
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                });
    }

    // 保存到系统相册
    private void insertToSystem(Context context, File saveFile, String path) {
        try {
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), saveFile.getAbsolutePath(), path, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        String[] paths = {saveFile.getAbsolutePath()};
        // The media scan makes gallery apps pick up the file.
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    // 返回分享标识符
    private static String buildTransaction(final String type) {
        // Example: type miniProgram at millisecond 5000 gives miniProgram5000. An empty or null
        // type gives only the milliseconds.
        return TextUtils.isEmpty(type) ? "" + System.currentTimeMillis() : type + System.currentTimeMillis();
    }
}
