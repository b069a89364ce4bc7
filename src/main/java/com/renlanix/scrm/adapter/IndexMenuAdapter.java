/*
 * Binds each ThemeData entry to one item_grid_icon cell: its text goes into the title view and its
 * icon is loaded into the img view through ImageUtil.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.bean.ThemeData;
import com.renlanix.scrm.utils.ImageUtil;

public class IndexMenuAdapter extends BaseRVAdapter<ThemeData> {

    final Context mContext;

    public IndexMenuAdapter(Context mContext) {
        super(R.layout.item_grid_icon);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, ThemeData data, int pos) {
        baseRVHolder.setText(R.id.title, data.text);
        ImageUtil.loadImage(baseRVHolder.$(R.id.img), data.icon, true);
    }

}
