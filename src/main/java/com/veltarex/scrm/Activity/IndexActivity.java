/*
 * Home screen shown after login: a user who is not logged in is sent to the sign-in screen,
 * otherwise a scrolling header is built with shortcut tiles, a banner carousel, a tip marquee and
 * a pager of statistics fragments. Data is fetched through HomeModel, MessageModel and UserModel
 * requests. Their replies come back through OnMessageResponse, which tells them apart by a
 * fragment of the request URL and then refreshes the pager, banners, store arrow and unread badge.
 * Pull-to-refresh, MyRefreshListener callbacks, store switching in the pop-up list and onResume
 * all send those requests again. Push messages arrive by local broadcast and, like a URL saved in
 * preferences under message_url, are routed by openWebView to the in-app web view or to a scan or
 * login action.
 */
package com.veltarex.scrm.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.PermissionChecker;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ZalteZa.ZalteZaApp;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.ZalteZa.model.BaseFragmentActivity;
import com.ZalteZa.model.BusinessResponse;
import com.ZalteZa.view.RoundedWebImageView;
import com.ZalteZa.view.ToastView;
import com.external.activeandroid.util.Log;
import com.external.androidquery.callback.AjaxStatus;
import com.external.eventbus.EventBus;
import com.external.maxwin.view.IXListViewListener;
import com.external.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.socialize.UMShareAPI;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.adapter.MainListAdapter;
import com.veltarex.scrm.Fragment.StatisticsFragment;
import com.veltarex.scrm.GlideApp;
import com.veltarex.scrm.Model.HomeModel;
import com.veltarex.scrm.Model.MessageModel;
import com.veltarex.scrm.Model.UserModel;
import com.veltarex.scrm.Protocol.bean.AiResponse;
import com.veltarex.scrm.Protocol.bean.BANNER;
import com.veltarex.scrm.Protocol.bean.HOME_MENU;
import com.veltarex.scrm.Protocol.bean.MANAGE_STORE;
import com.veltarex.scrm.Protocol.bean.STATISTICS;
import com.veltarex.scrm.R;
import com.veltarex.scrm.Utils.GlideCircleTransform;
import com.renlanix.scrm.utils.MyRefreshListener;
import com.renlanix.scrm.utils.PermissionUtil;
import com.renlanix.scrm.widget.DWPOPView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * The activity is its own click listener for every tile, the response listener of all three
 * models, and the image loader for the banner through loadBanner.
 */
public class IndexActivity extends BaseFragmentActivity implements View.OnClickListener, BusinessResponse, IXListViewListener, XBanner.XBannerAdapter, MyRefreshListener.Listener {
    /**
     * Pager adapter holding one StatisticsFragment per entry of homeModel.home_data.statistics;
     * rebuilt by updateData on each home-data reply.
     */
    private StatisticsAdapter statisticsAdapter;
    private ViewPager pager;
    private TabLayout tab_layout_id;
    private View headView;
    private ImageView toqrcode, arrow;//扫码，//箭头
    private TextView marqueeMore, home_title, unread_message_num;//告警消息， home title
    private FrameLayout tomessage;
    private LinearLayout ll_marquee, app_cart, add_member, add_list, day_message, car_check, use_card, tv_kucun;//ai助手
    private MainListAdapter adapter;
    private RoundedWebImageView mAvatar;
    private ListView index_listview, list;
    private LinearLayout home_title_ll, saoyisao, kaidan, banka, chejian, huiyuanguanli, kucun, kaidanguanli, chejianbj, chezhuchaxun, weixiubaodian, huiyuanka, goumaijingpin, shangchengdingdan, jinritixing, jingyingbaobiao, yingshoutongji, shouzhitongji,
            yuangongyeji, wodeyeji;//首页icon;

