/*
 * VIN scanning screen that, once a VIN is recognised, shows a result panel whose WebView loads the
 * mall VIN page with the user's token attached. Pages in that WebView signal the app through
 * special URLs. Both WebViewClient callbacks route these the same way: dialling, logging out,
 * going home, starting a plate or VIN scan, or opening another web screen. Scan results come back
 * through onActivityResult and are passed into the page by calling its JavaScript callbacks.
 * loadData resets the recognition flags and does its UI work on the main thread.
 */
package com.minovel.vin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.minovel.plate.PlateActivity;
import com.minovel.utils.StreamUtil;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.renlanix.scrm.Activity.MainActivity;
import com.renlanix.scrm.Activity.SigninActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.utils.PermissionUtil;

import java.net.URLEncoder;

/**
 * The fields vin, isImgRecog and isRecogVin used in loadData are not declared here and come from
 * ScanVinActivity.
 */
public class VinActivity extends ScanVinActivity {
    private final UserSP userSP= UserSP.INSTANCE;
    /**
     * The four initLicenseFile calls finish before the intent is sent, so the files are handled
     * before this screen is created; the no-animation flag matches the zero transition used when
     * leaving for plate scanning.
     */
    public static void startActivity(Context context) {
        StreamUtil.initLicenseFile(context,"9669C65B7AE1DF5BB151.lic");
        StreamUtil.initLicenseFile(context,"nc_vin.bin");
        StreamUtil.initLicenseFile(context,"nc_vin.dic");
        StreamUtil.initLicenseFile(context,"nc_vin.param");
        context.startActivity(new Intent(context, VinActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBottomCell();
        // Switching to plate scanning replaces this screen rather than stacking on it, and
        // overridePendingTransition(0,0) after finish suppresses the exit animation.
        b.toScanCpai.setOnClickListener(view -> {
            PlateActivity.startActivity(this);
            finish();
            overridePendingTransition(0,0);
        });
        // The branch order matters: login and home are substring checks, so any custom-scheme URL
        // that happens to contain "gohome.html" is sent home before the veltarex prefixes are
        // tested.
        b.webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch ends at the shared return true, so the WebView never navigates on
                // its own; ordinary URLs are loaded explicitly in the final else.
                if (url.startsWith("tel:")) {
                    //创建拨号
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else if (url.contains("mmalls/login.html")) {
                    b.webview.stopLoading();
                    // The login flag is cleared before SigninActivity starts, and finish keeps
                    // Back from returning to the expired page.
                    userSP.putIsLogin(false);
                    Intent intent = new Intent(VinActivity.this, SigninActivity.class);
                    startActivity(intent);
                    finish();
                } else if (url.contains("gohome.html")) {
                    Intent intent = new Intent(VinActivity.this, MainActivity.class);
                    // CLEAR_TOP with NEW_TASK brings an existing MainActivity forward and removes
                    // activities above it, including this one, without an explicit finish.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (url.startsWith("veltarex://scancpai.html")) {
                    b.webview.stopLoading();
                    // The plate and VIN request codes must match the ones checked in
                    // onActivityResult.
                    PermissionUtil.openScan(VinActivity.this, Constant.REQUEST_CODE_PAI);
                } else if (url.startsWith("veltarex://scanvin")) {
                    PermissionUtil.openScan(VinActivity.this, Constant.REQUEST_CODE_VIN);
                } else if (url.startsWith("veltarex://newwebview.html")){
                    b.webview.stopLoading();
                    String webUrl = url.replace("veltarex://newwebview.html?url=", "");
                    Intent intent = new Intent(VinActivity.this, WebViewActivity.class);
                    intent.putExtra("weburl",webUrl);
                    startActivity(intent);
                } else if (url.startsWith("veltarex://newuniquewebview.html")){
                    b.webview.stopLoading();
                    String messageUrl = url.replace("veltarex://newuniquewebview.html?url=","");
                    // The target URL is stored in UserSP before MainActivity is brought forward,
                    // so it is saved by the time MainActivity starts.
                    userSP.put_message_url(messageUrl);
                    Intent intent = new Intent(VinActivity.this,MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (url.contains("mmalls/login.html")) {
                    b.webview.stopLoading();
                    userSP.putIsLogin(false);
                    Intent intent = new Intent(VinActivity.this, SigninActivity.class);
                    startActivity(intent);
                    finish();
                } else if (url.contains("gohome.html")) {
                    Intent intent = new Intent(VinActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (url.startsWith("veltarex://scancpai.html")) {
                    b.webview.stopLoading();
                    PermissionUtil.openScan(VinActivity.this, Constant.REQUEST_CODE_PAI);
                } else if (url.startsWith("veltarex://scanvin")) {
                    PermissionUtil.openScan(VinActivity.this, Constant.REQUEST_CODE_VIN);
                } else if (url.startsWith("veltarex://newwebview.html")) {
                    b.webview.stopLoading();
                    String webUrl = url.replace("veltarex://newwebview.html?url=", "");
                    Intent intent = new Intent(VinActivity.this, WebViewActivity.class);
                    intent.putExtra("weburl", webUrl);
                    startActivity(intent);
                } else if (url.startsWith("veltarex://newuniquewebview.html")) {
                    b.webview.stopLoading();
                    String messageUrl = url.replace("veltarex://newuniquewebview.html?url=", "");
                    userSP.put_message_url(messageUrl);
                    Intent intent = new Intent(VinActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Only URLs matching none of the special cases reach the default handling.
                    super.onPageStarted(view, url, favicon);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The wait dialog shown in loadData stays up until a URL containing
                // mmalls/vin.html finishes loading.
                if (url.contains("mmalls/vin.html")) {
                    WaitDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(view, request, response);
            }
        });
        // JavaScript must be on for the javascript: callbacks issued in onActivityResult to run.
        b.webview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent is forwarded. If the extra is missing,
        // escapeJs returns null, and string concatenation yields scanCpaiCallback("null").
        if(requestCode == Constant.REQUEST_CODE_PAI){
            if(data != null){
                String cpai = data.getStringExtra("cpai");
                b.webview.loadUrl("javascript:scanCpaiCallback(\""+escapeJs(cpai)+"\")");
            }
        }else if(requestCode == Constant.REQUEST_CODE_VIN){
            if(data != null){
                String vin = data.getStringExtra("vin");
                b.webview.loadUrl("javascript:scanVinCallback(\""+escapeJs(vin)+"\")");
            }
        }
    }

    // Escapes a value for use inside a double-quoted JavaScript string literal
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the ones added for quotes are not doubled again, e.g.
        // a"b\ becomes a\"b\\.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public void loadData() {
        // Both flags are cleared on the calling thread before the UI work is posted.
        isImgRecog = false;
        isRecogVin = false;
        runOnUiThread(() -> {
            b.vin.setText(vin);
            goneBottomCell();
            b.llresult.setVisibility(View.VISIBLE);
            b.llresult.bringToFront();
            WaitDialog.show("加载中...");
            // The single-argument URLEncoder.encode uses the platform default charset.
            String url = "https://scrm.example/mmalls/vin.html?vin=" + URLEncoder.encode(vin);
            // The base URL already contains "?vin=", so the "&" branch is the one taken unless the
            // encoded VIN itself contains "app_token".
            if(!url.contains("app_token")) {
                if (url.contains("?")) {
                    url += "&app_token=" + URLEncoder.encode(UserSP.INSTANCE.getToken());
                } else {
                    url += "?app_token=" + URLEncoder.encode(UserSP.INSTANCE.getToken());
                }
            }
            // The token is masked before logging; "...?vin=X&app_token=abc" is logged as
            // "...?vin=X&app_token=***".
            LogUtils.d("Qrcode",url.replaceAll("app_token=[^&]*", "app_token=***"));
            b.webview.loadUrl(url);
        });

    }
}
