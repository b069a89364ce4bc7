package com.renlanix.scrm.utils;

import java.util.ArrayList;
import java.util.List;

public class MyRefreshListener {

    static MyRefreshListener mRefreshListener;
    final List<Listener> list = new ArrayList<>();

    public static MyRefreshListener getInstance() {
        if (mRefreshListener == null) {
            mRefreshListener = new MyRefreshListener();
        }
        return mRefreshListener;
    }

    public void onNotity() {
        for (Listener listener : list) {
            if (listener != null) {
                listener.toNotify();
            }
        }
    }

    public void remove(Listener listener) {
        list.remove(listener);
    }

    public void setListener(Listener listener) {
        list.add(listener);
    }


    public interface Listener {
        void toNotify();
    }
}
