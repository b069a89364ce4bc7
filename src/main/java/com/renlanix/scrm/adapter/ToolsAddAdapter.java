/*
 * Binds each StaticData section as a title above a nested four-column grid of its child entries,
 * drawn by ToolsFirstAdapter. A tap on a child reports only the child's position within its
 * section to the listener set through setOnChildPositionListener.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.StaticData;

public class ToolsAddAdapter extends BaseRVAdapter<StaticData> {
    final Context mContext;
    /**
     * Reuses the callback type declared in ToolsSecondAdapter; while it is null, child taps are
     * ignored.
     */
    private ToolsSecondAdapter.OnChildClickListener onItemClickListener;

    public ToolsAddAdapter(Context mContext) {
        super(R.layout.tootls_second_activity);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, StaticData data, int pos) {
        baseRVHolder.setText(R.id.title, data.text);
        RecyclerView recyclerView = baseRVHolder.$(R.id.recyclerView);
        // A new child adapter and layout manager are made on every bind, replacing what the
        // recycled inner RecyclerView held.
        ToolsFirstAdapter adapter = new ToolsFirstAdapter(mContext);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data.child);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemClickListener != null) {
                // The section's pos is not passed along, so the first child of any section reports
                // 0.
                onItemClickListener.success(position);
            }
        });

    }

    public void setOnChildPositionListener(ToolsSecondAdapter.OnChildClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


}
