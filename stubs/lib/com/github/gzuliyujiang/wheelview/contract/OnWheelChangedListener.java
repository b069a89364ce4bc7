/*
 * Stand-in for AndroidPicker's wheel (com.github.gzuliyujiang.wheelview), which is not served
 * (JitPack only): what a WheelView reports while it turns.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    /** The wheel is dragged; offset is in pixels from where the drag began. */
    void onWheelScrolled(WheelView view, int offset);

    /** A new item came to the middle. */
    void onWheelSelected(WheelView view, int position);

    /** {@link WheelView#SCROLL_STATE_IDLE} or {@link WheelView#SCROLL_STATE_DRAGGING}. */
    void onWheelScrollStateChanged(WheelView view, int state);

    /** Only for wheels that loop round; this one does not, so it is never called. */
    void onWheelLoopFinished(WheelView view);
}
