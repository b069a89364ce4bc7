/*
 * Scans one plate with the camera and hands it back to the caller as the "cpai" extra with
 * RESULT_OK, then closes. The size callback sets the recognition region, and camera frames pass
 * through the isRecogPlate gate to a one-thread executor, where recogPlateNumber runs the
 * recognizer. The kernel is set up in onStart and released after the first successful read.
 * onStart only logs the license result and leaves isRecogPlate as it is.
 */
package com.minovel.plate;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.minovel.camera.CommonCameraView;
import com.minovel.utils.PlateInfoConfig;
import com.renlanix.scrm.Activity.BaseActivity;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityPlateScanBinding;
import com.renlanix.scrm.utils.MyToastUtil;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 车牌扫描识别，结果通过 "cpai" 返回
 */
public class PlateScanActivity extends BaseActivity<ActivityPlateScanBinding> implements View.OnClickListener, CommonCameraView.PreviewFrameListener {
    private     PlateAPI                 plateAPI;                 //车牌识别库API
    private CommonCameraView    mCameraView;              //相机视图
    private     boolean                  isOpenFlash = false;      //是否打开闪光灯
    /**
     * Gate between frames and the recognizer: true lets the next frame be sent. It is written on
     * both the frame thread and the executor thread, hence volatile.
     */
    private volatile boolean             isRecogPlate = true;      //是否识别车牌
    private     int                      preWidth, preHeight;      //预览的实际分辨率
    private final int                buffl = 256;              //字符缓冲区大小
    private final char[]             recogval = new char[buffl]; //存放车牌号
    private final int[]              pLineWarp = new int[720*200];
    /**
     * One thread with an unbounded queue, so recognitions run one at a time in the order they were
     * submitted.
     */
    private final ThreadPoolExecutor plateRecogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()); //启动识别车牌的线程

    @Override
    protected void initView() {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        File saveDIR = new File(PlateInfoConfig.saveImagePath);
        if(!saveDIR.exists() || !saveDIR.isDirectory()) saveDIR.mkdirs();

        // 显示识别区域标识控件，处理多余控件并初始化控件
        b.apsPsrvView.setScreenHeight(screenHeight);
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333);
        b.apsFrameLayout.addView(mCameraView);

        b.back.setOnClickListener(this);

        // Without a flash feature the button is hidden and never wired to onClick.
        if(!isSupportCameraLedFlash()) {
            b.flashCamera.setVisibility(View.GONE);
        }else{
            b.flashCamera.setVisibility(View.VISIBLE);
            b.flashCamera.setOnClickListener(this);
        }

        mCameraView.setOnPreviewFrameListener(this);
        // Region setup waits for the real preview size; a null resolution is logged as missing
        // camera permission.
        mCameraView.setOnCameraSizeListener(resolution->{
            if(null != resolution){
                preWidth = resolution[0];
                preHeight = resolution[1];
                setRecogRegion();//设置识别区域
            } else LogUtils.e("PlateAPI", "请开启相机权限");
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the kernel is ready again after the activity returns to the
        // foreground.
        plateAPI = PlateAPI.getPlateInstance();
        int InitCode = plateAPI.initPlateKernal(this, "9669C65B7AE1DF5BB151.lic", 3);
        if (InitCode != 0) {
            LogUtils.e("PlateAPI", "授权激活失败，ErrorCode:" + InitCode + "\r\n错误信息：" + PlateInfoConfig.getErrorInfo(InitCode));
        } else {
            LogUtils.e("PlateAPI", "EndTime:" + plateAPI.GetEndTime());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.back){
            finish();

        } else if(id == R.id.flash_camera) { // 控制闪光灯
            if(!isSupportCameraLedFlash()){
                return;
            }

            // Flipped first and flipped back if alterFlash fails, so isOpenFlash keeps matching
            // the icon; 3 turns the light on and 2 turns it off.
            isOpenFlash = !isOpenFlash;
            if(mCameraView.alterFlash(isOpenFlash ? 3 : 2)) {
                if (!isOpenFlash) {
                    b.flashCamera.setImageResource(R.mipmap.icon_flash_normal);
                } else {
                    b.flashCamera.setImageResource(R.mipmap.icon_flash_pressed);
                }
            }else{
                isOpenFlash = !isOpenFlash;
                MyToastUtil.show("当前设备不支持闪光灯");
            }
        }
    }

    /**
     * 判断当前设备是否支持闪光灯
     */
    public boolean isSupportCameraLedFlash() {
        PackageManager pm = getPackageManager();
        if (pm != null) {
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void setPreviewFrame(final byte[] data) {
        if(isRecogPlate){
            // Closed before submitting; only a failed recognition reopens it.
            isRecogPlate = false;
            plateRecogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this){
                        recogPlateNumber(data);
                    }
                }
            });
        }
    }

    /**
     * 手动识别车牌
     */
    private void recogPlateNumber(byte[] data){
        if(null != plateAPI){

            // 识别车牌
            int recogCode = plateAPI.RecognizePlateNV21(data, 1, preWidth, preHeight, recogval, buffl, pLineWarp);
            LogUtils.e("recogCode", recogCode+"");
            // A return code of 0 means a plate was read. The gate stays closed, as the activity
            // finishes right after.
            if(0 == recogCode) {
                isRecogPlate = false;

                // 识别到车牌并震动通知
                Vibrator vibrator = (Vibrator) PlateScanActivity.this.getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(50);

                //释放接口
                plateAPI.releaseKernal();

                //获取车牌号
                String plate = plateAPI.GetRecogResult(0);
                LogUtils.e("PlateAPI", plate);
                Intent result = new Intent();
                // "cpai" is the key PlateActivity.onActivityResult reads for REQUEST_CODE_PAI.
                result.putExtra("cpai", plate);
                setResult(RESULT_OK, result);
                finish();
            } else {
                // Failure reopens the gate so the next frame is tried.
                isRecogPlate = true;
            }
        }
    }

    /**
     * 设置车牌识别区域
     */
    public void setRecogRegion() {
        // 计算识别区域
        int[] nRecogROI = new int[4];
        // Same region as PlateActivity: for a 1280×720 preview, {332, 0, 806, 720}. plateAPI must
        // already be set by onStart.
        nRecogROI[0] = (int)(preWidth * 0.26);
        nRecogROI[1] = 0;
        nRecogROI[2] = (int)(preWidth * 0.63);
        nRecogROI[3] = preHeight;
        plateAPI.ETSetPlateROI(nRecogROI, preWidth, preHeight);
    }

    @Override
    protected void onDestroy() {
        if (!plateRecogTPE.isShutdown()) {
            // shutdown refuses new frames but lets a recognition already submitted finish.
            plateRecogTPE.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plate_scan;
    }
}
