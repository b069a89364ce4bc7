/*
 * Implements a screen for editing the user's tool shortcuts. It loads the menu from
 * "app/function/index": the common items fill a four-column grid in the header, and the static
 * groups fill the list below it. Tapping an entry in a group adds it to the common list, unless it
 * is a duplicate or the list already holds 8. Long-pressing a common item drags it, and tapping
 * one removes it. Save posts both lists to "app/function/store" and closes with result 10001,
 * while cancel closes with 100010.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.GridTitleAdapter;
import com.renlanix.scrm.adapter.MenuListAdapter;
import com.renlanix.scrm.adapter.ToolsAddAdapter;
import com.renlanix.scrm.databinding.MenuListActivityBinding;
import com.renlanix.scrm.databinding.ToolsHeaderActivityBinding;
import com.renlanix.scrm.net.NetUtils;
import com.renlanix.scrm.protocol.Data.MenuItemData;
import com.renlanix.scrm.protocol.Data.MenuResponse;
import com.renlanix.scrm.protocol.Data.StaticList1Data;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.widget.tuodong.CallbackWrap;
import com.renlanix.scrm.widget.tuodong.OnTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MenuListActitvity extends BaseActivity<MenuListActivityBinding> implements View.OnClickListener
        , GridTitleAdapter.OnClickListener {
    private MenuListAdapter menuListAdapter;
    private ToolsAddAdapter toolsAddAdapter;
    /**
     * Holds the header layout that carries the common-item grid; initSecond adds it as a header of
     * the lower list.
     */
    private ToolsHeaderActivityBinding thaB;
    /**
     * Set only by the reqMenulist callback. Its common child list is the same object shown and
     * edited by the header grid, so saving sends the user's edits.
     */
    public MenuItemData menuItemData;

    @Override
    protected int getLayoutId() {
        return R.layout.menu_list_activity;
    }

    @Override
    protected void initView() {
        b.topViewTitle.setText("实用工具");
        b.menuEdit.setOnClickListener(this);
        b.menuCancle.setOnClickListener(this);
        // Must be inflated before initSecond, which adds its root as a header.
        thaB = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.tools_header_activity, null, false);
        // initSecond runs first because the reqMenulist callback fills `toolsAddAdapter`.
        initSecond();
        reqMenulist();
    }

    @Override
    public void onClick(int childPosition) {
        //按钮点击事件

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_cancle:
                // The cancel code (100010) differs from the save code (10001), which lets the
                // caller tell the two apart.
                setResult(100010, new Intent());
                finish();
                break;
            case R.id.menu_edit:
                Map<String, Object> body = new HashMap<>();
                // menuItemData is set only by the reqMenulist callback, so saving needs the list
                // to have loaded; before that the button does nothing.
                if (menuItemData == null) return;
                body.put("functions_common", menuItemData.theme.functions_common);
                // Sends the groups as the adapter currently holds them.
                body.put("functions_static", toolsAddAdapter.getData());
                reqEditStore(GsonUtils.toJson(body));
                // The dialog is dismissed when the save request returns.
                WaitDialog.show("修改中...");
                break;
        }
    }

    /**
     * Sends no arguments; a non-200 status or a parse error leaves both lists empty.
     */
    private void reqMenulist() {
        NetUtils.defCall(this, "app/function/index", null, (statusCode, response) -> {
            if (statusCode != 200) return;
            try {
                MenuResponse menuResponse = new MenuResponse();
                menuResponse.fromJson(response);
                runOnUiThread(() -> {
                    menuItemData = menuResponse.data;
                    // Builds a new grid adapter each time, bound directly to the loaded common
                    // list.
                    initFirst(menuItemData.theme.functions_common.child);
                    toolsAddAdapter.setNewData(menuItemData.theme.functions_static);
                });
            } catch (JSONException ignore) {
            }

        });

    }

    /**
     * Posts the JSON string as is. The wait dialog is dismissed on a non-200 status, on a parse
     * error and on success; only success closes the screen.
     */
    private void reqEditStore(String json) {
        NetUtils.defCallStr(this, "app/function/store", json, (statusCode, response) -> {
            if (statusCode != 200) {
                WaitDialog.dismiss();
                return;
            }
            try {
                MenuResponse storeResponse = new MenuResponse();
                storeResponse.fromJson(response);
                runOnUiThread(() -> {
                    WaitDialog.dismiss();
                    setResult(10001, new Intent());
                    finish();
                });
            } catch (JSONException ignore) {
                WaitDialog.dismiss();
            }

        });

    }

    /**
     * Four-column grid for the common items, with drag support from `CallbackWrap` attached
     * through `ItemTouchHelper`.
     */
    protected void initFirst(ArrayList<StaticList1Data> staticListData) {

        thaB.firstRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));//排列数
        menuListAdapter = new MenuListAdapter(this, staticListData);
        thaB.firstRecyclerView.setAdapter(menuListAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(new CallbackWrap(menuListAdapter));
        helper.attachToRecyclerView(thaB.firstRecyclerView);
        thaB.firstRecyclerView.addOnItemTouchListener(new OnTouchListener(thaB.firstRecyclerView) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // A long press at a position equal to the list size is past the last data item and
                // starts no drag.
                if (vh.getLayoutPosition() == staticListData.size()) {
                    return;
                }
                helper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

                // Removes from the shared list, so the change is part of the next save.
                staticListData.remove(vh.getLayoutPosition());
                menuListAdapter.notifyDataSetChanged();
            }
        });
    }


    protected void initSecond() {
        toolsAddAdapter = new ToolsAddAdapter(this);
        // A one-column vertical staggered layout, so the groups are stacked in a single column.
        b.secondRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));//排列数
        b.secondRecyclerView.canScrollVertically(0);

        b.secondRecyclerView.setAdapter(toolsAddAdapter);

        toolsAddAdapter.addHeaderView(thaB.getRoot());
        // Tapping a group row registers a child-tap listener that keeps this row's position, so a
        // later tap on a child of that row looks up the child through this row.
        b.secondRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                toolsAddAdapter.setOnChildPositionListener(childPosition -> {
                    ArrayList<StaticList1Data> staticListData = null;
                    // Any failure reading the chain, such as menu data not loaded yet, leaves the
                    // list null, and the tap does nothing.
                    try {
                        staticListData = menuItemData.theme.functions_common.child;
                    } catch (Exception ignore) {
                    }
                    if (staticListData == null) return;

                    // Limit of 8: with 7 items, one more is added; with 8, a toast appears
                    // instead.
                    if (staticListData.size() < 8) {
                        // Compares entries by text alone. The loop shows the toast on every match
                        // and keeps the last matching index; only -1 allows the add.
                        int duplicateIndex = -1;
                        for (int i = 0; i < staticListData.size(); i++) {
                            if (toolsAddAdapter.getData().get(position).child.get(childPosition).text
                                    .equals(staticListData.get(i).text)) {
                                MyToastUtil.showL("请不要重复添加");
                                duplicateIndex = i;
                            }
                        }
                        if (duplicateIndex == -1) {
                            staticListData.add(new StaticList1Data(toolsAddAdapter.getData().get(position).child.get(childPosition).icon
                                    , toolsAddAdapter.getData().get(position).child.get(childPosition).link,
                                    toolsAddAdapter.getData().get(position).child.get(childPosition).text));
                        }
                        // Refreshes the grid even when nothing was added.
                        menuListAdapter.notifyDataSetChanged();
                    } else {
                        MyToastUtil.showL("只能选择8个");
                    }

                });
            }
        });
        toolsAddAdapter.setOnItemClickListener((adapter, view, position) -> {
            System.out.println();
        });

    }


}
