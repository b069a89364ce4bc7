/*
 * Runs a live camera plate scanner and, once a plate is read or typed in, asks the server for
 * members tied to that plate and shows them in a paged list. Camera frames arrive in
 * setPreviewFrame, and the isRecogPlate flag lets them through to a one-thread executor, where
 * recogPlateNumber runs the recognizer over the region set by setRecogRegion. A successful read
 * stores the plate in number, releases the kernel and, on the UI thread, calls reqGetUser for page
 * 1. Typed input, pull-to-refresh and load-more call the same request. refGetUserView replaces or
 * extends the list depending on page. The kernel is set up again in onResume and by the reset
 * button, which is what lets scanning start over after a read.
 */
package com.minovel.plate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.minovel.camera.CommonCameraView;
import com.minovel.utils.PlateInfoConfig;
import com.minovel.vin.VinActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renlanix.scrm.Activity.BaseActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.UserListAdapter;
import com.renlanix.scrm.databinding.ActivityPlateBinding;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.VinData;
import com.renlanix.scrm.protocol.Data.VinList;
import com.renlanix.scrm.protocol.Data.VinResponse;
import com.renlanix.scrm.utils.MyToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class PlateActivity extends BaseActivity<ActivityPlateBinding> implements OnRefreshListener, View.OnClickListener, CommonCameraView.PreviewFrameListener {

    /**
     * Set true in initView before toQrcode runs, so that call returns at once; the reset button
     * only re-arms scanning while it is true.
     */
    protected Boolean is_qrcode;
    private PlateAPI                 plateAPI; //车牌识别库API
    private CommonCameraView         mCameraView; //相机视图
    private boolean                  isOpenFlash = false; //是否打开闪光灯
    /**
     * Gate between camera frames and the recognizer: true lets the next frame be sent. It is
     * written in setPreviewFrame and on the executor thread, hence volatile.
     */
    private volatile boolean         isRecogPlate = true; //是否识别车牌
    private int                      preWidth, preHeight; //预览的实际分辨率
    private final int                buffl = 256; //字符缓冲区大小
    private final char[]             recogval = new char[buffl]; //存放车牌号
    /**
     * Work buffer of 720 × 200 = 144000 ints, allocated once and passed to every recognition call.
     */
    private final int[]              pLineWarp = new int[720*200];
    /**
     * One core and one maximum thread with an unbounded queue, so recognitions run one at a time
     * in the order they were submitted.
     */
    private final ThreadPoolExecutor plateRecogTPE = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()); //启动识别车牌的线程
    private UserListAdapter userListAdapter;
    /**
     * Current plate, from a scan, the text field or cleared by reset; refresh and load-more query
     * with it.
     */
    protected String number = "";
    /**
     * Page of the member query. It is reset to 1 on refresh, on a new scan and on a typed plate,
     * and raised by one on each load-more (lowered again when that page fails).
     */
    private int page = 1;
    /**
     * Rows backing the adapter: a page 1 reply with rows replaces it, and later pages are appended
     * to it.
     */
    private List<VinData> newVinData = new ArrayList<>();

    /**
     * 启动当前Activity
     */
    public static void startActivity(@NonNull Context context) {
        // Starts without a transition, as leaving for the VIN scanner does through
        // overridePendingTransition(0, 0).
        context.startActivity(new Intent(context, PlateActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        File saveDIR = new File(PlateInfoConfig.saveImagePath);
        // Creates the image folder up front; recogPlateNumber saves a picture only when this
        // folder exists.
        if (!saveDIR.exists() || !saveDIR.isDirectory()) saveDIR.mkdirs();
        b.apsPsrvView.setScreenHeight(screenHeight);
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, 333);
        b.apsFrameLayout.addView(mCameraView);

        b.bottomCell.setOnClickListener(this);

        mCameraView.setOnPreviewFrameListener(this);
        // The preview size arrives later, and the region can only be computed once preWidth and
        // preHeight are known. A null resolution is logged as missing camera permission.
        mCameraView.setOnCameraSizeListener(resolution -> {
            if (null != resolution) {
                preWidth = resolution[0];
                preHeight = resolution[1];
                setRecogRegion(); //设置识别区域
            } else
                LogUtils.e("PlateAPI", "请开启相机权限");
        });

        // Setting this before toQrcode makes that call a no-op, so the kernel is first set up by
        // onResume.
        is_qrcode = true;
        b.toScanVin.setOnClickListener(view -> {

            VinActivity.startActivity(PlateActivity.this);

            // Finishing keeps this scanner off the back stack under the VIN scanner. Calling
            // overridePendingTransition right after finish drops the exit animation.
            finish();

            overridePendingTransition(0, 0);


        });

        b.inputPar.setOnKeyListener((v, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_ENTER) {

                // Acting only on ACTION_UP makes one Enter press query once, not on both down and
                // up.
                if (event.getAction() == KeyEvent.ACTION_UP) {

                    number = b.inputPar.getText().toString();

                    b.inputPar.setText(number);
                    // showResult() switches the visible panes; the typed plate is queried from page 1,
                    // as a scanned one is.
                    if (!TextUtils.isEmpty(number)) {
                        showResult();
                        page = 1;
                        reqGetUser(number, page);
                    }

                    // The keyboard is hidden through the decor view's window token after every
                    // Enter release, even when the field is empty.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && getWindow() != null) {
                        View decorView = getWindow().getDecorView();
                        if (decorView != null) {
                            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        }
                    }
                }

            }
            // Returning false leaves the key event to the field's own handling.
            return false;
        });

        b.inputPar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findiew();

        //初始化下界面顺序
        toQrcode();
        // HomeList ends with autoRefresh, which calls onRefresh; at startup number is empty, so
        // that only stops the spinner.
        HomeList();



    }

    protected void HomeList() {
        //创建列表适配器
        userListAdapter = new UserListAdapter(this);
        // A staggered grid with one column behaves as a plain vertical list.
        b.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        b.recyclerview.setAdapter(userListAdapter);
        userListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the member detail page for the user_id of the tapped row's userCar.
            String detailUrl = SESSION.getInstance().memberDetail + "?userId=" + userListAdapter.getData().get(position).userCar.user_id;
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("weburl", detailUrl);
            startActivity(intent);

        });

        // Load-more waits 500 ms, then raises page and asks for it; if that page fails,
        // reqGetUserFailed steps page back.
        userListAdapter.setOnLoadMoreListener(() -> new Handler().postDelayed(() -> {
            page++;
            reqGetUser(number, page);
        }, 500), b.recyclerview);




        b.recyclerview.setAdapter(userListAdapter);

        b.swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh layout's own load-more is off; paging runs through the adapter's load-more
        // listener.
        b.swipeRefreshLayout.setEnableLoadMore(false);
        b.swipeRefreshLayout.autoRefresh();
    }

    private void findiew() {
        b.back.setOnClickListener(view -> finish());

        b.flashCamera.setOnClickListener(v -> {
            if (!isSupportCameraLedFlash()) {
                return;
            }

            // The state is flipped first and flipped back if alterFlash fails, so isOpenFlash
            // keeps matching the icon. alterFlash gets 3 to turn the light on and 2 to turn it
            // off.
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

        });


        b.addCar.setOnClickListener(this);
        b.addOrder.setOnClickListener(this);
        b.addMember.setOnClickListener(this);

        // Reset: shows the scan controls again, sets up the kernel (which re-arms isRecogPlate
        // when the license check passes), clears the plate and hides the results.
        b.qrcodeTopReset.setOnClickListener(v -> {

            b.bottomCell.setVisibility(View.VISIBLE);
            if (is_qrcode) {
                initPlateKernal();
                number = "";
                b.inputPar.setText(number);
                b.llresult.setVisibility(View.GONE);
            }

        });


    }

    /**
     * Already in scan mode means nothing to do; otherwise it sets up the kernel and shows the scan
     * controls.
     */
    private void toQrcode() {
        if (is_qrcode) {
            return;
        }

        initPlateKernal();
        b.flashCamera.setVisibility(View.VISIBLE);
        b.flashCamera.setEnabled(true);
        b.llresult.setVisibility(View.GONE);
        b.bottomCell.setVisibility(View.VISIBLE);
        is_qrcode = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting up on every resume lets scanning continue after returning from the web pages,
        // since a successful read released the kernel and left the gate closed.
        initPlateKernal();

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.back) {
            finish();

        } else if (id == R.id.add_car) {
            String car_num = b.inputPar.getText().toString();
            // Each of the three actions needs more than six characters: a seven-character plate
            // opens the page, a six-character one only shows the toast.
            if (car_num.length() > 6) {
                String url = SESSION.getInstance().editMemberInspect + "?carNum=" + car_num;
                Intent intent = new Intent(PlateActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
            } else {

                MyToastUtil.showL("请输入正确的车牌号");
            }


        } else if (id == R.id.add_order) {
            String car_num = b.inputPar.getText().toString();
            if (car_num.length() > 6) {
                String url = SESSION.getInstance().memberBill + "?carNum=" + car_num;
                Intent intent = new Intent(PlateActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
            } else {

                MyToastUtil.showL("请输入正确的车牌号");
            }


        } else if (id == R.id.add_member) {
            String car_num = b.inputPar.getText().toString();
            if (car_num.length() > 6) {
                String url = SESSION.getInstance().addMember + "?carNum=" + car_num;
                Intent intent = new Intent(PlateActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
            } else {

                MyToastUtil.showL("请输入正确的车牌号");
            }

        }


    }

    /**
     * 初始化车牌识别Kernal，并做合法性检测
     */
    public void initPlateKernal() {
        plateAPI = PlateAPI.getPlateInstance();
        // A nonzero return means setup failed; 0 means the kernel is ready.
        int InitCode = plateAPI.initPlateKernal(this, "9669C65B7AE1DF5BB151.lic", 3);
        if (InitCode != 0) {
            // Closing the gate on failure stops setPreviewFrame from sending any frame to an
            // unusable kernel.
            isRecogPlate = false;
            LogUtils.e("PlateAPI", "授权激活失败，ErrorCode:" + InitCode + "\r\n错误信息：" + PlateInfoConfig.getErrorInfo(InitCode));
        } else {
            isRecogPlate = true;
            LogUtils.e("PlateAPI", "EndTime:" + plateAPI.GetEndTime());
        }
    }

    /**
     * 判断当前设备是否支持闪光灯
     */
    public boolean isSupportCameraLedFlash() {
        // Looks for FEATURE_CAMERA_FLASH among the system features; a null package manager or
        // feature list counts as no flash.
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
        if (isRecogPlate) {
            // Closed before submitting, so later frames are dropped until recogPlateNumber decides
            // whether to reopen it.
            isRecogPlate = false;
            plateRecogTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        recogPlateNumber(data);
                    }
                }
            });
        }
    }

    /**
     * 手动识别车牌
     */
    private void recogPlateNumber(byte[] data) {
        if (null != plateAPI) {

            // 识别车牌
            int recogCode = plateAPI.RecognizePlateNV21(data, 1, preWidth, preHeight, recogval, buffl, pLineWarp);
            // A return code of 0 means a plate was read. The gate stays closed after that, so no
            // more frames are read until initPlateKernal runs again.
            if (0 == recogCode) {
                isRecogPlate = false;

                // 识别到车牌并震动通知
                Vibrator vibrator = (Vibrator) PlateActivity.this.getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(50);

                //释放接口
                plateAPI.releaseKernal();

                //获取车牌号
                String plate = plateAPI.GetRecogResult(0);

                LogUtils.eTag("PlateAPI", plate);
                // Written on the executor thread; the runnables posted below read it on the UI
                // thread.
                number = plate;

                // Views and the request belong on the UI thread. Page 1 makes refGetUserView
                // replace the list instead of appending to it.
                runOnUiThread(() -> {
                    b.inputPar.setText(number);
                    page = 1;
                    reqGetUser(number, page);
                });

                // Saves a picture only when the folder exists and PlateInfoConfig.isSaveImage is
                // on. The file is named Plate_ plus the current time in milliseconds, with .jpg.
                runOnUiThread(() -> {
                    //显示车牌字符串
                    b.inputPar.setText(number);

                    //保存图片
                    File saveDIR = new File(PlateInfoConfig.saveImagePath);
                    if (saveDIR.exists() && saveDIR.isDirectory()) {
                        long tick = System.currentTimeMillis();

                        if (PlateInfoConfig.isSaveImage) {
                            String imgName = PlateInfoConfig.saveImagePath + "Plate_" + tick + ".jpg";
                            plateAPI.SavePlateImg(imgName, 0);
                        }
                    }


                });

                //显示结果区域
                showResult();
            } else {
                // A failed frame reopens the gate, so the next preview frame is tried.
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
        // Region from the preview size: 26% of the width, 0, 63% of the width, then the full
        // height. A 1280×720 preview gives {332, 0, 806, 720}. plateAPI must already be set by
        // initPlateKernal.
        nRecogROI[0] = (int) (preWidth * 0.26);
        nRecogROI[1] = 0;
        nRecogROI[2] = (int) (preWidth * 0.63);
        nRecogROI[3] = preHeight;
        plateAPI.ETSetPlateROI(nRecogROI, preWidth, preHeight);
    }

    @Override
    protected void onDestroy() {
        if (!plateRecogTPE.isShutdown()) {
            if (!plateRecogTPE.isShutdown()) {
                // shutdown refuses new recognitions but lets work already submitted run to its
                // end.
                plateRecogTPE.shutdown();
            }
        } else {
            return;
        }
        if (plateAPI != null) plateAPI.releaseKernal();
        super.onDestroy();
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Releases the kernel before finishing when Back is pressed.
            plateAPI.releaseKernal();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plate request reads the "cpai" extra, the key PlateScanActivity puts its plate under.
        // The VIN request reads "vin".
        if (requestCode == Constant.REQUEST_CODE_PAI && data != null) {

            data.getStringExtra("cpai");

        } else if (requestCode == Constant.REQUEST_CODE_VIN && data != null) {
            data.getStringExtra("vin");

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // A refresh always starts again from the first page.
        page = 1;

        // Uses the same seven-character minimum as the buttons; a shorter one only ends the spinner.
        if (number != null && number.length() > 6)
            reqGetUser(number, page);
        else refreshLayout.finishRefresh();


    }

    /**
     * Posts {"integral_plate_num": plate, "page": n}. Inside the callback, page is this parameter,
     * the page that was asked for, not the field; reqGetUserFailed compares the two.
     */
    private void reqGetUser(String user_integral_plate_num, int page) {

        JsonObject json = new JsonObject();
        json.addProperty("integral_plate_num", user_integral_plate_num);
        json.addProperty("page", page);
        NetUtils.defCall(this, "app/user/exists_scan_integral_plate_num", json, (code, baseJson) -> {

            // Non-200 replies and parse failures end here, with the spinner stopped and the page
            // asked for free to be asked again.
            b.swipeRefreshLayout.finishRefresh();
            if (code != 200) {
                // Passes the requested page, so only a failed load-more page moves the counter
                // back.
                reqGetUserFailed(page);
                return;
            }
            VinResponse response;
            try {
                response = new VinResponse();
                // The parsed reply goes to refGetUserView on the UI thread.
                response.fromJson(baseJson);
                runOnUiThread(() -> {

                    b.swipeRefreshLayout.finishRefresh();
                    refGetUserView(response.data);

                });

            } catch (JSONException e) {

                reqGetUserFailed(page);
            }

        });


    }

    /**
     * A page that did not come: the counter goes back to the last page shown and load-more may
     * ask again.
     */
    private void reqGetUserFailed(int failedPage) {
        // Example: load-more raised page from 2 to 3 and page 3 failed, so page goes back to 2. A
        // failed page 1, or a page the field has since moved away from (say a refresh reset it to
        // 1), leaves page as it is.
        if (failedPage > 1 && page == failedPage) page = failedPage - 1;
        userListAdapter.loadMoreComplete();
    }

    private void refGetUserView(VinList data) {

        showResult();

        httpRquest.dissProgress();
        // Exactly one member: that member's detail page opens at once and this screen finishes.
        if (data.userList.size() == 1) {
            String detailUrl = SESSION.getInstance().memberDetail + "?userId=" + data.userList.get(0).userCar.user_id;
            Intent intent = new Intent(PlateActivity.this, WebViewActivity.class);
            intent.putExtra("weburl", detailUrl);
            finish();

            startActivity(intent);
        }

        // The first page replaces the rows or, when empty, hides the list and shows the no-member
        // views.
        if (page == 1) {
            if (data.userList.size() > 0) {
                newVinData = data.userList;
                b.noUser.setVisibility(View.GONE);
                b.swipeRefreshLayout.setVisibility(View.VISIBLE);
                b.userNo.setVisibility(View.GONE);
            } else {
                b.noUser.setVisibility(View.VISIBLE);
                b.swipeRefreshLayout.setVisibility(View.GONE);
                b.userNo.setVisibility(View.VISIBLE);
            }

        } else {
            newVinData.addAll(data.userList);

        }

        userListAdapter.setNewData(newVinData);

        // A page with fewer than three rows ends load-more: 2 rows call loadMoreEnd, 3 or more
        // leave load-more open.
        if (data.userList.size() < 3) {
            userListAdapter.loadMoreEnd();
        } else {
            userListAdapter.loadMoreComplete();
        }

    }


    // 隐藏底部操作区并显示结果区域
    public void showResult() {
        // Posted to the UI thread because recogPlateNumber calls this from the executor thread.
        runOnUiThread(() -> {
                    b.bottomCell.setVisibility(View.GONE);
                    b.llresult.setVisibility(View.VISIBLE);
                }
        );
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plate;
    }

}
