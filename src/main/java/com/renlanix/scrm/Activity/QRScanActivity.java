/*
 * Scans a QR code with the camera and sends its content to the server, either as a login key or as
 * a print request with the business type and id taken from the launching intent. The camera and
 * detection start in onStart and stop in onStop. A successful decode vibrates, pauses detection,
 * and calls reqScanLogin or reqScanPrint depending on the "type" extra. Both requests pass the
 * returned status to refScanCode. A result that is a web address is also opened in
 * WebViewActivity.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityScanloginBinding;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.utils.MyToastUtil;

public class QRScanActivity extends BaseActivity<ActivityScanloginBinding> implements QRCodeView.Delegate, View.OnClickListener {

    /**
     * Request code checked in onActivityResult for a picked gallery image; that image is decoded
     * on a background thread and its content is only shown as a toast.
     */
    private final static int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private int type;//0登录 1扫码打印
    private String business_type;
    private String business_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanlogin;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this,false);
        // Only QR codes are decoded; other barcode formats are not reported to the delegate.
        b.zxingview.setType(BarcodeType.ONLY_QR_CODE, null);
        b.zxingview.setDelegate(this);
        b.topViewBack.setOnClickListener(this);

        // A missing extra gives 0, which means login; any non-zero value selects printing here and
        // in onScanQRCodeSuccess.
        type=getIntent().getIntExtra("type",0);
        business_type=getIntent().getStringExtra("business_type");
        business_id=getIntent().getStringExtra("business_id");

        if(type==0){
            b.topViewTitle.setText("扫码登录");
        }else{
            b.topViewTitle.setText("扫码打印");
        }
    }




    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened and the scan frame shown before detection starts; onStop undoes
        // this before calling super.onStop.
        b.zxingview.startCamera();
        b.zxingview.showScanRect();

        b.zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        b.zxingview.stopCamera();
        b.zxingview.stopSpot();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        b.zxingview.onDestroy();
        super.onDestroy();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.i("result:" + result);
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        // Detection pauses so the same code is not reported again while the request runs; only
        // refScanCode restarts it.
        b.zxingview.stopSpot();

        if(type==0){
            reqScanLogin(result);
        }else{
            reqScanPrint(result,business_type,business_id);
        }

        // This check runs whatever the type, so a code holding a URL both sends the request and
        // opens the page.
        if (result.startsWith("http://") || result.startsWith("https://")) {
            Intent intent=new Intent(this,WebViewActivity.class);
            intent.putExtra("weburl",result);
            startActivity(intent);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("打开相机出错");
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id == R.id.top_view_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        b.zxingview.showScanRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // Only the first selected photo is decoded.
            final String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);

            // 在后台线程解析图片中的二维码
            new Thread(()->{
                String result = QRCodeDecoder.syncDecodeQRCode(picturePath);
                if (TextUtils.isEmpty(result)) {
                    MyToastUtil.show("未发现二维码");
                } else {
                    MyToastUtil.show(result);
                }
            }).start();
        }
    }

    private void reqScanLogin(String code){
        httpRquest.showProgress(this,"登录中");
        JsonObject postdata=new JsonObject();
        postdata.addProperty("key",code);
        NetUtils.defCall(this, "api/scan/login", postdata, (status, response) ->
                QRScanActivity.this.runOnUiThread(()->{
                    httpRquest.dissProgress();
                    refScanCode(status);
                }));
    }

    private void reqScanPrint(String code,String business_type,String business_id){
        httpRquest.showProgress(this,"打印中");
        JsonObject postdata=new JsonObject();
        postdata.addProperty("key",code);
        postdata.addProperty("business_type",business_type);
        postdata.addProperty("business_id",business_id);
        NetUtils.defCall(this, "api/scan/print", postdata, (status, response) -> {
            httpRquest.dissProgress();
            refScanCode(status);
        });
    }

    /**
     * 200 closes the screen and -1000 restarts camera, frame and detection; any other status
     * leaves detection stopped from the scan.
     */
    private void refScanCode(int code){
        if(code==200){
            finish();
        }else if(code==-1000){
            b.zxingview.startCamera();
            b.zxingview.showScanRect();
            b.zxingview.startSpot();
        }
    }
}
