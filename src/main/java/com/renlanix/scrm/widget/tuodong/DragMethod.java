package com.renlanix.scrm.widget.tuodong;

/**
 * What a dragged list does with a move or a swipe (see CallbackWrap).
 */
public interface DragMethod {
    void onMove(int fromPosition, int toPosition);

    void onSwiped(int position);
}
