/*
 * Binds each StaticData section as a title above a nested four-column grid of its child entries,
 * drawn by ToolsAdapter. A tap on a child reports only the child's position within its section to
 * the OnChildClickListener set through setOnChildPositionListener.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.StaticData;

public class ToolsSecondAdapter extends BaseRVAdapter<StaticData> {
    private OnChildClickListener onItemClickListener;
    final Context mContext;

    public ToolsSecondAdapter(Context mContext) {
        super(R.layout.tootls_second_activity);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, StaticData data, int pos) {
        baseRVHolder.setText(R.id.title, data.text);
        RecyclerView recyclerView = baseRVHolder.$(R.id.recyclerView);
        // A new child adapter and layout manager are made on every bind, replacing what the
        // recycled inner RecyclerView held.
        ToolsAdapter adapter = new ToolsAdapter(mContext);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data.child);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemClickListener!=null){
                // The section's pos is not passed along, so the first child of any section reports
                // 0.
                onItemClickListener.success(position);
            }
        });

    }

    public void setOnChildPositionListener(OnChildClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Gets the tapped child's position inside its section's nested grid; ToolsAddAdapter uses the
     * same type.
     */
    public interface OnChildClickListener {
        void success(int position);
    }
}
