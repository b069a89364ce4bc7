/*
 * A ViewFlipper whose constructors set a 3000 ms flip interval and in/out animations from
 * R.anim.in and R.anim.out. Children rotate only once flipping is started.
 */
package com.renlanix.scrm.Utils.gundong;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.renlanix.scrm.R;

public class UpRollView extends ViewFlipper {

    public UpRollView(Context context) {
        super(context);
        init(context);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setFlipInterval(3000);
        setInAnimation(context, R.anim.in);
        setOutAnimation(context, R.anim.out);
    }

}
