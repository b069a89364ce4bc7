/*
 * Dimmed overlay that holds one content view and switches between hidden and shown on each tap or
 * each call to showanimation. It starts GONE and clickable, so a tap on the dim area hides it
 * again. Each time it is shown, the content view springs along Y back to translation 0.
 */
package com.renlanix.scrm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.renlanix.scrm.R;

public class DWPOPView extends LinearLayout {

    /**
     * The single child view. setAdapterView replaces it, and showanimation animates it.
     */
    private View addview;


    public DWPOPView(Context context) {
        super(context);
        init();
    }

    public DWPOPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWPOPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setVisibility(GONE);
        setBackgroundResource(R.color.black30);
        // Taps that the content view does not consume also reach this listener and hide the
        // overlay.
        setOnClickListener((view) -> showanimation());
    }

    public void setAdapterView(View adapterView) {
        // Removing the old views first keeps exactly one child.
        removeAllViews();
        this.addview = adapterView;
        this.addView(adapterView);
    }

    public void showanimation() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // With no content there is nothing to animate, but the overlay still becomes visible.
            if (addview == null)
                return;
            SpringAnimation anim = new SpringAnimation(addview, SpringAnimation.TRANSLATION_Y, 0);
            // A positive start velocity of 1000 px per second pushes the view down first, then the
            // spring pulls it back to 0.
            anim.setStartVelocity(1000);

            SpringForce spring = anim.getSpring();
            spring.setStiffness(SpringForce.STIFFNESS_LOW);
            // A damping ratio of 1 is critical damping, so the view settles at 0 without bouncing
            // past it.
            spring.setDampingRatio(1);
            anim.start();
        }
    }
}
