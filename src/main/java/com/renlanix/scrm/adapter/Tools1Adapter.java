/*
 * Binds StaticList1Data entries to the item_icon_add cell with their text and icon, and hides both
 * the list_jia and list_jian views; BaseRVHolder.setVisible hides with GONE, so neither view takes
 * up space.
 */
package com.renlanix.scrm.adapter;

import android.content.Context;

import com.renlanix.scrm.R;
import com.renlanix.scrm.protocol.Data.StaticList1Data;
import com.renlanix.scrm.utils.ImageUtil;

public class Tools1Adapter extends BaseRVAdapter<StaticList1Data> {

    final Context mContext;

    public Tools1Adapter(Context mContext) {
        super(R.layout.item_icon_add);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, StaticList1Data data, int pos) {
        baseRVHolder.setText(R.id.title, data.text);
        ImageUtil.loadImage(baseRVHolder.$(R.id.img), data.icon, true);
        baseRVHolder.setVisible(R.id.list_jia,false);
        baseRVHolder.setVisible(R.id.list_jian,false);

    }


}
