/*
 * View holder that adds a short typed view lookup and a visibility setter that hides views as
 * GONE, which also frees their layout space.
 */
package com.renlanix.scrm.Utils;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T $(int id) {
        return getView(id);
    }

    @Override
    public BaseRVHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
