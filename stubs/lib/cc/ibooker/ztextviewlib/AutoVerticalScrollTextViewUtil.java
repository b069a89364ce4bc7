/*
 * Stand-in for ZTextView (cc.ibooker.ztextviewlib), which is not served (JitPack only). Shows the
 * texts one after another in the view, each for the set duration, sliding the new one in from
 * below, and reports a tap with the index and text shown.
 */
package cc.ibooker.ztextviewlib;

import android.view.animation.TranslateAnimation;

import java.util.ArrayList;

public class AutoVerticalScrollTextViewUtil {
    private final AutoVerticalScrollTextView view;
    private final ArrayList<CharSequence> texts;
    private long duration = 3000;
    private int index;
    private OnMyClickListener listener;

    public interface OnMyClickListener {
        void onMyClickListener(int position, CharSequence title);
    }

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView view, ArrayList<CharSequence> texts) {
        this.view = view;
        this.texts = texts;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (texts.isEmpty()) return;
        view.roller = this;
        index = 0;
        view.setText(texts.get(0));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onMyClickListener(index, texts.get(index));
        });
        view.postDelayed(this::next, duration);
    }

    private void next() {
        if (view.roller != this) return;
        index = (index + 1) % texts.size();
        view.setText(texts.get(index));
        TranslateAnimation slide = new TranslateAnimation(0, 0, view.getHeight(), 0);
        slide.setDuration(300);
        view.startAnimation(slide);
        view.postDelayed(this::next, duration);
    }

    public void setOnMyClickListener(OnMyClickListener listener) {
        this.listener = listener;
    }
}
