/*
 * Backs a grid of picked images capped at maxImgCount, with an extra add tile at the end while the
 * cap is not reached. setImages, addImage and removeIndex change imageList, recompute isAdded and
 * redraw every cell. SelectedPicViewHolder.bind chooses per cell between the add tile and an image
 * with its list_jia view. A tap on either view reports the cell's image index, or IMAGE_ITEM_ADD
 * for the add tile, to the registered listener.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.renlanix.scrm.R;
import com.renlanix.scrm.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private final int maxImgCount;
    private final Context mContext;
    /**
     * Holds the selection in display order; the add tile is not part of it.
     */
    public final ArrayList<LocalMedia> imageList = new ArrayList<>();

    /**
     * Sentinel click position for the add tile, chosen so it can never match a real index.
     */
    public static final int IMAGE_ITEM_ADD = -1;


    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context mContext, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<LocalMedia> list) {
        imageList.clear();
        for (int i = 0; i < list.size(); i++) {
            // Entries past the cap are dropped: with a cap of 9, a 12-item list keeps its first 9.
            if (i >= maxImgCount) break;
            imageList.add(list.get(i));
        }
        refIsAdded();
        notifyDataSetChanged();
    }

    public void addImage(LocalMedia localMedia) {
        // An image already held, by LocalMedia.equals, is ignored.
        if (imageList.contains(localMedia)) return;
        imageList.add(localMedia);
        refIsAdded();
        notifyDataSetChanged();
    }

    public void removeIndex(int position) {
        // The add tile's sentinel is ignored, so its click position can be passed here without
        // removing anything.
        if (position == IMAGE_ITEM_ADD) {
            return;
        }
        // An index outside the list throws inside remove; the exception is printed and the grid
        // still refreshes.
        try {
            imageList.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refIsAdded();
        notifyDataSetChanged();
    }

    /**
     * True while fewer than maxImgCount images are held; it decides whether the last cell is the
     * add tile.
     */
    private boolean isAdded = true;

    private void refIsAdded() {
        isAdded = imageList.size() < maxImgCount;
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        int count = imageList.size();
        // With a cap of 9, 3 images give 4 cells, the fourth being the add tile, and 9 images give
        // 9 cells.
        return count < maxImgCount ? (count + 1) : count;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_img;
        private final ImageView list_jia;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            list_jia = itemView.findViewById(R.id.list_jia);
        }

        public void bind(int position) {
            // Both views route to onClick, which reports clickPosition, so set it on every bind.
            iv_img.setOnClickListener(this);
            list_jia.setOnClickListener(this);
            // Only the last cell, and only while isAdded holds, becomes the add tile with its
            // list_jia view hidden.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.add_img);
                list_jia.setVisibility(View.GONE);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                if (position >= imageList.size()) return;  //item移除
                LocalMedia localMedia = imageList.get(position);

                ImageUtil.loadImage(iv_img, localMedia.getAvailablePath(), false);
                list_jia.setVisibility(View.VISIBLE);
                // Stored so onClick reports this image's index for either view.
                clickPosition = position;
            }

        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, clickPosition);
        }
    }
}
