package com.renlanix.scrm.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View itemView) {
        super(itemView);
    }

    /**
     * Gets a view and has the target save a reference to it.
     *
     * @param viewId The view id.
     * @param <T>    The view type to cast it as, must extend {@link android.view.View}.
     * @return The view cast to the <T> type specified.
     */
    public <T extends View> T $(int viewId) {
        // Shorthand for getView. The cast to T is unchecked, so a wrong type fails where the
        // caller assigns the result.
        return getView(viewId);

    }

    /**
     * This sets the visibility of any view.
     *
     * @param viewId  The view id.
     * @param visible True if the view is visible, false otherwise.
     * @return The BaseRVHolder for chaining.
     */
    @Override
    public BaseRVHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE rather than INVISIBLE, so they take no layout space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

}
