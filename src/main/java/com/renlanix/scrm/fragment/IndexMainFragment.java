/*
 * Home page that shows a shop switcher, a header cell with today's figures, a menu grid and a
 * scrolling notice line. NetUtils.defCall fetches "app", "app/shop/allow" and "app/version", and
 * "app/shop/accept" switches shop; each callback parses the reply and posts the view update with
 * ThreadUtils.runOnUiThread. shopNameList is shared state: reqShoplist fills it, and the title and
 * shop-list click handlers read it, returning early while it is still null. Data reloads when the
 * page becomes visible, on pull-to-refresh, on result code 10001, on MyRefreshListener.toNotify
 * and after a shop switch.
 */
package com.renlanix.scrm.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.ibooker.ztextviewlib.AutoVerticalScrollTextViewUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.JsonObject;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.IndexMenuAdapter;
import com.renlanix.scrm.adapter.MainListAdapter;
import com.renlanix.scrm.databinding.FragmentIndexBinding;
import com.renlanix.scrm.databinding.NewIndexCellBinding;
import com.renlanix.scrm.databinding.ViewListBinding;
import com.renlanix.scrm.dialog.VersionDialog;
import com.renlanix.scrm.m_const.SESSION;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.net.httpRquest;
import com.renlanix.scrm.protocol.Data.ShopNameData;
import com.renlanix.scrm.protocol.Data.ShopNameList;
import com.renlanix.scrm.protocol.Data.ShopNameResopnse;
import com.renlanix.scrm.protocol.Data.VERSION;
import com.renlanix.scrm.protocol.Data.VerifyResponse;
import com.renlanix.scrm.protocol.Data.VersionResponse;
import com.renlanix.scrm.protocol.bean.AdListData;
import com.renlanix.scrm.protocol.bean.IndexData;
import com.renlanix.scrm.protocol.bean.IndexDataResponse;
import com.renlanix.scrm.protocol.bean.ThemeData;
import com.renlanix.scrm.utils.DownloadApk;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.utils.MyRefreshListener;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class IndexMainFragment extends BaseFragment<FragmentIndexBinding> implements View.OnClickListener, MyRefreshListener.Listener, AutoVerticalScrollTextViewUtil.OnMyClickListener {
    private ViewListBinding addviewB;
    private NewIndexCellBinding headViewB;
    private MainListAdapter adapter;
    /**
     * Null until the first successful shop-list reply.
     */
    private ShopNameList shopNameList;
    /**
     * Holds the pending message URL that openWebView consumes.
     */
    private final UserSP userSP = UserSP.INSTANCE;
    private IndexMenuAdapter indexMenuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        ImageUtil.loadCirImageId(getActivity(), binding.ivAvarta, R.mipmap.logo_login);
        binding.toqrcode.setOnClickListener(this);

        binding.homeTitleLl.setOnClickListener(v -> {
            // The same showanimation call opens the popup when it is GONE and closes it otherwise.
            // Opening needs more than one shop; closing is always allowed.
            if (binding.popview.getVisibility() == View.GONE) {

                if (shopNameList == null) {
                    return;
                }
                if (shopNameList.shopNameData.size() > 1) {
                    binding.popview.showanimation();
                }
            } else {
                binding.popview.showanimation();
            }
        });

        // Inflated without a parent; refShoplistView later hands its root to popview as the popup
        // content.
        addviewB = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_list, null, false);
        addviewB.list.setOnItemClickListener((parent, view, position, id) -> {

            if (shopNameList == null) {
                return;
            }
            // position indexes shopNameData directly, because the list's adapter is built over
            // that same list.
            ShopNameData data = shopNameList.shopNameData.get(position);
            binding.homeTitle.setText(data.name);
            ImageUtil.loadCirImage(getActivity(), binding.ivAvarta, data.logo_ext);
            editShop(String.valueOf(data.id));
            binding.popview.showanimation();
            adapter.notifyDataSetChanged();
            getAiHelperTips();
        });

        binding.tomessage.setOnClickListener(this);
        headViewB = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.new_index_cell, null, false);
        headViewB.shopData.setOnClickListener(this);
        headViewB.yuyue.setOnClickListener(this);
        headViewB.paiduizhong.setOnClickListener(this);
        headViewB.shigongzhong.setOnClickListener(this);
        // The header cell is the list's only content: it is added first, then a null adapter is
        // set, so the list shows just the header.
        binding.indexListview.addHeaderView(headViewB.getRoot());
        binding.indexListview.setAdapter(null);
        binding.swipeLayout.setEnableRefresh(true);
        binding.swipeLayout.setEnableLoadMore(false);
        binding.swipeLayout.setEnableLoadMore(false);
        binding.swipeLayout.setEnableAutoLoadMore(false);
        binding.swipeLayout.setDisableContentWhenLoading(true);
        binding.swipeLayout.setDisableContentWhenRefresh(true);
        // Only the shop-list reply ends the refresh. setTime forces it to end after 10 seconds in
        // case that reply never comes.
        binding.swipeLayout.setOnRefreshListener(refreshLayout -> {
            reqShoplist();
            reqIndex();
            setTime();
        });

        // Registers with the singleton; onDestroy removes it again so that the singleton stops
        // calling this fragment.
        MyRefreshListener.getInstance().setListener(this);
        getAiHelperTips();
    }


    // 作用：设置可见性改变的监听
    // setUserVisibleHint(boolean isVisibleToUser)：返回Fragment是否可见。
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the page becomes visible, reloading the index, the shop list and the
        // version check.
        if (isVisibleToUser) {
            // 相当于Fragment的onResume
            reqIndex();
            reqShoplist();
            reqVersion();
            // Page 0 gets here before it is attached: its pending page opens once it is.
            ThreadUtils.runOnUiThreadDelayed(() -> openWebView("", userSP.get_message_url()), 0);

        }
    }

    @Override
    public void onDestroy() {
        MyRefreshListener.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult--requestCode:" + requestCode + ",resultCode:" + resultCode);
        // A result code of 10001 reloads the index and the shop list; any other result is only
        // logged.
        if (resultCode == 10001) {
            reqIndex();
            reqShoplist();
        }
    }

    @Override
    public void onMyClickListener(int position, CharSequence title) {
        // Position and title are ignored: every notice opens the same news URL.
        String url = SESSION.getInstance().news;
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("weburl", url);
        startActivity(intent);
    }

    /**
     * 刷新首页
     **/
    @Override
    public void toNotify() {
        reqIndex();
    }

    @Override
    public void onClick(View v) {
        // The appointment, queue and shop-data cells share one page; the in-work cell adds the
        // query type=50.
        switch (v.getId()) {
            case R.id.shigongzhong: {
                String url = SESSION.getInstance().frontendUrl + "/arrivalRecord?type=50";
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
                break;
            }

            case R.id.paiduizhong:
            case R.id.shop_data:
            case R.id.yuyue: {
                String url = SESSION.getInstance().frontendUrl + "/arrivalRecord";
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
                break;
            }
            case R.id.toqrcode: {
                openScan();
                break;
            }

            case R.id.tomessage: {
                String url = SESSION.getInstance().news;
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("weburl", url);
                startActivity(intent);
                break;
            }

        }
    }


    /**
     * 首页菜单列表
     */
    private void reqIndex() {
        // Only code 200 is handled. A JSONException is dropped, so the header keeps its previous
        // values.
        NetUtils.defCall(getActivity(), "app", null, (code, data) -> {
            if (code != 200) {
                return;
            }

            try {
                IndexDataResponse res = new IndexDataResponse();
                res.fromJson(data);
                ThreadUtils.runOnUiThread(() -> refIndexView(res.data));

            } catch (JSONException ignored) {

            }
        });
    }

    private void reqShoplist() {
        NetUtils.defCall(getActivity(), "app/shop/allow", null, (code, data) -> {
            if (code != 200) {
                return;
            }

            try {
                ShopNameResopnse res = new ShopNameResopnse();
                res.fromJson(data);
                // The field is assigned on the callback thread before the UI refresh is posted.
                shopNameList = res.data;
                ThreadUtils.runOnUiThread(this::refShoplistView);

            } catch (JSONException ignored) {

            }
        });
    }

    private void reqVersion() {
        NetUtils.defCall(getActivity(), "app/version", null, (code, data) -> {
            if (code != 200) {
                return;
            }

            VersionResponse res = new VersionResponse();
            res.fromJson(data);
            ThreadUtils.runOnUiThread(() -> refVersionView(res.data.android));

        });
    }

    private void editShop(String shopId) {
        // The progress indicator is shown before the request and is dismissed first in the
        // callback, whatever the code.
        httpRquest.showProgress(getActivity(), "切换门店中");
        JsonObject args = new JsonObject();
        args.addProperty("id", shopId);
        NetUtils.defCall(getActivity(), "app/shop/accept", args, (code, data) -> {
            httpRquest.dissProgress();
            if (code != 200) {
                return;
            }
            VerifyResponse verify = new VerifyResponse();
            verify.fromJson(data);

            // On success the toast is shown and the index and shop list reload for the new shop.
            ThreadUtils.runOnUiThread(() ->refEditShopView());
        });
    }

    private void refIndexView(IndexData data) {
        initTopItem(data.theme);//主题
        // Each value has "" appended, so setText receives text rather than a number.
        headViewB.turnover.setText(data.todayData.turnover+"");  //营业额
        headViewB.receipt.setText(data.todayData.receipt+"");  //实收
        headViewB.expected.setText(data.todayData.expected+"");  //预约数

        headViewB.appointment.setText(data.todayToShop.todayReserve.appointment+"");  //第一预约
        headViewB.appointmentTime.setText(data.todayToShop.todayReserve.appointmentTime + "间到达"); //第一预约 时间
        headViewB.nextAppointment.setText(data.todayToShop.todayReserve.nextAppointment+""); //第二预约
        headViewB.nextAppointmentTime.setText(data.todayToShop.todayReserve.nextAppointmentTime + "间到达");//第二预约时间
        headViewB.waiting.setText(data.todayToShop.queue.waiting+""); //一个排队
        headViewB.nextWaiting.setText(data.todayToShop.queue.nextWaiting+""); //二个排队
        headViewB.nextWaitingTime.setText("预计" + data.todayToShop.queue.nextWaitingTime + "分钟内到达");//二个排队时间
        headViewB.working.setText(data.todayToShop.working.finished+""); //施工中

        headViewB.workingTime.setText("预计" + data.todayToShop.working.finishedTime + "分钟内完成");//施工预计时间
        headViewB.workingCount.setText(data.todayToShop.working.workingCount+""); //施工数量

        // The notice ticker starts only when there are ads; with none, the notice row is hidden.
        if (data.adList.size() > 0) {
            initList(data.adList);
        } else {
            headViewB.gonggao.setVisibility(View.GONE);
        }
    }

    private void refShoplistView() {
        finishRefresh();
        ArrayList<ShopNameData> list = shopNameList.shopNameData;
        adapter = new MainListAdapter(getContext(), list);

        for (ShopNameData item : list) {
            // Title and avatar come from the entry whose id equals defaultShopId. If none matches
            // they stay unchanged; if several match, the last one wins.
            if (item.id == shopNameList.defaultShopId) {
                binding.homeTitle.setText(item.name);
                ImageUtil.loadCirImage(getActivity(), binding.ivAvarta, item.logo_ext);
            }
        }
        addviewB.list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.popview.setAdapterView(addviewB.getRoot());


    }

    private void refVersionView(VERSION data) {
        int versionCode = AppUtils.getAppVersionCode();
        // The dialog shows only when the server's code is higher; for example, a server code of 12
        // against an installed 11 prompts the update, and 11 against 11 does not.
        if (data.app_android_version_code > versionCode) {
            showUpdateDialog(data);
        }

    }

    private void refEditShopView() {
        MyToastUtil.showL("切换门店成功");
        reqIndex();
        reqShoplist();
    }

    private void finishRefresh() {
        binding.swipeLayout.finishRefresh(0);
    }

    private void setTime() {
        // Fallback that ends the pull-to-refresh 10000 ms later, even if no shop list arrived.
        ThreadUtils.runOnUiThreadDelayed(this::finishRefresh, 10000);
    }

    private void initList(List<AdListData> list) {
        //设置自动轮播文字
        ArrayList<CharSequence> data = new ArrayList<>();
        // Titles keep the ads' order; the ticker switches every five seconds, and taps go to
        // onMyClickListener.
        for (int i = 0; i < list.size(); i++) {
            AdListData item = list.get(i);
            data.add(item.title);
        }
        AutoVerticalScrollTextViewUtil textViewUtil = new AutoVerticalScrollTextViewUtil(headViewB.text, data);
        textViewUtil.setDuration(5 * 1000); // 动画间隔五秒
        textViewUtil.start();
        textViewUtil.setOnMyClickListener(this);
    }


    private void initTopItem(List<ThemeData> list) {
        indexMenuAdapter = new IndexMenuAdapter(getContext());

        // A vertical grid with 4 columns.
        headViewB.headerList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        headViewB.headerList.setAdapter(indexMenuAdapter);
        indexMenuAdapter.setNewData(list);
        indexMenuAdapter.notifyDataSetChanged();
        indexMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            ThemeData themeData = indexMenuAdapter.getData().get(position);
            if (!TextUtils.isEmpty(themeData.link)) {
                // Links containing "scan" open the scanner, except those containing
                // "scan_qrcode_login", which open QRScanActivity with type 0. Any other non-empty
                // link opens in the web view, and an empty link shows an error dialog.
                if (themeData.link.contains("scan") && !themeData.link.contains("scan_qrcode_login")) {
                    openScan();
                } else {
                    if (themeData.link.contains("scan_qrcode_login")) {
                        Intent intent = new Intent(getContext(), QRScanActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("weburl", themeData.link);
                    startActivity(intent);
                }

            } else {
                MessageDialog.show("错误信息", "未配置指定页面", "确定")
                        .setOkButtonClickListener((baseDialog, v) -> false);
            }
        });
    }

    private void openWebView(String title, String link) {
        if (!TextUtils.isEmpty(link)) {
            userSP.remove_message_url();
            if (link.startsWith("http://") || link.startsWith("https://")) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("weburl", link);
                startActivity(intent);
            } else if (link.startsWith("veltarex://")) {
                openUrlScheme(link);
            }
        }
    }

    private void openUrlScheme(String link) {
    }

    private void showUpdateDialog(VERSION data) {
        String url = data.app_android_download_url;
        // 显示弹窗
        VersionDialog.showDialog(getActivity(), data.app_android_version_content, data.app_android_version_force, new VersionDialog.Interface() {
            @Override
            public void onOk() {
                DownloadApk downloadApk = new DownloadApk();
                downloadApk.downLoadApk(getContext(), url);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openScan() {
        // Passes Constant.REQUEST_CODE_VIN_PAI as the request code to PermissionUtil.openScan.
        PermissionUtil.openScan(getActivity(), Constant.REQUEST_CODE_VIN_PAI);
    }


    private void getAiHelperTips() {


    }
}
