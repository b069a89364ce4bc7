/*
 * Binds StaticListData entries to the item_icon_add cell with text and icon, showing the list_jia
 * view and hiding list_jian with GONE; ToolsAddAdapter uses it for each section's nested grid.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.StaticListData;
import com.renlanix.scrm.utils.ImageUtil;

public class ToolsFirstAdapter extends BaseRVAdapter<StaticListData> {

    final Context mContext;


    public ToolsFirstAdapter(Context mContext) {
        super(R.layout.item_icon_add);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, StaticListData data, int pos) {
        baseRVHolder.setText(R.id.title, data.text);
        ImageUtil.loadImage(baseRVHolder.$(R.id.img), data.icon, true);
        baseRVHolder.setVisible(R.id.list_jia, true);
        baseRVHolder.setVisible(R.id.list_jian, false);

    }

}
