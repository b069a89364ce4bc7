package com.renlanix.scrm.Utils.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 二次验证 滑动校验，只允许从左侧起点开始拖动
 */
public class VerificationSeekBar extends AppCompatSeekBar {
    /**
     * Carries the decision made at ACTION_DOWN over to the later events of the same gesture.
     */
    private boolean allowTouch=true;
    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int range=150;
        // A press counts as starting at the left only if x ≤ 170 px. Example: x = 170 gives
        // donePoint 20, which is allowed, while x = 171 gives 21, which is swallowed.
        int donePoint = ((int)event.getX())-range;
        if(event.getAction() ==MotionEvent.ACTION_DOWN){
            allowTouch=true;
            if(donePoint>20){
                allowTouch=false;
                return true;
            }
        }
        // Moves of a rejected gesture are consumed. Its ACTION_UP still reaches the seek bar.
        if(event.getAction() ==MotionEvent.ACTION_MOVE&&!allowTouch){
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
