/*
 * Turns touches on one RecyclerView into item taps and long presses for a subclass to handle.
 * Every event the list offers its item-touch listeners goes into a single GestureDetector. The
 * detector's callbacks look up the child under the finger and pass that child's ViewHolder to
 * onItemClick or onLongClick.
 */
package com.renlanix.scrm.widget.tuodong;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a tap and a long press on a RecyclerView's item apart; touches elsewhere are ignored.
 */
public abstract class OnTouchListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector detector;

    public OnTouchListener(RecyclerView recyclerView) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                // A touch in a gap between items or below the last one finds no child, and then no
                // callback runs.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) onItemClick(recyclerView.getChildViewHolder(child));
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) onLongClick(recyclerView.getChildViewHolder(child));
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        detector.onTouchEvent(e);
        // Returning false leaves the gesture with the list, so it still scrolls; for the same
        // reason onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
