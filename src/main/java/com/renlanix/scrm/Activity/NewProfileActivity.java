/*
 * Runs the profile screen: the user's name, mobile and avatar, two four-column grids of
 * configurable function tiles, and a weather label fed by device location. A shared ProfileModel
 * makes the network calls and answers through OnMessageResponse, which branches on the request
 * URL. onResume fetches personal data, a version tile fetches version info, and a location fix
 * fetches weather. An AMap client built once in initView is started by startLocation and stopped
 * after a fix or a weather reply. The weather label also leads the user through turning on GPS and
 * granting the location permission, which onActivityResult checks again.
 */
package com.renlanix.scrm.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ZalteZa.model.BusinessResponse;
import com.ZalteZa.view.ErrorDialog;
import com.ZalteZa.view.MyDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.external.androidquery.callback.AjaxStatus;
import com.renlanix.scrm.adapter.HomeListAdapter;
import com.renlanix.scrm.adapter.HomeListTwoAdapter;
import com.renlanix.scrm.Model.ProfileModel;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.protocol.Data.VERSION;
import com.renlanix.scrm.MessageConstant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.Utils.CommonDialog;
import com.renlanix.scrm.utils.DownloadApk;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyLocManager;
import com.renlanix.scrm.Utils.OnMyNegativeListener;
import com.renlanix.scrm.Utils.OnMyPositiveListener;
import com.renlanix.scrm.databinding.ActivityNewProfileBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

import java.util.Locale;

public class NewProfileActivity extends BaseActivity<ActivityNewProfileBinding> implements BusinessResponse, View.OnClickListener {

