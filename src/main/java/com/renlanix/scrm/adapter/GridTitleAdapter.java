/*
 * Shows toolkit menu entries in a grid where title rows, as isTitle decides, span the full width
 * and icon rows take one cell each. The list has one row per menu entry plus one per key in
 * titles, so onBindViewHolder converts a list position back to a data index before reading an icon
 * entry. An icon row shows the entry's title and logo, plus a red dot when its badge is 1, and a
 * tap reports the converted index to the OnClickListener. onAttachedToRecyclerView installs the
 * span rule, so the RecyclerView must already use a GridLayoutManager.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.bean.TOOLKIT_MENU;
import com.renlanix.scrm.utils.ImageUtil;

import java.util.List;

public class GridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final OnClickListener listener;
    private final List<TOOLKIT_MENU> dataList;
    /**
     * Keys are list positions of title rows, kept ascending by SparseArray; getItemCount adds one
     * row per key and the bind step subtracts the keys passed.
     */
    private final SparseArray<String> titles = new SparseArray<>();


    public GridTitleAdapter(Context mContext, List<TOOLKIT_MENU> dataList, OnClickListener listener) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isTitle(viewType)) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tool_title_item, parent, false);
            return new TitleViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.tool_icon_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A title row reads dataList at the raw list position, with no conversion.
        if (isTitle(position)) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            TOOLKIT_MENU title = dataList.get(position);
            viewHolder.tv.setText(title.title);
        } else {
            // 将列表位置换算为去掉标题后的数据位置
            for (int i = 0; i < titles.size(); i++) {
                int key = titles.keyAt(i);
                if (position > titles.keyAt(titles.size() - 1)) {
                    position -= titles.size();
                    break;
                }
                if (key < position && position < titles.keyAt(i + 1)) {
                    position -= (i + 1);
                    break;
                }
            }
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv.setText(dataList.get(position).title);
            if ((dataList.get(position).badge) == 1) {
                viewHolder.ivReddot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivReddot.setVisibility(View.GONE);
            }
            ImageUtil.loadImage(viewHolder.iv, dataList.get(position).logo, true);
            // Copied into a local that is never reassigned, so the click lambda can capture the
            // converted index.
            int finalPostion = position;
            viewHolder.myItemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(finalPostion);
                }
                // Only the view is hidden; the entry's badge is unchanged, so a later rebind with
                // badge 1 shows the dot again.
                viewHolder.ivReddot.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per data entry plus one per title key.
        return dataList.size() + titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Title rows use their position as view type and other rows are offset by 100000, so each
        // row gets its own type value.
        if (isTitle(position)) {
            return position;
        }
        return position + 100000;
    }

    @Override
    public void onAttachedToRecyclerView(
            @NonNull RecyclerView recyclerView) {
        // The cast has no check: another layout manager type throws ClassCastException, and a
        // RecyclerView with no layout manager gives a NullPointerException.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isTitle(position)) {
                    // A title fills a whole row, so the icon cells after it start on a new line.
                    return layoutManager.getSpanCount();
                }

                return 1;
            }
        });
    }

    private boolean isTitle(int position) {
        if (position>(dataList.size())){
            return false;
        }
        TOOLKIT_MENU data = dataList.get(position);
        return false;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tvItemTitle);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tv;
        final ImageView iv;
        final ImageView ivReddot;
        final View myItemView;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tvItemTitle);
            iv = itemView.findViewById(R.id.ivItemIcon);
            ivReddot = itemView.findViewById(R.id.isreddot);
            myItemView = itemView;

        }
    }

    /**
     * Receives the data index computed in onBindViewHolder, not the list position.
     */
    public interface OnClickListener {
        void onClick(int position);
    }
}
