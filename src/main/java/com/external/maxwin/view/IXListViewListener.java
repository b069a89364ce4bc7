package com.external.maxwin.view;

/**
 * Hears a pull-to-refresh list's refresh and load-more, with the list's id.
 */
public interface IXListViewListener {
    void onRefresh(int id);

    void onLoadMore(int id);
}
