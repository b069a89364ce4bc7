/*
 * Adapter base whose convert gives subclasses each item with its position minus any header rows,
 * through onBindVH.
 */
package com.renlanix.scrm.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(int layout) {
        super(layout);
    }

    @Override
    public void onBindViewHolder(BaseRVHolder baseRVHolder, int position) {
        super.onBindViewHolder(baseRVHolder, position);
    }

    @Override
    protected void convert(BaseRVHolder holder, T t) {
        // With two headers, the row at layout position 5 reaches onBindVH as position 3.
        onBindVH(holder, t, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    /**
     * 为了统一，@position为位置的真实偏移量
     */
    public abstract void onBindVH(BaseRVHolder holder, T t, int position);
}
