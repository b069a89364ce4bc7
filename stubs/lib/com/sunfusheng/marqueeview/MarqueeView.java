/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview), which is not served: the called members
 * only. A ViewFlipper with one line of text per item (its toString), flipping through them; a tap
 * reports the item's position and its text view.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void startWithList(List<T> items) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setText(String.valueOf(items.get(i)));
            int position = i;
            line.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position, line);
            });
            addView(line);
        }
        if (items.size() > 1) startFlipping();
    }
}
