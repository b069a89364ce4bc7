/*
 * Runs a full-screen QR-code scanner that opens scanned web links in WebViewActivity. The camera
 * and recognition start in onStart and stop in onStop, so the camera is released whenever the
 * screen leaves the foreground, and scanning resumes on return. Each successful read pauses
 * recognition. Empty or non-link results show a toast and resume scanning. A link is opened, and
 * for the app's own QR-login page the package name and session token are added first.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityScanloginBinding;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.widget.MyWebView;

import java.net.URLEncoder;

public class ScanLoginActivity extends BaseActivity<ActivityScanloginBinding> implements QRCodeView.Delegate, View.OnClickListener {
    @Override
    protected int getLayoutId() { return R.layout.activity_scanlogin; }
    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, false);
        b.zxingview.setType(BarcodeType.ONLY_QR_CODE, null);// 只识别二维码
        b.zxingview.setDelegate(this);
        b.topViewBack.setOnClickListener(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        b.zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        b.zxingview.showScanRect(); // 显示扫描框
        b.zxingview.startSpot(); // 开始识别
    }
    @Override
    protected void onStop() {
        b.zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        b.zxingview.stopSpot();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        b.zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Recognition is paused first so that a code held in view is not handled again while this
        // result is processed; each branch that stays on this screen restarts it.
        b.zxingview.stopSpot();
        if(TextUtils.isEmpty(result)){
            MyToastUtil.show("未发现二维码");
            b.zxingview.startSpot();
        }else{
            if(result.toLowerCase().startsWith("http://") || result.toLowerCase().startsWith("https://") || result.toLowerCase().contains("veltarex")){
                // The token goes only to the app's own server or front end.
                if(result.contains("/mmalls/LoginQrcode.html?type=1&login_code=") && MyWebView.isAppHost(this, result)){
                    // The token is URL-encoded so that characters such as & or = inside it cannot
                    // split the query string; the URL then ends in
                    // ...&yichefuappid=<package>&token=<encoded token>.
                    result = result + "&yichefuappid=" + getPackageName() + "&token=" + URLEncoder.encode(SESSION.getInstance().token);
                }
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("weburl", result);
                startActivity(intent);
            }else{
                MyToastUtil.show("二维码内容：" + result);
                b.zxingview.startSpot();
            }
        }
    }
    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("打开相机出错");
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_view_back) {
            finish();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the scan frame again after any started activity returns its result.
        b.zxingview.showScanRect();
    }
    private void vibrate(){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms to confirm a read.
        vibrator.vibrate(200);
    }
}
