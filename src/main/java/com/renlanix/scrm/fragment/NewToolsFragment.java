/*
 * Tools tab that loads a function menu from the server into two lists: a four-column grid inside
 * an inflated header view, and a one-column list of groups. Taps on a group's child items arrive
 * through a child-position listener. initView inflates the header first, then builds the grid and
 * the list that hosts it, sets up pull-to-refresh and requests the menu. Refreshes, the return
 * from the menu editor with result 10001 and the first load all go through reqMenulist. Items
 * route by link: scan links go to the scanner permission flow, QR-login links to the QR screen,
 * other links to a web view, and empty links show an error.
 */
package com.renlanix.scrm.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.renlanix.scrm.Activity.MenuListActitvity;
import com.renlanix.scrm.Activity.QRScanActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.GridTitleAdapter;
import com.renlanix.scrm.adapter.Tools1Adapter;
import com.renlanix.scrm.adapter.ToolsSecondAdapter;
import com.renlanix.scrm.databinding.FragmentToolsBinding;
import com.renlanix.scrm.databinding.ToolsHeaderActivityBinding;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.protocol.Data.MenuItemData;
import com.renlanix.scrm.protocol.Data.MenuResponse;
import com.renlanix.scrm.utils.PermissionUtil;

import org.json.JSONException;

public class NewToolsFragment extends BaseFragment<FragmentToolsBinding> implements View.OnClickListener, GridTitleAdapter.OnClickListener {
    /**
     * Feeds the header grid from functions_common.child.
     */
    private Tools1Adapter toolsAdapter;
    /**
     * Feeds the group list from functions_static; this adapter also holds the header view.
     */
    private ToolsSecondAdapter toolsSecondAdapter;
    /**
     * Header layout inflated without a parent and attached to toolsSecondAdapter as a header in
     * initSecond.
     */
    private ToolsHeaderActivityBinding thaB;
    private final UserSP userSP = UserSP.INSTANCE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void initView() {
        // Must come before initFirst, which binds the header's RecyclerView, and before
        // initSecond, which adds the header root to the list.
        thaB = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.tools_header_activity, null, false);
        initFirst();
        initSecond();

        b.editMenu.setOnClickListener(this);

        // Only pull-to-refresh is enabled; load-more is off, and the content ignores touches while
        // a refresh runs.
        b.swipeLayout.setEnableRefresh(true);
        b.swipeLayout.setEnableLoadMore(false);
        b.swipeLayout.setEnableLoadMore(false);
        b.swipeLayout.setEnableAutoLoadMore(false);
        b.swipeLayout.setDisableContentWhenLoading(true);
        b.swipeLayout.setDisableContentWhenRefresh(true);
        // Each pull reloads the menu and also schedules a 10-second stop. A failed request never
        // reaches refMenulistView, so without that timer the spinner would keep running.
        b.swipeLayout.setOnRefreshListener(refreshLayout -> {
            reqMenulist();
            setTime();
        });
        reqMenulist();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_menu:
                // Opens the menu editor; its result is checked in onActivityResult.
                startActivityForResult(new Intent(getContext(), MenuListActitvity.class), 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10001 reloads the menu; the request code is not checked.
        if (resultCode == 10001) {
            reqMenulist();
        }
    }

    private void reqMenulist() {
        // Non-200 or unparseable responses return silently, and then only the timer from setTime
        // ends a running refresh.
        NetUtils.defCall(getActivity(), "app/function/index", null, (code, body) -> {
            if (code != 200) {
                return;
            }

            try {
                MenuResponse res = new MenuResponse();
                res.fromJson(body);

                ThreadUtils.runOnUiThread(() -> {
                    refMenulistView(res.data);
                });
            } catch (JSONException e) {

            }

        });
    }

    private void refMenulistView(MenuItemData data) {
        // Ends the refresh spinner at once whenever fresh data arrives, before both lists are
        // replaced.
        finishRefresh();
        toolsAdapter.setNewData(data.theme.functions_common.child);
        toolsSecondAdapter.setNewData(data.theme.functions_static);

        toolsAdapter.notifyDataSetChanged();
        toolsSecondAdapter.notifyDataSetChanged();
    }

