/*
 * Runs the tools screen: a four-column grid of common functions sits in a header above a
 * single-column list of grouped functions, and the shared IndexModel's menu reply fills both.
 * initView inflates the header, requests the menu and wires the lists; pull-to-refresh requests it
 * again, and any reply ends the spinner, with a 10-second fallback. Taps route by link: the
 * QR-login marker opens QRScanActivity, other links holding scan open the scanner, the rest load
 * in WebViewActivity, and an empty link shows an error dialog. Coming back from menu editing with
 * result 10001 reloads the menu.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ZalteZa.model.BusinessResponse;
import com.ZalteZa.view.ErrorDialog;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.external.androidquery.callback.AjaxStatus;
import com.renlanix.scrm.adapter.GridTitleAdapter;
import com.renlanix.scrm.adapter.Tools1Adapter;
import com.renlanix.scrm.adapter.ToolsSecondAdapter;
import com.renlanix.scrm.Model.IndexModel;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.MessageConstant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.ZhuanAppConst;
import com.renlanix.scrm.utils.PermissionUtil;
import com.renlanix.scrm.Utils.dialog.SexDialog;
import com.renlanix.scrm.databinding.ActivityToolsBinding;
import com.renlanix.scrm.databinding.ToolsHeaderActivityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

public class NewToolsActivity extends BaseActivity<ActivityToolsBinding> implements BusinessResponse, View.OnClickListener, GridTitleAdapter.OnClickListener {

    private ToolsHeaderActivityBinding thaB;
    /**
     * Preferences under the user-info name; in this class only openWebView touches them, clearing
     * message_url before it opens a route.
     */
    private final SPUtils spU = SPUtils.getInstance(ZhuanAppConst.USERINFO);


    Tools1Adapter toolsAdapter;

    private ErrorDialog dialog;//配置参数的错误弹框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools;
    }

    private IndexModel mIndexModel;
    ToolsSecondAdapter toolsSecondAdapter;

    @Override
    protected void initView() {
        mIndexModel = IndexModel.getInstance(this);
        mIndexModel.removeResponseListener();
        // The shared model's no-argument removal runs before this activity registers, and
        // onDestroy removes this activity again.
        mIndexModel.addResponseListener(this);
        // Inflated without a parent because initSecond adds its root as the second list's header;
        // it must exist before initFirst binds its grid.
        thaB = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tools_header_activity, null, false);
        mIndexModel.menulist();
        initFirst();
        initSecond();
        b.editMenu.setOnClickListener(this);
        SexDialog.initRefresh(b.swipeLayout);
        // Each pull fetches the menu again and sets the fallback that ends the spinner.
        b.swipeLayout.setOnRefreshListener(refreshLayout -> {
            mIndexModel.menulist();
            setTime();
        });

        //订阅一下事件总线，用于从其他模块接收消息
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private final Handler refreshHandler = new Handler();

    public void setTime() {
        // Fallback: ends the refresh spinner after 10 000 ms if no response arrives. A new refresh
        // replaces the fallback of the one before, on the UI thread's looper.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler.postDelayed(this::finishRefresh, 10000);
    }

    public void finishRefresh() {
        b.swipeLayout.finishRefresh(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected void initFirst() {
        toolsAdapter = new Tools1Adapter(this);
        thaB.firstRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        thaB.firstRecyclerView.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            System.out.println();
            if (!TextUtils.isEmpty(toolsAdapter.getData().get(position).link)) {
                // The QR-login test must stay first: its marker also contains scan, so testing
                // scan first would send QR-login links to the scanner.
                if (toolsAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                    Intent intent = new Intent(this, QRScanActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (toolsAdapter.getData().get(position).link.contains("scan")) {
                    //二维码
                    PermissionUtil.openScan(this, Constant.REQUEST_CODE_VIN_PAI, false, false);
                } else {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("weburl", toolsAdapter.getData().get(position).link);
                    startActivity(intent);
                }
            } else {
                dialog = new ErrorDialog(this, "错误信息", "配置参数缺失", false);
                dialog.setNegativeButton("取消", this);
                dialog.setPositiveButton("确定", this);
                dialog.show();
            }
        });
    }

    protected void initSecond() {
        toolsSecondAdapter = new ToolsSecondAdapter(this);
        // One column, so each group takes the full width under the header.
        b.secondRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        b.secondRecyclerView.canScrollVertically(0);

        b.secondRecyclerView.setAdapter(toolsSecondAdapter);
        // Removing headers first keeps exactly one copy of the header view even if this method
        // runs again.
        toolsSecondAdapter.removeAllHeaderView();
        toolsSecondAdapter.addHeaderView(thaB.getRoot());
        b.secondRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row click replaces the adapter's child listener with one bound to that
                // row's position, and child positions are then looked up in that row's child list.
                toolsSecondAdapter.setOnChildPositionListener((childPosition) -> {
                    if (!TextUtils.isEmpty(toolsSecondAdapter.getData().get(position).child.get(childPosition).link)) {
                        if (toolsSecondAdapter.getData().get(position).child.get(childPosition).link.contains("scan_qrcode_login")) {
                            Intent intent = new Intent(NewToolsActivity.this, QRScanActivity.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        } else if (toolsSecondAdapter.getData().get(position).child.get(childPosition).link.contains("scan")) {
                            //二维码
                            PermissionUtil.openScan(NewToolsActivity.this, Constant.REQUEST_CODE_VIN_PAI, false, false);
                        } else {
                            Intent intent = new Intent(NewToolsActivity.this, WebViewActivity.class);
                            intent.putExtra("weburl", toolsSecondAdapter.getData().get(position).child.get(childPosition).link);
                            startActivity(intent);
                        }
                    } else {
                        // A child with no link gets a different message from the first grid's
                        // missing-configuration text.
                        dialog = new ErrorDialog(NewToolsActivity.this, "错误信息", "未配置指定页面", false);
                        dialog.setNegativeButton("取消", NewToolsActivity.this);
                        dialog.setPositiveButton("确定", NewToolsActivity.this);
                        dialog.show();
                    }
                });
            }
        });
        toolsSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
            System.out.println();
        });
    }


    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
        runOnUiThread(() -> {
            // Any reply ends the spinner whatever its URL; the 10-second fallback still fires
            // later and ends it again.
            finishRefresh();
            if (url.contains("app/function/index")) {
                // The header grid takes the common group's children and the list takes the static
                // groups; the notify calls follow setNewData.
                toolsAdapter.setNewData(mIndexModel.menuItemData.theme.functions_common.child);
                toolsSecondAdapter.setNewData(mIndexModel.menuItemData.theme.functions_static);
                toolsAdapter.notifyDataSetChanged();
                toolsSecondAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_menu:
                // Opened with request code 1; onActivityResult reloads the menu when this screen
                // returns result 10001.
                Intent intent = new Intent(this, MenuListActitvity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void openWebView(String title, String route) {
        if (!TextUtils.isEmpty(route)) {
            spU.remove("message_url");
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("weburl", route);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The model and the bus are detached before the base class teardown.
        mIndexModel.removeResponseListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //事件总线接收消息
    @Subscribe
    public void onEvent(Object event) {
        // Events delivered to this subscriber must be Message instances for the cast; only
        // CHECK_UPDATE starts an update check.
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
        // Checked for any request code, so any screen that returns 10001 triggers a reload.
        if (resultCode == 10001) {
            mIndexModel.menulist();
        }

    }
}
