/*
 * Home screen that loads dashboard data through HomeModel and fills a list header, a shop switcher
 * and a scrolling notice line from the replies. initView calls removeResponseListener and then
 * adds this activity as HomeModel's listener, registers with MyRefreshListener and sends the
 * index, shoplist and version requests. Every reply reaches OnMessageResponse, which branches on
 * the request URL to fill the header, rebuild the shop list, offer an update, or reload after a
 * shop switch. onResume reloads the same data and opens any message_url saved in the user_info
 * preferences, removing it once read. Pull-to-refresh reloads and starts a 10-second fallback that
 * stops the refresh animation.
 */
package com.renlanix.scrm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.ibooker.ztextviewlib.AutoVerticalScrollTextViewUtil;

import com.ZalteZa.Utils.MyToastUtils;
import com.ZalteZa.model.BusinessResponse;
import com.ZalteZa.view.ErrorDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.external.androidquery.callback.AjaxStatus;
import com.renlanix.scrm.adapter.IndexMenuAdapter;
import com.renlanix.scrm.adapter.MainListAdapter;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.Model.HomeModel;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.protocol.Data.ShopNameData;
import com.renlanix.scrm.protocol.Data.VERSION;
import com.renlanix.scrm.protocol.bean.AdListData;
import com.renlanix.scrm.protocol.bean.ThemeData;
import com.renlanix.scrm.R;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.Utils.CommonDialog;
import com.renlanix.scrm.utils.DownloadApk;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyRefreshListener;
import com.renlanix.scrm.Utils.OnMyNegativeListener;
import com.renlanix.scrm.Utils.OnMyPositiveListener;
import com.renlanix.scrm.utils.PermissionUtil;
import com.renlanix.scrm.Utils.dialog.SexDialog;
import com.renlanix.scrm.ZhuanAppConst;
import com.renlanix.scrm.databinding.ActivityIndexBinding;
import com.renlanix.scrm.databinding.NewIndexCellBinding;
import com.renlanix.scrm.databinding.ViewListBinding;
import com.renlanix.scrm.net.httpRquest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

public class IndexMainActivity extends BaseActivity<ActivityIndexBinding> implements View.OnClickListener, BusinessResponse, MyRefreshListener.Listener, AutoVerticalScrollTextViewUtil.OnMyClickListener {

    /**
     * Preferences named by ZhuanAppConst.USERINFO; onResume and onNewIntent read the saved
     * message_url from here.
     */
    private final SPUtils spU = SPUtils.getInstance(ZhuanAppConst.USERINFO);

    public static boolean isForeground = false;
    private HomeModel homeModel;
    private NewIndexCellBinding headViewB;
    private ViewListBinding addviewB;
    private MainListAdapter adapter;
    private IndexMenuAdapter indexMenuAdapter;
    private ErrorDialog dialog;
    /**
     * Path of the kernalimage folder on external storage; it stays null when storage is not
     * mounted.
     */
    public String sdDir;

