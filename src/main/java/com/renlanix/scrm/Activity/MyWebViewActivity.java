/*
 * Shows one of two fixed agreement pages in a WebView, chosen by the "urlType" extra that start
 * puts in the intent. onCreate binds the layout, configures the WebView and reads the type.
 * onStart maps the type to a URL and title and loads the page, so the page loads again each time
 * the screen becomes visible. The back button finishes the screen.
 */
package com.renlanix.scrm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityMyWebViewBinding;

public class MyWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMyWebViewBinding b;
    private String mUrlType;

    /**
     * Pass "user" or "privacy"; any other value, or null, leaves both the title and the URL empty
     * in onStart.
     */
    public static void start(Context context,String type){
        Intent intent=new Intent(context,MyWebViewActivity.class);
        intent.putExtra("urlType",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b=DataBindingUtil.setContentView(this,R.layout.activity_my_web_view);
        BarUtils.setStatusBarLightMode(this,true);
        b.backBtn.setOnClickListener(this);
        // Turns on the crash-report library's JavaScript monitoring for this WebView before any
        // page is loaded.
        CrashReport.setJavascriptMonitor(b.webView,true);
        WebSettings webSettings = b.webView.getSettings();
        // The override only calls the default, so every request goes through unchanged; having a
        // client set keeps link navigation inside this WebView.
        b.webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        // 允许WebView使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        // 以概览模式加载网页
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //设置支持DomStorage
        webSettings.setDomStorageEnabled(true);

        // Stored here so that onStart, which runs after onCreate, can choose the page.
        mUrlType=getIntent().getStringExtra("urlType");
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Empty defaults mean an unknown or missing type loads "" and shows a blank title.
        String url="";
        String title="";
        if(null!=mUrlType){
            if(mUrlType.equals("user")){
                url="https://agreement.example/user_agreement.html";
                title="用户协议";
            }else if(mUrlType.equals("privacy")){
                url="https://cloud.example/privacy_agreement.html";
                title="隐私政策";
            }
        }
        b.titleTv.setText(title);
        b.webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if(id==R.id.back_btn) {
            finish();
        }
    }
}
