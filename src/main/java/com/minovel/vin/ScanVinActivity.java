/*
 * Reads a vehicle VIN either from live camera preview frames or from a gallery image cropped to a
 * narrow strip, using the VINAPI recognition engine, and hands the VIN back to the calling
 * activity through setResult before finishing. The volatile isRecogVin flag is the gate: each
 * preview frame is taken only while it is true, and it is cleared before the frame is queued on a
 * one-thread executor, so at most one frame is recognised at a time. Any failure sets it back to
 * true so scanning resumes. isImgRecog marks an import in progress and keeps initVinKernal from
 * reopening the camera path while the picker or cropper is showing. The engine must be initialised
 * in onStart before frames arrive.
 */
package com.minovel.vin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.minovel.camera.CommonCameraView;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.DetectStateUtil;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.renlanix.scrm.Activity.BaseActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.R;
import com.renlanix.scrm.databinding.ActivityScanVinBinding;
import com.renlanix.scrm.m_const.AppConst;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.utils.MyToastUtil;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScanVinActivity extends BaseActivity<ActivityScanVinBinding> implements CommonCameraView.PreviewFrameListener, View.OnClickListener {

    /**
     * Tracks the flash state the user asked for; onClick flips it back if the camera refuses the
     * change, so the icon and this flag stay in step.
     */
    private boolean isOpenFlash = false;
    private int screenHeight, screenWidth;
    private int orientation;
    /**
     * Both stay 0 until the camera size callback fires, and the ROI and frame recognition use them
     * from then on.
     */
    public int preWidth = 0,preHeight = 0;       //Android端识别预览的宽度和高度
    protected Bitmap resultBitmap;

    protected volatile boolean isRecogVin = true;     //是否进行识别
    protected boolean isImgRecog = false;    //是否是导入图片识别
    protected String vin = "";
    protected String resultPic = "";
    private CommonCameraView mCameraView;
    private File mFileZoomDir;
    private String mImagePath;
    /**
     * Request code for the gallery picker; its result is sent on to the cropper.
     */
    private final int REQUEST_PHOTO = 2002;

    /**
     * Adds the camera view sized to the full screen and makes sure the image save directory
     * exists. Frame delivery is only switched on once the camera reports a preview size, so
     * processFrame never runs with a zero width or height.
     */
    @Override
    protected void initView() {
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
        mCameraView = new CommonCameraView(this, screenWidth,screenHeight, 333);
        b.aevsVinFrameLayout.addView(mCameraView);


        initVerticalView();

        File dir = new File(ConstantConfig.saveImgPath);
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }

        b.back.setOnClickListener(this);
        b.flashCamera.setOnClickListener(this);
        b.uploadImg.setOnClickListener(this);

        // A null size means the camera could not be opened, so the user is asked to grant camera
        // permission and no frame listener is attached.
        mCameraView.setOnCameraSizeListener(previewSize -> {
            if (previewSize != null) {
                preWidth = previewSize[0];
                preHeight = previewSize[1];
                setIsVerticalRecog(true);
                mCameraView.setOnPreviewFrameListener(this);
            } else {
                MyToastUtil.show("请开启相机权限");
            }
        });

        //初始化曝光补偿检测工具类
        detectStateUtil = new DetectStateUtil();

    }

    private VINAPI vinApi;
    /**
     * Runs each time the activity becomes visible, including on return from the gallery or
     * cropper, so the engine is ready again after a release.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initVinKernal();

    }

    /**
     * shutdown lets an already queued frame task finish but rejects new ones.
     */
    @Override
    protected void onDestroy() {
        if (!recogTPE.isShutdown()) recogTPE.shutdown();
        super.onDestroy();
    }

    /**
     * Gets the shared engine instance and activates it, where 0 means success and any other code
     * is logged with its message. It ends by re-enabling frame recognition, unless an image import
     * is under way.
     */
    protected void initVinKernal() {
        //用于VIN实例化对象
        vinApi = VINAPI.getVinInstance();
        int ret = vinApi.initVinKernal(this);
        if (ret == 0) {
            LogUtils.e("VINAPI", "授权截止日期 ------------- " + vinApi.VinGetEndTime());
            vinApi.VinSetRecogParam(0);
        } else {
            LogUtils.e("VINAPI", "OCR核心激活失败，ErrorCode:" + ret + "\r\n" + "错误信息：" + ConstantConfig.getErrorInfo(ret));
        }

        if (!isImgRecog) isRecogVin = true; //不是通过图片导入的
    }



    /**
     * back, flash and upload come from the camera bar, while reset, confirm, add-car and add-order
     * come from the result panel wired in initVerticalView.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.flash_camera) {
            if (!isSupportCameraLedFlash()) {
                return;
            }
            // The new state is set first so it can pick the argument for alterFlash, and is set
            // back when alterFlash returns false.
            isOpenFlash = !isOpenFlash;
            if (mCameraView.alterFlash(isOpenFlash ? 3 : 2)) {
                if (!isOpenFlash) {
                    b.flashCamera.setImageResource(R.mipmap.icon_flash_normal);
                } else {
                    b.flashCamera.setImageResource(R.mipmap.icon_flash_pressed);
                }
            } else {
                isOpenFlash = !isOpenFlash;
                MyToastUtil.show("当前设备不支持闪光灯");
            }
        } else if (id == R.id.upload_img) {
            showDialog();
        } else if (id == R.id.qrcode_top_reset) {
            // Clears the last result and panel, then initVinKernal activates the engine again and
            // sets isRecogVin, so scanning starts over.
            vin = "";
            resultPic = "";
            resultBitmap = null;
            b.vin.setText(vin);
            b.webview.loadUrl("about:blank");
            b.llresult.setVisibility(View.GONE);
            b.bottomCell.setVisibility(View.VISIBLE);
            initVinKernal();
        } else if (id == R.id.qrcode_top_confirm) {
            // The three result buttons differ only in which session base URL they use; each
            // appends the current VIN text as a vin query parameter and opens it in
            // WebViewActivity.
            String vinNo = b.vin.getText().toString();
            String weburl = SESSION.getInstance().moreAdaptation + "?vin=" + vinNo;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("weburl", weburl);
            startActivity(intent);
        } else if (id == R.id.add_car) {
            String vinNo = b.vin.getText().toString();
            String weburl = SESSION.getInstance().editMemberInspect + "?vin=" + vinNo;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("weburl", weburl);
            startActivity(intent);
        } else if (id == R.id.add_order) {
            String vinNo = b.vin.getText().toString();
            String weburl = SESSION.getInstance().memberBill + "?vin=" + vinNo;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("weburl", weburl);
            startActivity(intent);
        }
    }


    protected void showBottomCell() {
        b.bottomCell.setVisibility(View.VISIBLE);
    }

    protected void goneBottomCell() {
        b.bottomCell.setVisibility(View.GONE);
    }

    /**
     * 导入图片Dialog
     */
    protected void showDialog() {
        // Both flags change before the picker opens, so that preview frames are ignored and the
        // onStart that runs on return does not re-enable scanning.
        isImgRecog = true;
        isRecogVin = false;
        resultBitmap = null;
        Intent intentFromPhotos = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromPhotos, REQUEST_PHOTO);
    }

    private static final int REQUEST_MAIN = 2001; // 请求码
    private static final int REQUEST_ZOOM = 2003; // 请求码-裁剪
    /**
     * Picking a photo starts the cropper, and the crop result is then decoded and recognised. Each
     * failure branch, and any non-OK result such as a cancel, restores isImgRecog = false and
     * isRecogVin = true so the live preview scanning resumes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_MAIN) {
                File file = new File("");
                if (file.exists()) {
                    mImagePath = "";
                    //裁剪
                    mImagePath = startPhotoZoom(Uri.fromFile(new File(mImagePath)));
                }
            } else if (requestCode == REQUEST_PHOTO) {
                //从相册中选择图片
                mImagePath = startPhotoZoom(data.getData());
            } else if (requestCode == REQUEST_ZOOM) {
                //裁剪
                File file = new File(mImagePath);
                // An IOException from decoding is handled like a missing file: the user is told,
                // and camera scanning is restored.
                if (file.exists()) {
                    try {
                        recogPic(revitionImageSizeToBitmap(mImagePath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyToastUtil.showL(getString(R.string.photo_not_exsit));
                        isImgRecog = false;
                        isRecogVin = true;
                    }
                } else {
                    MyToastUtil.showL(getString(R.string.photo_not_exsit));
                    isImgRecog = false;
                    isRecogVin = true;
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Only the output's existence is checked here; the bitmap is decoded from
                // mImagePath, the same temp.jpg path startPhotoZoom gave the cropper.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    File file = UriUtils.uri2File(resultUri);
                    if (file.exists()) {
                        try {
                            recogPic(revitionImageSizeToBitmap(mImagePath));
                        } catch (IOException e) {
                            e.printStackTrace();
                            MyToastUtil.showL(getString(R.string.photo_not_exsit));
                            isImgRecog = false;
                            isRecogVin = true;
                        }
                    } else {
                        MyToastUtil.showL(getString(R.string.photo_not_exsit));
                        isImgRecog = false;
                        isRecogVin = true;
                    }
                }
            }
        } else {
            // Covers a cancel from either the picker or the cropper.
            isImgRecog = false;   //未成功返回
            isRecogVin = true;
        }
    }


    /**
     * 图片识别
     */
    private void recogPic(final Bitmap bmp) {
        // Recognition runs on a new plain thread, not on recogTPE, because preview frames are
        // already blocked by isRecogVin = false.
        WaitDialog.show("识别中...");
        new Thread(() -> {
           // The engine is released and activated again before recognising the still image;
           // isImgRecog is still true, so initVinKernal leaves isRecogVin false.
           vinApi.releaseKernal();
           initVinKernal();

           int nRet = vinApi.VinRecognizeBitmapImage(bmp);
           WaitDialog.dismiss();
           if (nRet == 0) {
               String result = vinApi.VinGetResult();
               LogUtils.e("VINAPI", "车架号：" + result);
               if (TextUtils.isEmpty(result)) {
                   runOnUiThread(() -> {
                       isImgRecog = false;
                       isRecogVin = true;
                       ToastUtils.showLong("识别失败");
                   });
               }else {
                   vin = result;
                   // 32000 ints hold exactly a 400 × 80 ARGB image of the recognised region, the
                   // size used by createBitmap below.
                   int[] pLineVin = new int[32000];
                   vinApi.VinGetRecogImgData(pLineVin);
                   resultBitmap = Bitmap.createBitmap(pLineVin, 400, 80, Bitmap.Config.ARGB_8888);
                   //识别完成  拿去识别结果
                   loadData();
               }
           } else {
                // A non-zero return code is shown to the user, and both flags are reset on the UI
                // thread so preview scanning resumes.
                runOnUiThread(() -> {
                   isImgRecog = false;
                   isRecogVin = true;
                   ToastUtils.showLong("识别失败，错误代码为:" + nRet);
               });
           }
        }).start();
    }

    /**
     * Starts the cropper with a fixed 16:3 aspect ratio and output capped at 320 × 60, a strip
     * shape that fits one line of VIN text. The output path is returned at once, before cropping
     * ends, so the caller can store it for the crop result.
     */
    private String startPhotoZoom(Uri uri) {
        if (mFileZoomDir == null) {
            mFileZoomDir = new File(AppConst.FILEPATH + "img/");
            if (!mFileZoomDir.exists()) {
                mFileZoomDir.mkdirs();
            }
        }
        // The name is fixed, so each crop overwrites the previous temp.jpg.
        String picPath = mFileZoomDir + "/temp" + ".jpg";

        File file = new File(picPath);

        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(uri, Uri.fromFile(file))
                .withAspectRatio(16, 3)
                .withOptions(options)
                //输出图片的最大大小
                .withMaxResultSize(320, 60)
                .start(this);

        return picPath;
    }

    /**
     * 是否支持闪光灯
     */
    public boolean isSupportCameraLedFlash() {
        // Looks for the system flash feature among all the features the device reports; a null
        // manager or list counts as no flash.
        PackageManager pm = getPackageManager();
        if (pm != null) {
            FeatureInfo[] features = pm.getSystemAvailableFeatures();
            if (features != null) {
                for (FeatureInfo f : features) {
                    if (f != null && PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) //判断设备是否支持闪光灯
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_vin;
    }


    private DetectStateUtil detectStateUtil;    //环境检测工具类
    /**
     * One worker thread and an unbounded queue, so frame recognition runs in order, off the UI
     * thread, one frame at a time.
     */
    private final ThreadPoolExecutor recogTPE = new ThreadPoolExecutor(1, 1, 1,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Clearing the flag before execute drops every following frame until processFrame or an import
     * path sets it back to true.
     */
    @Override
    public void setPreviewFrame(final byte[] frame) {
        if (isRecogVin) {
            isRecogVin = false;
            //线程池大小为1，任务数少于1，执行任务  可避免阻塞
            recogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        processFrame(frame);
                    }
                }
            });
        }
    }

    /**
     * recogval and pLineWarp are reused for every frame; they are only touched from the single
     * executor thread.
     */
    private final int buffl = 30;              //接收识别结果的字符串空间字节数
    private final char[] recogval = new char[buffl];    //存放识别结果的字符串空间
    private final int[] pLineWarp = new int[32000];     //接收预处理清晰结果的整数数组空间
    /**
     * Each frame first adjusts exposure, then goes through recognition with the current ROI
     * orientation. On success the engine is released, which stops scanning until it is activated
     * again, and the VIN is returned. An empty result or a non-zero code re-enables isRecogVin so
     * the next frame is tried.
     */
    private void processFrame(byte[] data) {
        //环境检测
        int exposureStep = detectStateUtil.detectExposureLight(data, preWidth, preHeight);
        // Only steps -1, 0 and 1 are passed to the camera; any other value from the detector
        // leaves exposure unchanged.
        if (exposureStep == 1 || exposureStep == 0 || exposureStep == -1) {
            mCameraView.setExposureCompensationLevel(exposureStep);
        }
        int nRet = vinApi.VinRecognizeNV21Android(data, preWidth, preHeight, recogval, buffl, pLineWarp,orientation);
        LogUtils.e("VINAPI", "recogCode：" + nRet);
        if (nRet == 0) { //识别成功
            LogUtils.e("VINAPI", "recogCode：" + nRet);
            // isRecogVin is not set back on this path, so no further frame is taken after a hit.
            isRecogVin = false;
            vinApi.releaseKernal();
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100); //振动
            String result = vinApi.VinGetResult();
            LogUtils.e("VINAPI", "车架号：" + result);
            if (!TextUtils.isEmpty(result)) {
                vin = result;
                int[] pLineVin = new int[32000];
                vinApi.VinGetRecogImgData(pLineVin);
                resultBitmap = Bitmap.createBitmap(pLineVin, 400, 80, Bitmap.Config.ARGB_8888);
                loadData();
            }else {
                isRecogVin = true;
            }
        } else {
            isRecogVin = true;
        }
    }



    /**
     * Returns the VIN as the "vin" extra with RESULT_OK and closes the activity; both the camera
     * path and the image path end here on success.
     */
    public void loadData() {
        isImgRecog = false;   //识别成功
        isRecogVin = false;
        Intent intent = new Intent();
        intent.putExtra("vin", vin);
        //设置返回码和返回携带的数据
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置横竖屏识别ROI区域
     *
     * @param isVertical true：竖屏
     */
    public void setIsVerticalRecog(boolean isVertical) {
        int[] vinRoi = new int[4];

        // Portrait ROI is a full-height vertical band. For a 1920 × 1080 preview, left =
        // (int)(1920 × 0.37) = 710 and right = (int)(1920 × 0.51) = 979, giving {0, 710, 1080,
        // 979} in top, left, bottom, right order.
        if (isVertical) {
            orientation = 1;
            int left = (int) (preWidth * 0.37);
            int top = 0;
            int right = (int) (preWidth * 0.51);
            int bottom = preHeight;

            vinRoi[0] = top;
            vinRoi[1] = left;
            vinRoi[2] = bottom;
            vinRoi[3] = right;
        } else {
            // For the same 1920 × 1080 preview, top = 230, left = (int)(1080 × 0.4) = 432 and
            // bottom = 1574. The last slot holds right − left = 648 rather than the right edge.
            orientation = 0;
            int top = (int) (preWidth * 0.12);
            int left = (int) (preHeight * 0.4);
            int bottom = (int) (preWidth * 0.82);
            int right = preHeight;

            vinRoi[0] = top;
            vinRoi[1] = left;
            vinRoi[2] = bottom;
            vinRoi[3] = right - left;
        }

        vinApi.VinSetROI(vinRoi, preWidth, preHeight);
    }

    /**
     * Sets up the result panel: WebView crash monitoring, a chrome client, and click handling for
     * its four buttons.
     */
    private void initVerticalView() {
        CrashReport.setJavascriptMonitor(b.webview, true);
        b.webview.setWebChromeClient(new WebChromeClient());
        b.qrcodeTopReset.setOnClickListener(this);
        b.qrcodeTopConfirm.setOnClickListener(this);
        b.addCar.setOnClickListener(this);
        b.addOrder.setOnClickListener(this);
    }

    /**
     * Reads only the image bounds first, then decodes once with the smallest power-of-two sample
     * size that fits 1080 × 1920.
     */
    private Bitmap revitionImageSizeToBitmap(String path) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(path));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        Bitmap bitmap = null;
        while (true) {
            // For a 4000 × 3000 image, i = 0 gives 4000 and i = 1 gives 2000, both over 1080. At i
            // = 2 it is 1000 × 750, so inSampleSize becomes 4.
            if ((options.outWidth >> i <= 1080)
                    && (options.outHeight >> i <= 1920)) {
                in = new BufferedInputStream(new FileInputStream(path));
                options.inSampleSize = (int) Math.pow(2.0, i);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                break;
            }
            i += 1;
        }
        return bitmap;
    }

}
