/*
 * Shows a reorderable list of StaticList1Data entries, each with its text, icon and the list_jian
 * view visible while list_jia is hidden. As a DragMethod it moves or removes entries in the List
 * object the caller passed in, so the caller's list reflects every change. Each change is followed
 * by a targeted notification so RecyclerView animates just the affected rows.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.StaticList1Data;
import com.renlanix.scrm.utils.ImageUtil;
import com.renlanix.scrm.widget.tuodong.DragMethod;

import java.util.Collections;
import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder> implements DragMethod {
    final Context mContext;
    private final List<StaticList1Data> list;

    public MenuListAdapter(Context mContext, List<StaticList1Data> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_icon_add, parent, false);
        return new ViewHolder(v);

    }


    @Override
    public void onBindViewHolder(@NonNull MenuListAdapter.ViewHolder holder, int position) {

        holder.textView.setText(list.get(position).text);
        ImageUtil.loadImage(holder.imageView, list.get(position).icon, true);
        holder.list_jia.setVisibility(View.GONE);
        holder.list_jian.setVisibility(View.VISIBLE);

    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // A position equal to list.size() lies past the last entry, so such a move is ignored.
        if (fromPosition == list.size() || toPosition == list.size()) {
            return;
        }
        // Adjacent swaps carry the entry step by step: moving from 1 to 4 swaps (1,2), (2,3),
        // (3,4), so the entry lands at 4 and entries 2 to 4 shift up by one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Reports a single move, matching the one entry that changed place, instead of redrawing
        // the whole list.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {

        // The list is changed before the notification so the count RecyclerView reads afterward is
        // already one smaller.
        list.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;
        final ImageView imageView;
        final ImageView list_jia;
        final ImageView list_jian;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            imageView = itemView.findViewById(R.id.img);
            list_jia = itemView.findViewById(R.id.list_jia);
            list_jian = itemView.findViewById(R.id.list_jian);
        }
    }


}
