/*
 * Holds one lazily created shared list of listeners and calls toNotify on each of them, in the
 * order they were added, whenever onNotity runs.
 */
package com.renlanix.scrm.utils;

import java.util.ArrayList;
import java.util.List;

public class MyRefreshListener {

    static MyRefreshListener mRefreshListener;
    final List<Listener> listeners = new ArrayList<>();

    public static MyRefreshListener getInstance() {
        if (mRefreshListener == null) {
            mRefreshListener = new MyRefreshListener();
        }
        return mRefreshListener;
    }

    /**
     * A listener must not call setListener or remove from inside toNotify, because changing the
     * list during this for-each throws ConcurrentModificationException. Null entries are skipped.
     */
    public void onNotity() {
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.toNotify();
            }
        }
    }

    public void remove(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice, and remove takes out only
     * the first copy.
     */
    public void setListener(Listener listener) {
        listeners.add(listener);
    }


    public interface Listener {
        void toNotify();
    }
}