    /**
     * Fires 3000 ms after the first back press and clears isExit, which ends the window for a
     * second press to exit.
     */
    final Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private boolean isExit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {
        MyRefreshListener.getInstance().setListener(this);
        homeModel = HomeModel.getInstance(IndexMainActivity.this);
        // The listener is removed before this activity is added, so the replies to the three
        // requests below arrive at OnMessageResponse.
        homeModel.removeResponseListener();
        homeModel.addResponseListener(IndexMainActivity.this);
        homeModel.index();
        homeModel.shoplist();
        homeModel.version();
        UpdateBuilder.create().check();
        b.toqrcode.setOnClickListener(this);
        b.popview.setOnClickListener(v -> {
            b.popview.showanimation();
        });
        b.homeTitleLl.setOnClickListener(v -> {
            // A hidden popup opens only when the shop list has more than one entry; a visible one
            // gets the same call whatever the list size.
            if(b.popview.getVisibility()== View.GONE){
                if(homeModel.shopNameList != null && homeModel.shopNameList.shopNameData.size()>1){
                    b.popview.showanimation();
                }
            }else{
                b.popview.showanimation();
            }
        });

        addviewB = DataBindingUtil.inflate(LayoutInflater.from(IndexMainActivity.this), R.layout.view_list, null, false);
        // position indexes homeModel.shopNameList.shopNameData, the same list MainListAdapter is
        // built from in OnMessageResponse. editShop sends the choice, and the app/shop/accept
        // reply then reloads the index and the shop list.
        addviewB.list.setOnItemClickListener((parent, view, position, id) -> {
            ShopNameData item = homeModel.shopNameList.shopNameData.get(position);
            b.homeTitle.setText(item.name);
            ImageUtil.loadImage(b.ivAvarta,item.logo_ext);
            homeModel.editShop(String.valueOf(item.id));
            b.popview.showanimation();
            adapter.notifyDataSetChanged();
            getAiHelperTips();
        });
        b.tomessage.setOnClickListener(IndexMainActivity.this);
        headViewB = DataBindingUtil.inflate(LayoutInflater.from(IndexMainActivity.this), R.layout.new_index_cell, null, false);
        headViewB.shopData.setOnClickListener(IndexMainActivity.this);
        headViewB.yuyue.setOnClickListener(IndexMainActivity.this);
        headViewB.paiduizhong.setOnClickListener(IndexMainActivity.this);
        headViewB.shigongzhong.setOnClickListener(IndexMainActivity.this);
        b.indexListview.addHeaderView(headViewB.getRoot());
        b.indexListview.setAdapter(null);
        // The kernalimage folder is created once with mkdir when it does not exist yet.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            sdDir = Environment.getExternalStorageDirectory()
                    .toString() + "/kernalimage";
            File f = new File(sdDir);
            if (!f.exists()) {
                f.mkdir();
            }
        }
        SexDialog.initRefresh(b.swipeLayout);
        // A pull reloads the shop list and the index and arms the fallback timer; the first reply
        // also ends the refresh through finishRefresh.
        b.swipeLayout.setOnRefreshListener(refreshLayout -> {
            homeModel.shoplist();
            homeModel.index();
            setTime();
        });
        getAiHelperTips();
    }

    public void finishRefresh() {
        b.swipeLayout.finishRefresh(0);
    }

    private final Handler refreshHandler = new Handler();

    public void setTime() {
        // A new refresh replaces the fallback of the one before.
        refreshHandler.removeCallbacksAndMessages(null);
        // If no reply has come after 10000 ms, the refresh animation is ended anyway.
        refreshHandler.postDelayed(() -> finishRefresh(), 10000);
    }

    /**
     * Collects each ad title in list order and starts a new vertical scroller on the header text
     * that changes every 5000 ms; this runs on every index reply that has ads.
     */
    private void initList(List<AdListData> mList) {
        ArrayList<CharSequence> array = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            array.add(mList.get(i).title);
        }
        AutoVerticalScrollTextViewUtil manager = new AutoVerticalScrollTextViewUtil(headViewB.text, array);
        manager.setDuration(5000);
        manager.start();
        manager.setOnMyClickListener(this);
    }

    @Override
    public void onMyClickListener(int position, CharSequence data) {
        String frontendNews = SESSION.getInstance().news;
        Intent webintent = new Intent(IndexMainActivity.this, WebViewActivity.class);
        webintent.putExtra("weburl", frontendNews);
        startActivity(webintent);
    }

    /**
     * Builds a new four-column grid adapter for the menu items on each index reply. A click with
     * an empty link shows an ErrorDialog. A link containing scan_qrcode_login opens QRScanActivity
     * with type 0; any other link containing scan calls openScan; all others open in
     * WebViewActivity. For example, a link ending in scan_qrcode_login takes the first branch even
     * though it also contains scan.
     */
    private void initTopItem(List<ThemeData> theme) {
        indexMenuAdapter = new IndexMenuAdapter(this);
        headViewB.headerList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        headViewB.headerList.setAdapter(indexMenuAdapter);
        indexMenuAdapter.setNewData(theme);
        indexMenuAdapter.notifyDataSetChanged();
        indexMenuAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!TextUtils.isEmpty(indexMenuAdapter.getData().get(position).link)) {
                // "scan_qrcode_login" 也包含 "scan"，需先判断
                if (indexMenuAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                    Intent intent = new Intent(IndexMainActivity.this, QRScanActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (indexMenuAdapter.getData().get(position).link.contains("scan")) {
                    openScan();
                } else {
                    Intent intent = new Intent(IndexMainActivity.this, WebViewActivity.class);
                    intent.putExtra("weburl", indexMenuAdapter.getData().get(position).link);
                    startActivity(intent);
                }
            } else {
                dialog = new ErrorDialog(this, "错误信息", "未配置指定页面", false);
                dialog.setNegativeButton("取消", this);
                dialog.setPositiveButton("确定", this);
                dialog.show();
            }
        });
    }

    /**
     * 打开保存的消息链接
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch intent checks the preferences again for a saved message link.
        openWebView("", spU.getString("message_url", ""));
    }

    @Override
    public void toNotify() {
        // Callback from MyRefreshListener; it reloads only the index data.
        homeModel.index();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Result code 10001 skips the reload; any other result code reloads the index and the shop
        // list.
        if(resultCode != 10001){
            homeModel.index();
            homeModel.shoplist();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        homeModel.index();
        homeModel.shoplist();
        // Runs after every return to the screen, so a link saved while the app was away opens
        // here.
        openWebView("", spU.getString("message_url", ""));
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MyRefreshListener.getInstance().remove(IndexMainActivity.this);
        super.onDestroy();
    }

    /**
     * An empty clickUrl does nothing. Otherwise message_url is removed before any navigation, so a
     * link opens at most once. http and https links open in WebViewActivity and veltarex links go
     * to openUrlScheme; any other scheme is dropped, but the key is still removed.
     */
    private void openWebView(String title, String clickUrl) {
        if (!TextUtils.isEmpty(clickUrl)) {
            spU.remove("message_url");
            if (clickUrl.startsWith("http://") || clickUrl.startsWith("https://")) {
                Intent intent = new Intent(IndexMainActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", clickUrl);
                startActivity(intent);
            } else if (clickUrl.startsWith("veltarex://")) {
                openUrlScheme(clickUrl);
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        String url = "";
        switch (v.getId()) {
            case R.id.yuyue:
            case R.id.shop_data:
            case R.id.paiduizhong:
                // yuyue, shop_data and paiduizhong share this arrivalRecord page; shigongzhong
                // opens the same page with type=50 added.
                url = SESSION.getInstance().frontendUrl + "/arrivalRecord";
                intent = new Intent(IndexMainActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
                break;
            case R.id.shigongzhong:
                url = SESSION.getInstance().frontendUrl + "/arrivalRecord?type=50";
                intent = new Intent(IndexMainActivity.this, WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
                break;
            case R.id.tomessage:
                String frontendNews = SESSION.getInstance().news;
                Intent webintent = new Intent(IndexMainActivity.this, WebViewActivity.class);
                webintent.putExtra("weburl", frontendNews);
                startActivity(webintent);
                break;
            case R.id.toqrcode:
                openScan();
                break;
            default:
                break;
        }
    }

    /**
     * Fills a CommonDialog with the version's text and download URL and turns the force flag into
     * a string with + "". The positive listener starts DownloadApk with that URL.
     */
    public void showUpdateDialog(Context context, VERSION item) {
        String tip = item.app_android_version_content;
        String url = item.app_android_download_url;
        CommonDialog dialog = new CommonDialog(context, "发现新版本啦",
                tip, "立即更新", "暂不更新", item.app_android_version_force + "", new OnMyPositiveListener() {
            @Override
            public void onClick() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DownloadApk.getInstance().downLoadApk(IndexMainActivity.this, url);
                } else {
                    DownloadApk.getInstance().downLoadApk(IndexMainActivity.this, url);
                }
            }
        }, new OnMyNegativeListener() {
            @Override
            public void onClick() {
                super.onClick();
            }
        });
        dialog.show();
        // Taps outside the dialog are turned off after it is shown.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        // Every branch changes views, so the whole body runs on the UI thread; the progress dialog
        // and the refresh animation are closed for every reply.
        runOnUiThread(() -> {
            httpRquest.dissProgress();
            finishRefresh();
            // The index URL is the only one that contains app without app/. Every other endpoint
            // has app/ in it, so, for example, app/version fails this test and falls to its own
            // branch.
            if (url.contains("app") && !url.contains("app/")) {
                // 首页数据
                initTopItem(homeModel.indexdata.theme);
                headViewB.turnover.setText(homeModel.indexdata.todayData.turnover + "");
                headViewB.receipt.setText(homeModel.indexdata.todayData.receipt + "");
                headViewB.expected.setText(homeModel.indexdata.todayData.expected + "");
                headViewB.appointment.setText(homeModel.indexdata.todayToShop.todayReserve.appointment + "");
                headViewB.appointmentTime.setText(homeModel.indexdata.todayToShop.todayReserve.appointmentTime + "间到达");
                headViewB.nextAppointment.setText(homeModel.indexdata.todayToShop.todayReserve.nextAppointment + "");
                headViewB.nextAppointmentTime.setText(homeModel.indexdata.todayToShop.todayReserve.nextAppointmentTime + "间到达");
                headViewB.waiting.setText(homeModel.indexdata.todayToShop.queue.waiting + "");
                headViewB.nextWaiting.setText(homeModel.indexdata.todayToShop.queue.nextWaiting + "");
                headViewB.nextWaitingTime.setText("预计" + homeModel.indexdata.todayToShop.queue.nextWaitingTime + "分钟内到达");
                headViewB.working.setText(homeModel.indexdata.todayToShop.working.finished + "");
                headViewB.workingTime.setText("预计" + homeModel.indexdata.todayToShop.working.finishedTime + "分钟内完成");
                headViewB.workingCount.setText(homeModel.indexdata.todayToShop.working.workingCount + "");
                // An empty ad list hides the notice row instead of starting a scroller with no
                // items.
                if (homeModel.indexdata.adList.size() > 0) {
                    headViewB.gonggao.setVisibility(View.VISIBLE);
                    initList(homeModel.indexdata.adList);
                } else {
                    headViewB.gonggao.setVisibility(View.GONE);
                }
            } else if (url.contains("app/shop/allow")) {
                ArrayList<ShopNameData> list = homeModel.shopNameList.shopNameData;
                adapter = new MainListAdapter(this, list);
                for (int i = 0; i < list.size(); i++) {
                    // The default shop is matched by id to set the title and the logo. This lambda
                    // already runs on the UI thread, so the inner runOnUiThread runs at once.
                    if (list.get(i).id == homeModel.shopNameList.defaultShopId) {
                        b.homeTitle.setText(list.get(i).name);
                        int index = i;
                        runOnUiThread(() -> {
                            ImageUtil.loadImage(b.ivAvarta, list.get(index).logo_ext);
                        });
                    }
                }
                // A new adapter is built for each shop list reply and set as the content of the
                // popup.
                addviewB.list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                b.popview.setAdapterView(addviewB.getRoot());
            } else if (url.contains("app/version")) {
//        获取当前版本
                int versionCode = AppUtils.getAppVersionCode();
                //如果后台获取的版本比当前版本高
                if (homeModel.version.app_android_version_code > versionCode) {
                    showUpdateDialog(IndexMainActivity.this, homeModel.version);
                }
            } else if (url.contains("app/shop/accept")) {
                // The shop switch was accepted, so the index and the shop list are reloaded for
                // the new shop.
                MyToastUtils.showDefLong("切换门店成功");
                homeModel.index();
                homeModel.shoplist();
            }
        });
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The first back press shows a toast, arms the 3000 ms reset and returns true to consume
        // the key. A second press inside that window calls finish and returns false. Other keys
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                MyToastUtils.showDefLong(getString(R.string.exit_again));
                exitHandler.sendEmptyMessageDelayed(0, 3000);
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    public void openLogin() {
        UserSP.INSTANCE.logout();
        // The session is cleared first, then the sign-in screen starts with CLEAR_TOP and
        // NEW_TASK.
        Intent intent = new Intent(IndexMainActivity.this, SigninActivity.class);
        //FLAG_ACTIVITY_CLEAR_TOP 关闭栈中位于目标activity之上的activity
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void openScanCpai() {
        // Each openScan variant passes its own Constant request code to PermissionUtil.openScan
        // with the same two false flags.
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

    private void getAiHelperTips() {
    }

    private void openUrlScheme(String urlScheme) {
    }

}
