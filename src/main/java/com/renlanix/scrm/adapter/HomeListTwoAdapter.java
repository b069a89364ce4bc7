/*
 * Binds each PresonalPrivateData entry to one item_grid_icon cell: its text goes into the title
 * view and its icon is loaded into the img view through ImageUtil.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.PresonalPrivateData;
import com.renlanix.scrm.utils.ImageUtil;

public class HomeListTwoAdapter extends BaseRVAdapter<PresonalPrivateData> {

    final Context mContext;

    public HomeListTwoAdapter(Context mContext) {
        super(R.layout.item_grid_icon);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, PresonalPrivateData data, int pos) {
        baseRVHolder.setText(R.id.title, data.text);
        ImageUtil.loadImage(baseRVHolder.$(R.id.img), data.icon, true);
    }

}
