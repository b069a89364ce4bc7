/*
 * Makes a ViewPager page vertically. The transformer cancels the horizontal slide and shifts pages
 * along Y instead, and touch coordinates are swapped so vertical drags reach the pager's gesture
 * handling as horizontal ones.
 */
package com.renlanix.scrm.Utils.gundong;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VViewPager extends ViewPager {

    public VViewPager(Context context) {
        this(context, null);
    }

    public VViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * 垂直滑动
     */
    static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // At position 1 the page would sit one width to the right. translationX -width pulls
            // it back, and translationY +height puts it directly below.
            page.setTranslationX(page.getWidth() * -position);
            float yPosition = position * page.getHeight();
            page.setTranslationY(yPosition);
        }
    }

    private MotionEvent swapTouchEvent(MotionEvent motionEvent) {
        float width = getWidth();
        float height = getHeight();
        // Scales each axis into the other. Example: a 1000×2000 view with a touch at (100, 400)
        // becomes (200, 200).
        float swapX = (motionEvent.getY() / height) * width;//获取相对坐标，用点击处的坐标除以控件宽高
        float swapY = (motionEvent.getX() / width) * height;
        motionEvent.setLocation(swapX, swapY);
        return motionEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(motionEvent));
        // The swap is its own inverse, so applying it again restores the original coordinates
        // before the event goes on to child views.
        swapTouchEvent(motionEvent);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(swapTouchEvent(motionEvent));
    }

}