    private void setTime() {
        // 延迟10秒后调用 finishRefresh 方法
        new Handler().postDelayed(() -> {
            finishRefresh();
        }, 10000);
    }

    private void finishRefresh() {
        b.swipeLayout.finishRefresh(0); // 设置刷新时间为0毫秒，立即停止刷新
    }

    /**
     * Header grid, four columns. A link containing "scan" goes to PermissionUtil.openScan with
     * REQUEST_CODE_VIN_PAI, "scan_qrcode_login" to the QR screen. Other non-empty links load in the web view,
     * and an empty link shows the error dialog.
     */
    protected void initFirst() {
        toolsAdapter = new Tools1Adapter(getContext());
        thaB.firstRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        thaB.firstRecyclerView.setAdapter(toolsAdapter);

        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            System.out.println();

           if (!TextUtils.isEmpty(toolsAdapter.getData().get(position).link)) {
               // The QR-login link is excluded explicitly because "scan_qrcode_login" itself
               // contains "scan"; without that check it would go to openScan instead of the QR
               // screen.
               if (toolsAdapter.getData().get(position).link.contains("scan") && !toolsAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                   PermissionUtil.openScan(getActivity(), Constant.REQUEST_CODE_VIN_PAI);
               } else {
                   if (toolsAdapter.getData().get(position).link.contains("scan_qrcode_login")) {
                       Intent intent = new Intent(getContext(), QRScanActivity.class);
                       intent.putExtra("type", 0);
                       startActivity(intent);
                   } else {
                       Intent intent = new Intent(getContext(), WebViewActivity.class);
                       intent.putExtra("weburl", toolsAdapter.getData().get(position).link);
                       startActivity(intent);
                   }
               }

           } else {
               MessageDialog.show("错误信息", "配置参数缺失", "确定").setOkButtonClickListener((baseDialog, v) -> false);
           }

        });
    }

    protected void initSecond() {
        // 使用 Lambda 表达式设置点击事件监听器
        toolsSecondAdapter = new ToolsSecondAdapter(getContext());

        // One column: each row is a group whose child items are shown inside it.
        b.secondRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        b.secondRecyclerView.canScrollVertically(0);
        b.secondRecyclerView.setAdapter(toolsSecondAdapter);

        // Clearing headers first keeps exactly one header on the list if initSecond runs again.
        toolsSecondAdapter.removeAllHeaderView();
        toolsSecondAdapter.addHeaderView(thaB.getRoot());

        // Fires once per tapped row; the child listener it installs stays on the adapter until the
        // next row tap replaces it.
        b.secondRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child listener is set when a row is tapped and captures that row's position.
                // childPosition indexes into that row's child list.
                toolsSecondAdapter.setOnChildPositionListener(childPosition -> {

                    // Same routing as the header grid, but applied to child.get(childPosition) of
                    // the tapped row, with a different error message for an empty link.
                    if (!TextUtils.isEmpty(toolsSecondAdapter.getData().get(position).child.get(childPosition).link)) {
                        if (toolsSecondAdapter.getData().get(position).child.get(childPosition).link.contains("scan") && !toolsSecondAdapter.getData().get(position).child.get(childPosition).link.contains("scan_qrcode_login")) {
                            PermissionUtil.openScan(getActivity(), Constant.REQUEST_CODE_VIN_PAI);
                        } else {
                            if (toolsSecondAdapter.getData().get(position).child.get(childPosition).link.contains("scan_qrcode_login")) {
                                Intent intent = new Intent(getContext(), QRScanActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getContext(), WebViewActivity.class);
                                intent.putExtra("weburl", toolsSecondAdapter.getData().get(position).child.get(childPosition).link);
                                startActivity(intent);
                            }
                        }

                    } else {
                        MessageDialog.show("错误信息", "未配置指定页面", "确定").setOkButtonClickListener((baseDialog, v) -> false);
                    }
                });
            }
        });

        toolsSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
            System.out.println();

        });
    }

    /**
     * A null or empty url does nothing; otherwise the stored message URL in UserSP is cleared
     * before the web view opens.
     */
    private void openWebView(String name, String url) {
        if (!TextUtils.isEmpty(url)) {
            userSP.remove_message_url();
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("weburl", url);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(int index) {

    }
}