    private XBanner mXBanner;
    /**
     * Store chooser overlay that holds the store list. showanimation is called both to open it and
     * to close it in this class.
     */
    private DWPOPView popview;
    private ViewGroup addview;
    private HomeModel homeModel;
    private IconGridAdapter iconGridAdapter;
    /**
     * Refilled from home_data.home_menus on every home-data reply; iconGridAdapter is refreshed
     * afterwards when it exists.
     */
    private ArrayList<HOME_MENU> arrMenu = new ArrayList<HOME_MENU>();
    private MarqueeView<AiResponse.AiItem> marqueeView;
    /**
     * Action that registerMessageReceiver listens for. A sender must use exactly this string or
     * the receiver ignores the broadcast.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    /**
     * Intent extra keys read by MessageReceiver; the extras value must be a JSON object string.
     */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    private MessageReceiver mMessageReceiver;
    private MessageModel messageModel;
    /**
     * Static, so other code can read it without a reference to the activity; true from onResume
     * until onPause.
     */
    public static boolean isForeground = false;
    /**
     * The "user_info" preferences; openWebView reads and clears a pending message_url here.
     */
    private SharedPreferences mShared;
    private SharedPreferences.Editor mEditor;
    private UserModel mUserModel;
    SwipeRefreshLayout swipeLayout;
    /**
     * Directory path under external storage; stays null when no external storage is mounted, and
     * then no directory is created.
     */
    public String sdDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index);
        // Registers this activity with the shared MyRefreshListener; onDestroy removes it again so
        // the singleton does not keep a finished activity.
        MyRefreshListener.getInstance().setListener(this);
        mShared = getSharedPreferences("user_info", MODE_PRIVATE);
        mEditor = mShared.edit();
        homeModel = HomeModel.getInstance(IndexActivity.this);
        // HomeModel comes from getInstance and so outlives this activity. The no-argument removal
        // runs before this activity is added, and onDestroy removes this activity again.
        homeModel.removeResponseListener();
        homeModel.addResponseListener(this);

        mUserModel = UserModel.getInstance(this);
        mUserModel.addResponseListener(this);
        // Unlike the two shared models, a new MessageModel is created per activity instance.
        messageModel = new MessageModel(this);
        messageModel.addResponseListener(this);
        // Without a login the activity opens sign-in and finishes; none of the views below are
        // looked up, so every view field stays null in that case.
        if (!UserModel.getInstance(IndexActivity.this).isLogin()) {
            Intent it = new Intent(this, SigninActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            finish();
        } else {
            // Starts the update plugin's version check once per creation; onResume also asks
            // homeModel for the version.
            UpdateBuilder.create().check();
            toqrcode = findViewById(R.id.toqrcode);
            toqrcode.setOnClickListener(this);
            home_title_ll = findViewById(R.id.home_title_ll);
            home_title_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser opens only when the user manages more than one store; when it is
                    // already visible, a tap closes it whatever the store count.
                    if (popview.getVisibility() == View.GONE) {
                        if (UserModel.user != null && UserModel.user.manage_stores.size() > 1)
                            popview.showanimation();

                    } else {
                        popview.showanimation();
                    }
                }
            });
            mAvatar = findViewById(R.id.iv_avarta);

            // Avatar falls back to app_avatar while loading and on error, and is cropped to a
            // circle.
            GlideApp.with(this).load(mUserModel.user.head_image)
                    .placeholder(R.drawable.app_avatar)
                    .error(R.drawable.app_avatar)
                    .transform(new GlideCircleTransform(this))
                    .into(mAvatar);
            home_title = findViewById(R.id.home_title);
            // The title starts as store_name and is replaced by the managed store whose id equals
            // the default store id. Both ids go through "" + so a number 12 and a string "12" both
            // become "12" and match; if several match, the last one wins.
            home_title.setText(mUserModel.user.store_name);
            for (MANAGE_STORE item : mUserModel.user.manage_stores) {
                if (("" + UserModel.getDefault_store_id()).equals("" + item.manage_store_id)) {
                    home_title.setText(item.manage_store_name);
                }
            }
            arrow = findViewById(R.id.arrow);
            //消息数量
            tomessage = findViewById(R.id.tomessage);
            tomessage.setOnClickListener(this);
            unread_message_num = findViewById(R.id.unread_message_num);
            // Inflated without a parent; every tile below is found inside it, and it becomes the
            // list's header further down.
            headView = LayoutInflater.from(this).inflate(R.layout.index_cell, null);
            //ai数据
            ll_marquee = headView.findViewById(R.id.ll_marquee);
            app_cart = headView.findViewById(R.id.app_cart);
            marqueeView = headView.findViewById(R.id.marqueeView);
            marqueeMore = headView.findViewById(R.id.marqueeMore);
            //home icon
            add_member = headView.findViewById(R.id.add_member);
            add_list = headView.findViewById(R.id.add_list);
            day_message = headView.findViewById(R.id.day_message);
            car_check = headView.findViewById(R.id.car_check);
            use_card = headView.findViewById(R.id.use_card);
            tv_kucun = headView.findViewById(R.id.tv_kucun);

            saoyisao = headView.findViewById(R.id.saoyisao);
            kaidan = headView.findViewById(R.id.kaidan);
            banka = headView.findViewById(R.id.banka);
            chejian = headView.findViewById(R.id.chejian);
            huiyuanguanli = headView.findViewById(R.id.huiyuanguanli);
            kucun = headView.findViewById(R.id.kucun);
            kaidanguanli = headView.findViewById(R.id.kaidanguanli);
            chejianbj = headView.findViewById(R.id.chejianbj);
            chezhuchaxun = headView.findViewById(R.id.chezhuchaxun);
            weixiubaodian = headView.findViewById(R.id.weixiubaodian);
            huiyuanka = headView.findViewById(R.id.huiyuanka);
            goumaijingpin = headView.findViewById(R.id.goumaijingpin);
            shangchengdingdan = headView.findViewById(R.id.shangchengdingdan);
            jinritixing = headView.findViewById(R.id.jinritixing);

            jingyingbaobiao=headView.findViewById(R.id.jingyingbaobiao);
            yingshoutongji=headView.findViewById(R.id.yingshoutongji);
            shouzhitongji=headView.findViewById(R.id.shouzhitongji);
            yuangongyeji=headView.findViewById(R.id.yuangongyeji);
            wodeyeji=headView.findViewById(R.id.wodeyeji);

            add_member.setOnClickListener(this);
            add_list.setOnClickListener(this);
            day_message.setOnClickListener(this);
            car_check.setOnClickListener(this);
            use_card.setOnClickListener(this);
            tv_kucun.setOnClickListener(this);

            app_cart.setOnClickListener(this);
            saoyisao.setOnClickListener(this);
            kaidan.setOnClickListener(this);
            banka.setOnClickListener(this);
            chejian.setOnClickListener(this);
            huiyuanguanli.setOnClickListener(this);
            kucun.setOnClickListener(this);
            kaidanguanli.setOnClickListener(this);
            chejianbj.setOnClickListener(this);
            chezhuchaxun.setOnClickListener(this);
            weixiubaodian.setOnClickListener(this);
            huiyuanka.setOnClickListener(this);
            goumaijingpin.setOnClickListener(this);
            shangchengdingdan.setOnClickListener(this);
            jinritixing.setOnClickListener(this);
            jingyingbaobiao.setOnClickListener(this);
            yingshoutongji.setOnClickListener(this);
            shouzhitongji.setOnClickListener(this);
            yuangongyeji.setOnClickListener(this);
            wodeyeji.setOnClickListener(this);
            //广告栏
            mXBanner = headView.findViewById(R.id.banner_viewpager);
            // Page change animation of the banner lasts 1000 ms.
            mXBanner.setPageChangeDuration(1000);
            mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int position) {
                    // Position indexes homeModel.home_data.banners, the same list given to setData
                    // in addBannerView. Links that are empty or do not start with "http" (which
                    // also covers https) are ignored.
                    BANNER banner_data = homeModel.home_data.banners.get(position);
                    if (TextUtils.isEmpty(banner_data.click_url)) return;
                    if (!banner_data.click_url.startsWith("http")) return;
                    Intent it = new Intent(IndexActivity.this, WebViewActivity.class);
                    it.putExtra("weburl", banner_data.click_url);
                    startActivity(it);
                }
            });
            // Shows cached banners, or asks for home data when none are loaded; the reply calls
            // addBannerView again.
            addBannerView();
            pager = headView.findViewById(R.id.pager);
            tab_layout_id = headView.findViewById(R.id.tab_layout_id);

            // Built from whatever statistics are loaded now, which may be none; the home-data
            // reply fills it through updateData.
            statisticsAdapter = new StatisticsAdapter(getSupportFragmentManager());

            pager.setAdapter(statisticsAdapter);
            // Tabs and pager are shown only when there is at least one statistics entry, the same
            // rule the home-data reply applies.
            if (homeModel.home_data != null && homeModel.home_data.statistics != null && homeModel.home_data.statistics.size() != 0) {
                tab_layout_id.setVisibility(View.VISIBLE);
                pager.setVisibility(View.VISIBLE);
            } else {
                pager.setVisibility(View.GONE);
                tab_layout_id.setVisibility(View.GONE);
            }
            // Tab titles are taken from StatisticsAdapter.getPageTitle.
            tab_layout_id.setupWithViewPager(pager);

            //首页 经营统计

            index_listview = findViewById(R.id.index_listview);
            // The list has no rows of its own; headView is its only content, which lets the whole
            // home layout scroll inside the pull-to-refresh layout. The header is added before
            // setAdapter, the order ListView needs on older platform versions.
            index_listview.addHeaderView(headView);
            index_listview.setAdapter(null);
            //多门店
            popview = findViewById(R.id.popview);
            popview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popview.showanimation();
                }
            });
            // View for the store chooser: a list of managed stores placed inside popview.
            addview = (ViewGroup) View.inflate(this, R.layout.view_list, null);
            list = addview.findViewById(R.id.list);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position maps directly to UserModel.user.manage_stores, the list
                    // MainListAdapter shows. The chosen store becomes the default, the chooser
                    // closes, and home data and tips are reloaded for that store.
                    MANAGE_STORE manage_store = UserModel.user.manage_stores.get(position);
                    home_title.setText(manage_store.manage_store_name);
                    popview.showanimation();
                    UserModel.user.setDefault_store_id("" + manage_store.manage_store_id);
                    adapter.notifyDataSetChanged();
                    homeModel.data();
                    getAiHelperTips();
                }
            });
            // The adapter is created again in onResume so that a changed store list is shown.
            adapter = new MainListAdapter(this, mUserModel.user.manage_stores);

            list.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            popview.setAdapterView(addview);


            // Measures camera sizes only when they are not yet cached in preferences.
            getCameraInformation();
            // sdDir is the "kernalimage" folder under external storage; mkdir creates only that
            // last folder.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {/** 如果存在外存储卡 */
                sdDir = Environment.getExternalStorageDirectory().toString() + "/" + "kernalimage"; //取得存储卡的目录
            }

            if (sdDir != null) {
                File kernalImageDir = new File(sdDir);
                if (!kernalImageDir.exists())
                    kernalImageDir.mkdir();
            }
            // Receiver for push messages; unregistered in onDestroy.
            registerMessageReceiver();  // used for receive msg
            if (!(EventBus.getDefault().isregister(this)))//避免重复注册
                EventBus.getDefault().register(this);

            swipeLayout = findViewById(R.id.swipeLayout);
            // All four colors of the refresh spinner are the same orange.
            swipeLayout.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_orange_light,
                    android.R.color.holo_orange_light, android.R.color.holo_orange_light);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // Uses exitHandler only for the 500 ms delay; a posted Runnable runs on its
                    // own and does not reach handleMessage, so the back-key flag is not touched.
                    // After the delay the spinner stops and home data, tips and messages are
                    // requested again.
                    exitHandler.postDelayed(new Runnable() {
                        public void run() {
                            swipeLayout.setRefreshing(false);
                            homeModel.data();
                            getAiHelperTips();
                            messageModel.getList();
                        }
                    }, 500);// 500毫秒后停止刷新并重新加载数据
                }
            });
            getAiHelperTips();


        }

    }

    /**
     * A new intent consumes any message_url saved in preferences; openWebView does nothing when it
     * is empty.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openWebView("", mShared.getString("message_url", ""));//消息url
    }

    /**
     * Reloads home data, tips and messages; each step is skipped if its model has not been created
     * yet.
     */
    @Override
    public void toNotify() {
        if (homeModel != null) {
            homeModel.data();
            getAiHelperTips();
        }
        if (messageModel != null) {
            messageModel.getList();
        }
    }

    /**
     * Stops the marquee before the request; the ?no=100 reply restarts it with the new list
     * through startWithList, or hides the whole tip row when the list is empty.
     */
    private void getAiHelperTips() {
        if (this.marqueeView != null) {
            this.marqueeView.stopFlipping();
        }
        homeModel.ai_helper_tips();

    }


    /**
     * On API 23 and later with target SDK 23 or later, the platform checkSelfPermission is used.
     * Otherwise PermissionChecker is used, which also takes the app-op state into account for
     * older targets. If package info cannot be read, the target stays 0 and the PermissionChecker
     * path is taken.
     */
    public boolean selfPermissionGranted(String permission) {

        // 判断系统版本，API大于等于23 即6.0或以上需要申请动态权限
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int targetSdkVersion = 0;
            try {
                final PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                targetSdkVersion = info.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (targetSdkVersion >= Build.VERSION_CODES.M) {

                // 如果targetSDKVersion>=23，就要申请好权限。如果这时没有权限，即返回false
                result = checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED;

            }
        } else {
            result = PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED;
        }
        Log.e("selfPermissionGranted:" + result);
        return result;
    }

    static final String PERMISSION[] = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.VIBRATE, Manifest.permission.INTERNET};

    /**
     * Runs only when any of the six sizes in the "PlateService" preferences is missing or 0. It
     * opens the default camera, picks preview and picture sizes, and stores all six values, so
     * later launches skip the camera.
     */
    private void getCameraInformation() {

        if (readIntPreferences("PlateService", "picWidth") == 0
                || readIntPreferences("PlateService", "picHeight") == 0
                || readIntPreferences("PlateService", "preWidth") == 0
                || readIntPreferences("PlateService", "preHeight") == 0
                || readIntPreferences("PlateService", "preMaxWidth") == 0
                || readIntPreferences("PlateService", "preMaxHeight") == 0) {
            Camera camera = null;
            // 记录摄像头支持的最高分辨率
            int preMaxWidth = 640;
            int preMaxHeight = 480;
            int preWidth = 320;
            int preHeight = 240;
            int picWidth = 2048;
            int picHeight = 1536;
            try {
                camera = Camera.open();
                Camera.Parameters parameters = null;
                if (camera != null) {
                    parameters = camera.getParameters();
                    List<Camera.Size> previewSize = parameters.getSupportedPreviewSizes();
                    int previewSizeLen = previewSize.size();
                    // A single preview size is taken as the maximum even if it is larger than
                    // 2048x1536.
                    if (previewSizeLen == 1) {
                        preMaxWidth = previewSize.get(0).width;
                        preMaxHeight = previewSize.get(0).height;
                    } else {
                        for (int i = 0; i < previewSizeLen; i++) {
                            int tempWidth = previewSize.get(i).width;
                            int tempHeight = previewSize.get(i).height;
                            // Sizes wider than 2048 or higher than 1536 are skipped, and only a
                            // wider size replaces the current maximum. Example: 1920x1080,
                            // 1280x720 and 640x480 give a maximum of 1920x1080. If every size is
                            // narrower than 640, the 640x480 default stays.
                            if (tempWidth > 2048 || tempHeight > 1536)
                                continue;
                            if (preMaxWidth < tempWidth) {
                                preMaxWidth = tempWidth;
                                preMaxHeight = tempHeight;
                            }
                        }
                    }
                    boolean picSizeFound = false;
                    // 支持640x480时使用它，否则使用320x240
                    for (int i = 0; i < previewSize.size(); i++) {
                        if (previewSize.get(i).width == 640
                                && previewSize.get(i).height == 480) {
                            preWidth = 640;
                            preHeight = 480;
                            break;
                        }
                    }
                    if ((preWidth == 0 || preHeight == 0)) {
                        if (previewSize.size() == 1) {
                            preWidth = previewSize.get(0).width;
                            preHeight = previewSize.get(0).height;
                        } else {
                            preWidth = previewSize.get(previewSize.size() / 2).width;
                            preHeight = previewSize.get(previewSize.size() / 2).height;
                        }
                    }
                    List<Camera.Size> pictureSizes = parameters
                            .getSupportedPictureSizes();
                    // Scans the picture sizes in the order the camera lists them, and the last
                    // match before a break wins. 1280x960 is taken and ends the loop at once,
                    // 1600x1200 replaces an earlier pick, and a second 2048x1536 after a first one
                    // ends the loop. Example: 2048x1536, 1600x1200, 1280x960 in that order ends at
                    // 1280x960.
                    for (int i = 0; i < pictureSizes.size(); i++) {
                        if ((pictureSizes.get(i).width == 2048 && pictureSizes
                                .get(i).height == 1536)) {
                            if (picSizeFound) {
                                break;
                            } else {
                                picSizeFound = true;
                                picWidth = 2048;
                                picHeight = 1536;
                            }
                        }
                        if (pictureSizes.get(i).width == 1600
                                && pictureSizes.get(i).height == 1200) {
                            picSizeFound = true;
                            picWidth = 1600;
                            picHeight = 1200;
                        }
                        if (pictureSizes.get(i).width == 1280
                                && pictureSizes.get(i).height == 960) {
                            picWidth = 1280;
                            picHeight = 960;
                            break;
                        }
                    }
                }
                // These writes are reached only when nothing above threw; if Camera.open throws,
                // nothing is stored and the measurement runs again on the next creation.
                writeIntPreferences("PlateService", "picWidth", picWidth);
                writeIntPreferences("PlateService", "picHeight", picHeight);
                writeIntPreferences("PlateService", "preWidth", preWidth);
                writeIntPreferences("PlateService", "preHeight", preHeight);
                writeIntPreferences("PlateService", "preMaxWidth", preMaxWidth);
                writeIntPreferences("PlateService", "preMaxHeight", preMaxHeight);
            } catch (Exception e) {
            } finally {
                try {
                    // Released in finally so the camera is freed for the scanner screens even
                    // after an exception.
                    if (camera != null) {
                        camera.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Missing keys read as 0, which getCameraInformation treats as not yet measured.
     */
    protected int readIntPreferences(String fileName, String key) {
        return getSharedPreferences(fileName, MODE_PRIVATE).getInt(key, 0);
    }

    protected void writeIntPreferences(String fileName, String key, int value) {
        // Each call opens the editor and commits synchronously, so storing six sizes means six
        // separate disk commits.
        SharedPreferences.Editor prefsEditor = getSharedPreferences(fileName, MODE_PRIVATE).edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so that its share and login callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Every resume refreshes messages and the version check, the store arrow, the title and
        // the store list, consumes a pending message_url, and loads home data only if none or no
        // banners are present.
        super.onResume();
        isForeground = true;
        if (UserModel.getInstance(IndexActivity.this).isLogin()) {
            messageModel.getList();
            homeModel.version();
            // The arrow shows only for two or more stores, the same threshold the title tap uses
            // to open the chooser.
            if (UserModel.user.manage_stores.size() < 2) {
                arrow.setVisibility(View.GONE);
            } else {
                arrow.setVisibility(View.VISIBLE);
            }
            // Repeats the title matching from onCreate so that a default store changed on another
            // screen is shown.
            home_title = findViewById(R.id.home_title);
            home_title.setText(mUserModel.user.store_name);
            for (MANAGE_STORE item : mUserModel.user.manage_stores) {
                if (("" + UserModel.getDefault_store_id()).equals("" + item.manage_store_id)) {
                    home_title.setText(item.manage_store_name);
                }
            }

            adapter = new MainListAdapter(this, mUserModel.user.manage_stores);
            list.setAdapter(adapter);

            // Opens a link saved by push handling while this screen was not visible; openWebView
            // removes it so it opens only once.
            openWebView("", mShared.getString("message_url", ""));

            if (homeModel.home_data == null || homeModel.home_data.banners == null) {
                homeModel.data();
            }
        } else {
            // The session ended while away: go back to sign-in and close this screen.
            Intent it = new Intent(this, SigninActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
            finish();
        }
    }

    private void init() {
        // Starts the JPush client with the application context.
        JPushInterface.init(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so the static flag is false by the time the activity is
        // paused.
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee scrolls only while the activity is visible; onStop stops it.
        if (this.marqueeView != null) {
            this.marqueeView.startFlipping();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.marqueeView != null) {
            this.marqueeView.stopFlipping();
        }

    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate: model listeners, the local receiver, EventBus
        // and MyRefreshListener.
        if (homeModel != null) {
            homeModel.removeResponseListener(this);
            messageModel.removeResponseListener(this);
            mUserModel.removeResponseListener(this);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (EventBus.getDefault().isregister(this)) {
            EventBus.getDefault().unregister(this);
        }
        MyRefreshListener.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this process reach the
     * receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    private void openWebView(String message, String content_url) {
        if (!TextUtils.isEmpty(content_url)) {
            mEditor.remove("message_url");
            mEditor.commit();
            //判断url的协议
            if (content_url.startsWith("http://") || content_url.startsWith("https://")) {
                Intent it = new Intent(this, WebViewActivity.class);
                it.putExtra("weburl", content_url);
                startActivity(it);
            } else if (content_url.startsWith("veltarex://")) {
                openUrlScheme(content_url);
            }
        }
    }

    /**
     * Branches are tested top to bottom, and the contains() tests match anywhere in the URL. So a
     * URL holding scancode.html goes to openScanCode at that branch before any later prefix test
     * is reached. Keep this order in mind when adding schemes.
     */
    private void openUrlScheme(String content_url) {
        if (content_url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content_url));
            startActivity(intent);
        } else if (content_url.startsWith("veltarex://gologin.html")) {
            // Logs out before showing sign-in.
            openLogin();
        } else if (content_url.contains("mmalls/login.html")) {
            openLogin();
        } else if (content_url.contains("scancode.html")) {
            openScanCode();
        } else if (content_url.startsWith("veltarex://scancpai.html")) {
            openScanCpai();
        } else if (content_url.startsWith("veltarex://scanvin")) {
            openScanVin();
        } else if (content_url.contains("mmalls/scancodeverify.html") || content_url.contains("veltarex://scan.html")) {
            openScan();
        } else if (content_url.startsWith("veltarex://scancode.html")) {
            openScanCode();
        } else if (content_url.startsWith("veltarex://scanlogin.html")) {
            openScanLogin();
        }
    }


    @Override
    public void onClick(View v) {
        // Each tile opens WebViewActivity with a fixed page address in the "weburl" extra, the key
        // WebViewActivity is given everywhere in this class. Some tiles share a page, for example
        // add_list and kaidan, or day_message and jinritixing. The scan tiles call openScan, and
        // the message icon opens MessageActivity.
        switch (v.getId()) {//打开webview
            case R.id.toqrcode://view扫一扫
                openScan();
                break;
            case R.id.add_member:
                Intent web_add = new Intent(this, WebViewActivity.class);
                web_add.putExtra("weburl", "https://app.autoshop.example/mmalls/addOwner.html?type=2");
                startActivity(web_add);
                break;
            case R.id.app_cart:
                Intent wexiubaoxin = new Intent(this, WebViewActivity.class);
                wexiubaoxin.putExtra("weburl", "http://lookup.autoshop.example/");
                startActivity(wexiubaoxin);
                break;
            case R.id.add_list:
                Intent add_list = new Intent(this, WebViewActivity.class);
                add_list.putExtra("weburl", "https://app.autoshop.example/mmalls/ownersearch-bill.html");
                startActivity(add_list);
                break;
            case R.id.day_message:
                Intent day_message = new Intent(this, WebViewActivity.class);
                day_message.putExtra("weburl", "https://app.autoshop.example/mmalls/reminds.html");
                startActivity(day_message);
                break;
            case R.id.car_check:
                Intent car_check = new Intent(this, WebViewActivity.class);
                car_check.putExtra("weburl", "https://app.autoshop.example/mmalls/carcheckreports.html");
                startActivity(car_check);
                break;
            case R.id.use_card:
                Intent use_card = new Intent(this, WebViewActivity.class);
                use_card.putExtra("weburl", "https://app.autoshop.example/mmalls/ownersearch-card.html");
                startActivity(use_card);
                break;
            case R.id.tv_kucun:
                Intent tv_kucun = new Intent(this, WebViewActivity.class);
                tv_kucun.putExtra("weburl", "https://app.autoshop.example/mmalls/inventory.html");
                startActivity(tv_kucun);
                break;
            case R.id.saoyisao:
                openScan();
                break;
            case R.id.kaidan:
                Intent web = new Intent(this, WebViewActivity.class);
                web.putExtra("weburl", "https://app.autoshop.example/mmalls/ownersearch-bill.html");
                startActivity(web);
                break;
            case R.id.banka:
                Intent banka = new Intent(this, WebViewActivity.class);
                banka.putExtra("weburl", "https://app.autoshop.example/mmalls/ownersearch-card.html");
                startActivity(banka);
                break;
            case R.id.chejian:
                Intent chejian = new Intent(this, WebViewActivity.class);
                chejian.putExtra("weburl", "https://app.autoshop.example/mmalls/ownersearch-carcheck.html");
                startActivity(chejian);
                break;
            case R.id.huiyuanguanli:
                Intent huiyuanguanli = new Intent(this, WebViewActivity.class);
                huiyuanguanli.putExtra("weburl", "https://app.autoshop.example/mmalls/member.html");
                startActivity(huiyuanguanli);
                break;
            case R.id.kucun:
                Intent kucun = new Intent(this, WebViewActivity.class);
                kucun.putExtra("weburl", "https://app.autoshop.example/mmalls/inventory.html");
                startActivity(kucun);
                break;
            case R.id.kaidanguanli:
                Intent kaidanguanli = new Intent(this, WebViewActivity.class);
                kaidanguanli.putExtra("weburl", "https://app.autoshop.example/mmalls/billings.html");
                startActivity(kaidanguanli);
                break;
            case R.id.chejianbj:
                Intent chejianbj = new Intent(this, WebViewActivity.class);
                chejianbj.putExtra("weburl", "https://app.autoshop.example/mmalls/carcheckreports.html");
                startActivity(chejianbj);
                break;
            case R.id.chezhuchaxun:
                Intent chezhuchaxun = new Intent(this, WebViewActivity.class);
                chezhuchaxun.putExtra("weburl", "https://app.autoshop.example/mmalls/member_normal-ownerinquiry.html?type=1");
                startActivity(chezhuchaxun);
                break;
            case R.id.weixiubaodian:
                Intent weixiubaodian = new Intent(this, WebViewActivity.class);
                weixiubaodian.putExtra("weburl", "https://app.autoshop.example/mmalls/repairlist.html");
                startActivity(weixiubaodian);
                break;
            case R.id.huiyuanka:
                Intent huiyuanka = new Intent(this, WebViewActivity.class);
                huiyuanka.putExtra("weburl", "https://app.autoshop.example/mmalls/cardsearch.html");
                startActivity(huiyuanka);
                break;
            case R.id.goumaijingpin:
                Intent goumaijingpin = new Intent(this, WebViewActivity.class);
                goumaijingpin.putExtra("weburl", "https://app.autoshop.example/mmalls/ownersearch-goods.html");
                startActivity(goumaijingpin);
                break;
            case R.id.shangchengdingdan:
                Intent shangchengdingdan = new Intent(this, WebViewActivity.class);
                shangchengdingdan.putExtra("weburl", "https://app.autoshop.example/mmalls/worder.html");
                startActivity(shangchengdingdan);
                break;
            case R.id.jinritixing:
                Intent jinritixing = new Intent(this, WebViewActivity.class);
                jinritixing.putExtra("weburl", "https://app.autoshop.example/mmalls/reminds.html");
                startActivity(jinritixing);
                break;
            case R.id.jingyingbaobiao:
                Intent jingyingbaobiao = new Intent(this, WebViewActivity.class);
                jingyingbaobiao.putExtra("weburl", "https://app.autoshop.example/mmalls/businessstatistics.html");
                startActivity(jingyingbaobiao);
                break;
            case R.id.yingshoutongji:
                Intent yingshoutongji = new Intent(this, WebViewActivity.class);
                yingshoutongji.putExtra("weburl", "https://app.autoshop.example/mmalls/businessreports.html");
                startActivity(yingshoutongji);
                break;
            case R.id.shouzhitongji:
                Intent shouzhitongji = new Intent(this, WebViewActivity.class);
                shouzhitongji.putExtra("weburl", "https://app.autoshop.example/mmalls/income.html");
                startActivity(shouzhitongji);
                break;
            case R.id.yuangongyeji:
                Intent yuangongyeji = new Intent(this, WebViewActivity.class);
                yuangongyeji.putExtra("weburl", "https://app.autoshop.example/mmalls/perstaff.html");
                startActivity(yuangongyeji);
                break;
            case R.id.wodeyeji:
                Intent wodeyeji = new Intent(this, WebViewActivity.class);
                wodeyeji.putExtra("weburl", "https://app.autoshop.example/mmalls/mystaff.html");
                startActivity(wodeyeji);
                break;
            //消息
            case R.id.tomessage:
                Intent it = new Intent(IndexActivity.this, MessageActivity.class);
                startActivity(it);
                break;
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException {
        // Replies are told apart by a substring of the request URL: "?no=30" is home data,
        // "?no=40" is the message list and "?no=100" is the tip list. Because this is a contains
        // test, a new request number such as "?no=300" would also match "?no=30"; keep new numbers
        // from containing these.
        if (url.contains("?no=30")) {
            // Old page views are removed before updateData swaps in new fragments; visibility
            // follows the same rule as in onCreate.
            pager.removeAllViews();
            if (homeModel.home_data.statistics != null && homeModel.home_data.statistics.size() != 0) {
                tab_layout_id.setVisibility(View.VISIBLE);
                pager.setVisibility(View.VISIBLE);
                tab_layout_id.setupWithViewPager(pager);
                statisticsAdapter.updateData();
            } else {
                pager.setVisibility(View.GONE);
                tab_layout_id.setVisibility(View.GONE);
            }

            statisticsAdapter.notifyDataSetChanged();
            // Replaces the menu items with the fresh ones and refreshes the grid adapter when it
            // exists.
            arrMenu.clear();
            arrMenu.addAll(homeModel.home_data.home_menus);
            if (iconGridAdapter != null) {
                iconGridAdapter.notifyDataSetChanged();
            }
            if (UserModel.user.manage_stores != null && UserModel.user.manage_stores.size() >= 2) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }
            // The badge is visible for any positive unread count and hidden for zero or less; the
            // count text is not set here.
            int unreadMessageNum = MessageModel.getUnreadMessageNum();
            if (unreadMessageNum > 0 && unreadMessageNum < 100) {
                unread_message_num.setVisibility(View.VISIBLE);

            } else if (unreadMessageNum > 99) {
                unread_message_num.setVisibility(View.VISIBLE);
            } else {
                unread_message_num.setVisibility(View.GONE);
            }
            // Refreshes banners from the data that has just arrived.
            addBannerView();

        } else if (url.contains("?no=40")) {
            int unreadMessageNum = MessageModel.getUnreadMessageNum();
            if (unreadMessageNum > 0 && unreadMessageNum < 100) {
                unread_message_num.setVisibility(View.VISIBLE);

            } else if (unreadMessageNum > 99) {
                unread_message_num.setVisibility(View.VISIBLE);
            } else {
                unread_message_num.setVisibility(View.GONE);
            }
        } else if (url.contains("?no=100")) {
            if (this.marqueeView != null) {
                // Hides the whole tip row and stops when the reply, its tips, the list, or the
                // list's entries are missing or empty.
                if (homeModel.aiResponse == null || (homeModel.aiResponse != null && homeModel.aiResponse.ai_helper_tips == null) || (homeModel.aiResponse != null && homeModel.aiResponse.ai_helper_tips != null && homeModel.aiResponse.ai_helper_tips.list == null) || (homeModel.aiResponse != null && homeModel.aiResponse.ai_helper_tips != null && homeModel.aiResponse.ai_helper_tips.list != null && homeModel.aiResponse.ai_helper_tips.list.size() <= 0)) {
                    this.ll_marquee.setVisibility(View.GONE);
                    return;
                }

                // Hidden while the list and click handler are replaced, then shown again after
                // startWithList.
                this.marqueeView.setVisibility(View.GONE);
                this.marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // Position indexes the same list passed to startWithList; items with an
                        // empty url do nothing.
                        AiResponse.AiItem ai = homeModel.aiResponse.ai_helper_tips.list.get(position);
                        if(!TextUtils.isEmpty(ai.url)){
                            WebViewActivity.openWebView(IndexActivity.this,ai.url);
                        }

                    }
                });
                this.marqueeView.startWithList(homeModel.aiResponse.ai_helper_tips.list);
                this.marqueeView.setVisibility(View.VISIBLE);
                this.marqueeMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // more_url is read when the click happens, so it comes from the latest
                        // reply.
                        if (!TextUtils.isEmpty(homeModel.aiResponse.ai_helper_tips.more_url)) {
                            WebViewActivity.openWebView(IndexActivity.this, homeModel.aiResponse.ai_helper_tips.more_url);
                        }

                    }
                });
                this.ll_marquee.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void onLoadMore(int id) {

    }

    public void onEvent(Object event) {
        // Every event posted to this subscriber must be an android.os.Message, since it is cast
        // without a check.
        Message msg = (Message) event;
        switch (msg.what) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 3 seconds. The first press shows a toast, sets isExit and
        // schedules a message that clears it after 3000 ms. The second removes the listeners and
        // finishes. Example: presses at 0 s and 2 s exit, while presses at 0 s and 4 s show the
        // toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastView toast = new ToastView(getApplicationContext(), getString(R.string.exit_again));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                exitHandler.sendEmptyMessageDelayed(0, 3000);
                return true;
            } else {
                homeModel.removeResponseListener(this);
                mUserModel.removeResponseListener(this);
                finish();
            }
        }
        // Other keys, and the second back press after finish, fall through to false.
        return false;
    }

    /**
     * True only during the 3-second window after the first back press.
     */
    private boolean isExit = false;
    /**
     * Created during activity construction on the main thread, so it uses the main looper. Any
     * message resets the back-key flag, and the pull-to-refresh delay is also posted here.
     */
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void onRefresh(int id) {
        // Same three reloads as pull-to-refresh, but without the 500 ms delay or the spinner.
        homeModel.data();
        messageModel.getList();
        getAiHelperTips();
    }

    /**
     * Views of one grid cell, kept in the cell's tag so recycled cells skip findViewById.
     */
    public class GridViewHolder {
        ImageView ivItemIcon;
        TextView tvItemTitle;
        ImageView ivReddot;
        ImageView ivItemTip;
    }

    /**
     * Grid adapter for menu items. The list is typed ArrayList<?>, but getView casts every item to
     * HOME_MENU, so only lists of HOME_MENU can be shown.
     */
    public class IconGridAdapter extends BaseAdapter {
        private ArrayList<?> arrListItem = null;

        public IconGridAdapter(Context context, ArrayList<?> menus) {
            arrListItem = menus;
        }

        @Override
        public int getCount() {
            return arrListItem.size();
        }

        @Override
        public Object getItem(int position) {
            return arrListItem.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GridViewHolder viewHolder;
            // A cell is inflated only when there is no recycled view; otherwise its holder is read
            // from the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.menu_icon_item, null);

                viewHolder = new GridViewHolder();
                viewHolder.ivItemIcon = convertView.findViewById(R.id.ivItemIcon);
                viewHolder.tvItemTitle = convertView.findViewById(R.id.tvItemTitle);
                viewHolder.ivReddot = convertView.findViewById(R.id.isreddot);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) convertView.getTag();
            }

            HOME_MENU item = (HOME_MENU) arrListItem.get(position);
            if (item != null) {
                viewHolder.tvItemTitle.setText(item.title);
                // Only badge value 1 shows the red dot; any other value hides it.
                if (item.badge == 1) {
                    viewHolder.ivReddot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivReddot.setVisibility(View.GONE);
                }
                GlideApp.with(IndexActivity.this).load(item.logo)
                        .placeholder(R.drawable.logo_login)
                        .error(R.drawable.logo_login)
                        .into(viewHolder.ivItemIcon);

                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // When getNetwork() returns 0, only a toast is shown and nothing opens.
                        if (ZalteZaApp.getInstance().getNetwork() == 0) {
                            ToastView toast = new ToastView(IndexActivity.this, "网络连接不可用，请稍候重试");
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else {
                            // The red dot is hidden on this cell only; nothing here stores that it
                            // was read.
                            viewHolder.ivReddot.setVisibility(View.GONE);
                            // The first three tests match the scan branches of openUrlScheme in
                            // the same order. Any other URL, null included, opens WebViewActivity
                            // with the menu item as JSON under "menu". If the JSON cannot be
                            // built, that extra is left out and the page still opens.
                            if (item.url != null && (item.url.contains("mmalls/scancodeverify.html") || item.url.contains("veltarex://scan.html"))) {
                                openScan();
                            } else if (item.url != null && item.url.startsWith("veltarex://scancode.html")) {
                                openScanCode();
                            } else if (item.url != null && item.url.startsWith("veltarex://scanlogin.html")) {
                                openScanLogin();
                            } else {
                                Intent it = new Intent(IndexActivity.this, WebViewActivity.class);
                                it.putExtra("weburl", item.url);
                                try {
                                    it.putExtra("menu", item.toJson().toString());
                                } catch (JSONException e) {

                                }
                                startActivity(it);
                            }
                        }
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Builds a title list parallel to banners for the banner's captions and makes this activity
     * its image loader. An empty list hides the banner. With no data yet, a request is sent and
     * its reply calls this method again.
     */
    public void addBannerView() {

        if (homeModel.home_data != null && homeModel.home_data.banners != null) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < homeModel.home_data.banners.size(); i++) {
                list.add(homeModel.home_data.banners.get(i).title);
            }
            mXBanner.setData(homeModel.home_data.banners, list);//第二个参数为提示文字资源集合
            mXBanner.setmAdapter(IndexActivity.this);
            if (homeModel.home_data.banners.isEmpty()) {
                mXBanner.setVisibility(View.GONE);
            } else {
                mXBanner.setVisibility(View.VISIBLE);
            }
        } else {
            homeModel.data();
        }

    }

    @Override
    public void loadBanner(XBanner banner, View view, int position) {
        // Position indexes the same banners list given to setData. The image is center-cropped as
        // a bitmap into the view the banner supplies.
        BANNER banner_data = homeModel.home_data.banners.get(position);
        GlideApp.with(this)
                .asBitmap()
                .load(banner_data.image_url)
                .centerCrop()
                .into((ImageView) view);
    }

    /**
     * getItem reads mFragmentList, while getCount and getPageTitle read the model directly.
     * updateData must therefore run whenever the model's statistics change, as the home-data reply
     * does, so the fragments and the count match.
     */
    class StatisticsAdapter extends FragmentPagerAdapter {
        private FragmentManager mFragmentManager;
        private ArrayList<Fragment> mFragmentList;

        public StatisticsAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
            mFragmentList = new ArrayList<>();

            // One StatisticsFragment per entry; with no data the list stays empty and getCount
            // returns 0.
            if (homeModel.home_data != null && homeModel.home_data.statistics != null) {
                int size = homeModel.home_data.statistics.size();
                for (int i = 0; i < size; i++) {
                    STATISTICS statistics = homeModel.home_data.statistics.get(i);
                    StatisticsFragment fragment = new StatisticsFragment();
                    Bundle args = new Bundle();
                    try {
                        // The entry is passed as a JSON string under "statistics"; on a
                        // JSONException the fragment gets no such argument.
                        args.putString("statistics", statistics.toJson().toString());
                    } catch (JSONException e) {
                    }
                    fragment.setArguments(args);
                    mFragmentList.add(fragment);
                }
            }
            setFragments(mFragmentList);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Builds fresh fragments from the current statistics; when the data is null, the old
         * fragments stay.
         */
        public void updateData() {
            if (homeModel.home_data != null && homeModel.home_data.statistics != null) {
                ArrayList<Fragment> fragmentList = new ArrayList<>();
                int size = homeModel.home_data.statistics.size();
                for (int i = 0; i < size; i++) {
                    STATISTICS statistics = homeModel.home_data.statistics.get(i);
                    StatisticsFragment fragment = new StatisticsFragment();
                    Bundle args = new Bundle();
                    try {
                        args.putString("statistics", statistics.toJson().toString());
                    } catch (JSONException e) {
                    }
                    fragment.setArguments(args);
                    fragmentList.add(fragment);
                }
                setFragments(fragmentList);
            }
        }

        private void setFragments(ArrayList<Fragment> fragments) {
            if (mFragmentList != null) {
                // Old fragments are removed in one transaction. commitAllowingStateLoss lets this
                // run even after the state has been saved, and executePendingTransactions applies
                // it at once, before the pager asks for the new fragments.
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (Fragment f : mFragmentList) {
                    ft.remove(f);
                }
                ft.commitAllowingStateLoss();
                mFragmentManager.executePendingTransactions();
            }
            // Swaps in the new list and notifies the pager, which drops all pages because of
            // getItemPosition.
            mFragmentList = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text is the tab_name of the statistics entry at the same position.
            return homeModel.home_data.statistics.get(position).tab_name;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (homeModel.home_data != null && homeModel.home_data.statistics != null) {
                return homeModel.home_data.statistics.size();
            }else{
                return 0;
            }

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard every page on each notifyDataSetChanged, so
            // the swapped-in fragments are always used.
            return POSITION_NONE;
        }


    }

    @Override
    public int getStatusBarColor() {
        // Overrides the base activity's status bar color with white.
        return Color.WHITE;
    }

    public void openLogin() {
        //跳转登录页面
        UserModel.getInstance(this).logout();
        Intent it = new Intent(this, SigninActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }

    /**
     * Each scan entry point calls PermissionUtil.openScan with its own request code from Constant,
     * which tells the scan modes apart; every call here passes false for both flags.
     */
    public void openScanCpai() {
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_PAI, false, false);
    }

    public void openScanVin() {
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_VIN, false, false);
    }

    public void openScan() {
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_VIN_PAI, false, false);
    }

    public void openScanCode() {
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_QR, false, false);
    }

    public void openScanLogin() {
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_LOGIN, false, false);
    }

    public void openScanPlate() {
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_PLATE, false, false);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing h5 object or content_url, or extras that are not valid JSON, throws,
                // and the catch below discards the message.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    //显示我们自定义的内容是extras，在extras中添加h5跳转的地址
                    if (extras != null) {
                        JSONObject jsonObj = new JSONObject(extras);
                        Iterator<String> it = jsonObj.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            if ("h5".equals(key)) {
                                JSONObject h5 = jsonObj.getJSONObject("h5");
                                String content_url = h5.getString("content_url");
                                if (!TextUtils.isEmpty(content_url)) {
                                    openWebView(messge, content_url);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }


}
