/*
 * Stand-in for AndroidPicker's wheel (com.github.gzuliyujiang.wheelview), which is not served
 * (JitPack only). A view that draws a list of items with the current one in the middle; a
 * vertical drag or fling turns it by whole items, a tap above or below the middle steps to the
 * item tapped, and the listener hears of each new current item.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private List<?> data = new ArrayList<>();
    private int position;
    private float downY, offset;
    private VelocityTracker velocity;
    private OnWheelChangedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size, colours and the five visible items are fixed here; the library reads them
        // from its XML attributes, which this stub ignores.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = Math.round(paint.getTextSize() * 2.2f);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        position = 0;
        invalidate();
    }

    /** Sets the current item without telling the listener. */
    public void setDefaultPosition(int position) {
        this.position = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(position);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f + offset;
        for (int i = 0; i < data.size(); i++) {
            float y = middle + (i - position) * itemHeight;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == position && offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (offset == 0 && listener != null) listener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                offset = event.getY() - downY;
                if (listener != null) listener.onWheelScrolled(this, Math.round(offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float moved = event.getY() - downY;
                int steps;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(moved) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A tap: step to the item drawn where the finger was.
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    // A drag or fling: the items follow the finger, a fling runs on for 0.2 s.
                    steps = -Math.round((moved + velocity.getYVelocity() * 0.2f) / itemHeight);
                }
                velocity.recycle();
                velocity = null;
                boolean dragged = offset != 0;
                offset = 0;
                int old = position;
                // The wheel jumps straight to the new item, unlike the library, which animates a
                // fling or tap into place before it settles.
                setDefaultPosition(position + steps);
                if (listener != null) {
                    if (dragged) listener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    if (position != old) listener.onWheelSelected(this, position);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