    private ProfileModel profileModel;
    /**
     * Static, so the values outlive this instance; they are filled from each personal-data reply
     * and passed to SettingActivity as extras.
     */
    public static String avatar = "";//头像
    public static String realname = "";//名称
    HomeListAdapter homeListAdapter;
    HomeListTwoAdapter homeListTwoAdapter;
    /**
     * Kept in a field because the dialog's buttons call back into onClick, where the no and yes
     * cases dismiss it.
     */
    private MyDialog dialog;//定位权限的提示弹框
    private ErrorDialog errorDialog;//配置参数的错误弹框
    /**
     * Set in initView and read by isGpsAble on every GPS check.
     */
    private LocationManager lm;//获取手机位置服务
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_profile;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.index_status_tabbar));
        profileModel = ProfileModel.getInstance(this);
        // The model is a shared instance, so the no-argument removal runs before this activity
        // registers; onDestroy removes this activity again.
        profileModel.removeResponseListener();
        profileModel.addResponseListener(this);
        b.shezhi.setOnClickListener(this);
        b.tvWeather.setOnClickListener(this);
        HomeList();
        HomeListTwo();
        //订阅一下事件总线，用于从其他模块接收消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initLocation has to run before any startLocation call, here or from a click, because
        // startLocation uses locationClient directly.
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        MyLocManager.Companion.initDef(this);
        initLocation();
        // On API levels below 23 the label keeps its layout text and nothing starts here, so a tap
        // on the label is needed. Otherwise the permission is checked first and then GPS, and
        // locating begins only when both pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) {
                b.tvWeather.setText("点击开启定位权限");
            } else {
                if (!isGpsAble(lm)) {
                    b.tvWeather.setText("请打开GPS");
                } else {
                    b.tvWeather.setText("正在定位");
                    startLocation();
                }
            }

        }

    }

    //gps是否可用
    private boolean isGpsAble(LocationManager lm) {
        // Only the GPS provider is asked about, so network-based location being on still counts as
        // unavailable.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? true : false;
    }

    //打开设置页面让用户自己设置
    private void openGPS2() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 1314 makes onActivityResult check GPS again when the user comes back from
        // the settings screen.
        startActivityForResult(intent, 1314);
    }

    protected void HomeList() {
        homeListAdapter = new HomeListAdapter(this);
        // Four spans per row, laid out vertically.
        b.homeList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        b.homeList.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An empty or null link shows the missing-configuration dialog and stops; the dialog's
            // buttons are wired to this activity's onClick.
            if (TextUtils.isEmpty(homeListAdapter.getData().get(position).link)) {
                //配置参数的错误弹框
                errorDialog = new ErrorDialog(this, "错误信息", "配置参数缺失", false);
                errorDialog.setNegativeButton("取消", this);
                errorDialog.setPositiveButton("确定", this);
                errorDialog.show();
                return;
            }
            // The QR-login marker is tested first. Any other link opens the privacy page through
            // MyWebViewActivity when it contains the privacy marker, and otherwise loads as a URL
            // in WebViewActivity.
            if (homeListAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                Intent intent = new Intent(this, QRScanActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else {
                String link = homeListAdapter.getData().get(position).link;
                if (link.contains("privacy_agreement")) {
                    MyWebViewActivity.start(this, "privacy");
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("weburl", link);
                    startActivity(intent);
                }
            }
        });
    }

    protected void HomeListTwo() {
        homeListTwoAdapter = new HomeListTwoAdapter(this);
        b.homeListTwo.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        b.homeListTwo.setAdapter(homeListTwoAdapter);
        homeListTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tile whose text holds the version-update label asks for version info whatever its
            // link is, and the reply lands in the app/version branch of OnMessageResponse. Other
            // tiles follow the first grid's link rules, without the privacy case.
            if (homeListTwoAdapter.getData().get(position).text.contains("版本更新")) {
                profileModel.version();
            } else {
                if (TextUtils.isEmpty(homeListTwoAdapter.getData().get(position).link)) {
                    //配置参数的错误弹框
                    errorDialog = new ErrorDialog(this, "错误信息", "配置参数缺失", false);
                    errorDialog.setNegativeButton("取消", this);
                    errorDialog.setPositiveButton("确定", this);
                    errorDialog.show();
                    return;
                }
                if (homeListTwoAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                    Intent intent = new Intent(this, QRScanActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("weburl", homeListTwoAdapter.getData().get(position).link);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // View updates are posted to the main thread because model replies may arrive on another
        // thread. The three URL checks are separate ifs, so a URL holding more than one of the
        // substrings runs each matching branch.
        runOnUiThread(() -> {
            if (url.contains("app/personal/index")) {
                // The static avatar and realname are refreshed here, so the settings button later
                // passes the latest values; both grids have their data replaced wholesale by the
                // theme lists.
                avatar = profileModel.presonalData.user.avatar_ext;
                realname = profileModel.presonalData.user.realname;
                b.tvName.setText(profileModel.presonalData.user.realname);
                b.tvMobile.setText(profileModel.presonalData.user.mobile);
                ImageUtil.loadImage(b.ivAvarta, profileModel.presonalData.user.avatar_ext);
                homeListAdapter.setNewData(profileModel.presonalData.theme.functions_home);
                homeListTwoAdapter.setNewData(profileModel.presonalData.theme.functions_private);
            }

            if (url.contains("app/amap/weather_info")) {
                b.tvWeather.setText(profileModel.weatherData.weather);
                // Once the weather has arrived, location is stopped again, so no further fixes
                // follow after the label is filled.
                stopLocation();
            }
            if (url.contains("app/version")) {
                int versionCode = AppUtils.getAppVersionCode();
                // Only a strictly newer server build prompts: server code 12 against installed 11
                // shows the dialog, while 11 against 11 does nothing.
                if (profileModel.version.app_android_version_code > versionCode) {
                    showUpdateDialog(this, profileModel.version);
                }
            }
        });
    }

    /**
     * Holds the last update dialog shown; each prompt replaces it.
     */
    CommonDialog updateDialog;

    //弹出版本更新弹框
    public void showUpdateDialog(Context context, VERSION version) {
        String app_android_version_content = version.app_android_version_content;
        String url = version.app_android_download_url;
        // The force flag is turned into a string by concatenation and passed to CommonDialog with
        // the title, release notes and button labels; the positive listener downloads from the
        // server's URL.
        updateDialog = new CommonDialog(context, "发现新版本啦", app_android_version_content,
                "立即更新", "暂不更新",
                version.app_android_version_force + "",
                new OnMyPositiveListener() {
                    @Override
                    public void onClick() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            DownloadApk.getInstance().downLoadApk(NewProfileActivity.this, url);
                        } else {
                            DownloadApk.getInstance().downLoadApk(NewProfileActivity.this, url);
                        }
                    }
                }, new OnMyNegativeListener() {
            @Override
            public void onClick() {
                super.onClick();
            }
        });
        updateDialog.show();
        // Taps outside the dialog no longer dismiss it; this call by itself does not change how
        // the back key behaves.
        updateDialog.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Settings opens with request code 1; on return, only a result code of 881 causes a
            // refresh in onActivityResult.
            case R.id.shezhi:
                Intent intent = new Intent(this, SettingActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("realname", realname);
                startActivityForResult(intent, 1);
                break;
            case R.id.no:
                dialog.dismiss();
                break;
            // GPS is checked before the permission. With GPS off, the system location settings
            // open. With GPS on but no coarse-location permission, a dialog offers the app details
            // page. Otherwise locating starts.
            case R.id.tv_weather:
                if (!isGpsAble(lm)) {
                    openGPS2();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED) {//说明没有权限
                            //提示去打开定位权限
                            dialog = new MyDialog(this, "定位权限为开启", "是否去打开定位权限？", false);
                            dialog.setNegativeButton("取消", this);
                            dialog.setPositiveButton("确定", this);
                            dialog.show();
                        } else {
                            //有权限就开始定位
                            startLocation();
                        }
                    } else {
                        startLocation();
                    }
                }
                break;
            case R.id.yes:
                dialog.dismiss();
                //直接跳到应用信息页面
                Intent intent_request = new Intent();
                intent_request.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent_request.setData(uri);
                startActivityForResult(intent_request, 1315);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the model stops calling back here, the bus drops this subscriber, then
        // the location client is released.
        super.onDestroy();
        profileModel.removeResponseListener(this);
        EventBus.getDefault().unregister(this);
        destroyLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, the first one included, so personal data is fetched again each
        // time the screen returns while the user is logged in.
        if (UserSP.INSTANCE.getIsLogin()) {
            profileModel.presonal();
        }
    }

    //事件总线接收消息
    @Subscribe
    public void onEvent(Object event) {
        // Events delivered to this subscriber must be Message instances for the cast; only
        // CHECK_UPDATE is acted on.
        Message message = (Message) event;
        switch (message.what) {
            case MessageConstant.CHECK_UPDATE:
                UpdateBuilder.create().check();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is checked on its own, and the result-code check at the end applies to
        // every request. On API levels below 23, coming back from the details page does nothing.
        if (requestCode == 1315) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                    b.tvWeather.setText("点击开启定位权限");
                } else {
                    startLocation();
                }
            }
        }
        if (requestCode == 1314) {
            if (!isGpsAble(lm)) {
                b.tvWeather.setText("请打开GPS");
            } else {
                startLocation();
            }
        }
        // 881 refreshes personal data whatever request it answers, such as a return from
        // SettingActivity.
        if (resultCode == 881) {
            profileModel.presonal();
        }
    }

    //定位开始
    //初始化定位服务
    private void initLocation() {
        // Any failure while building the client is rethrown unchecked, so initView fails instead
        // of leaving locationClient null.
        try {
            //初始化client
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位参数
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * These defaults hold only until the first startLocation, because resetOption then changes the
     * same object to disable the cache and enable sensors. Mode, GPS-first, the 1000 ms interval
     * and the 3000 ms timeout stay the same.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(3000);//设置网络请求超时时间
        mOption.setInterval(1000);//设置定位间隔
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置不是单次定位
        mOption.setOnceLocationLatest(true);//获取最近精度最高的一次定位结果

        // A static setter, so the protocol applies to the option class as a whole, not just to
        // this object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议

        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * Builds a new option object only when destroyLocation has cleared the old one, then sets
     * every field startLocation depends on, so each call leaves the same settings. The interval
     * and timeout setters are wrapped, so a throw there is only logged and the rest still applies.
     */
    private void resetOption() {
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
        }
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        /**
         * 设置是否优先返回GPS定位结果
         */
        locationOption.setGpsFirst(true);

        //是否开启定位缓存机制
        locationOption.setLocationCacheEnable(false);
        /**
         * 设置是否单次定位
         */
        locationOption.setOnceLocation(false);
        /**
         * 设置是否等待设备wifi刷新
         */
        locationOption.setOnceLocationLatest(true);
        //设置是否使用传感器
        locationOption.setSensorEnable(true);
        /**
         * 设置发送定位请求的时间间隔
         */
        try {
            locationOption.setInterval(1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        /**
         * 设置网络请求超时时间
         */
        try {
            locationOption.setHttpTimeOut(3000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Options are reset and applied again before every start, so repeated taps on the label
        // restart with the same settings.
        resetOption();
        locationClient.setLocationOption(locationOption);//重新带入参数
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The fields are nulled after release, so a second call does nothing.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 定位监听
     */
    final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Only the first fix is used; the client stops after it, so each startLocation yields
            // one weather request. A failed fix shows the failure and the client goes on.
            if (null != location) {
                if (location.getErrorCode() != 0) {
                    b.tvWeather.setText("定位失败");
                    return;
                }
                // Coordinates go out as latitude,longitude with six decimals under Locale.US. That
                // locale keeps a dot as the decimal mark, so it cannot clash with the comma
                // between the two values. For example, 31.2304 and 121.4737 give
                // 31.230400,121.473700.
                profileModel.weather(String.format(Locale.US, "%.6f", location.getLatitude()) + "," + String.format(Locale.US, "%.6f", location.getLongitude()));
                stopLocation();
            } else {
                b.tvWeather.setText("定位失败");
            }
        }
    };
    //定位结束
}
