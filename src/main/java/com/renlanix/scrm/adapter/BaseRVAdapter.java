/*
 * Base for BaseQuickAdapter lists that hands subclasses a position counted from the first data
 * row: convert reads the holder's layout position and subtracts the header count before calling
 * onBindVH.
 */
package com.renlanix.scrm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder baseRVHolder, int position) {
        super.onBindViewHolder(baseRVHolder, position);
    }

    @Override
    protected void convert(BaseRVHolder baseRVHolder, T t) {
        //注意 此处。如果有header ,loacation就不等于position
        int loacation = baseRVHolder.getLayoutPosition();
        // With two headers, a holder at layout position 5 reaches onBindVH as pos 3.
        onBindVH(baseRVHolder, t, loacation - getHeaderLayoutCount());
    }

    /**
     * @param pos loacation 减去 header 数量后的位置
     */
    abstract public void onBindVH(BaseRVHolder baseRVHolder, T data, int pos);
}
