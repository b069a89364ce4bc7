package com.renlanix.scrm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The old tools screen's name for the tools page's binding: activity_tools shows fragment_tools,
 * and FragmentToolsBindingImpl binds it under both names.
 */
public abstract class ActivityToolsBinding extends FragmentToolsBinding {
  protected ActivityToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editMenu, RecyclerView secondRecyclerView, SmartRefreshLayout swipeLayout,
      TextView topViewTitle) {
    super(_bindingComponent, _root, _localFieldCount, editMenu, secondRecyclerView, swipeLayout,
        topViewTitle);
  }
}
