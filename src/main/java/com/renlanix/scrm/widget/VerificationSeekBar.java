/*
 * Seek bar that accepts a drag only when the press starts near its left edge. A press more than
 * 170 px from the left edge is consumed and ignored, and the moves and the release that follow it
 * are swallowed too, so the thumb never moves. A press closer to the edge goes through the normal
 * seek bar handling.
 */
package com.renlanix.scrm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 不可拖动的进度条
 */
public class VerificationSeekBar extends AppCompatSeekBar {
    /**
     * Set on each press and read by the moves and the release of that same gesture.
     */
    private boolean dragEnabled = true;

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();

        // 按下位置离起点过远时不响应拖动
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragEnabled = true;
            // Example: a press at x 160 leaves 10 and is accepted, while a press at x 200 leaves
            // 50 and is rejected.
            x = x - 150;
            if (x > 20) {
                dragEnabled = false;
                return true;
            }

        }
        // 按下被拒时，之后的拖动和抬起也不响应
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            if (!dragEnabled) return true;
        }

        // Other actions, such as cancel, always reach the normal handling.
        return super.dispatchTouchEvent(event);
    }
}
