/*
 * Stand-in for ZTextView (cc.ibooker.ztextviewlib), which is not served (JitPack only): the text
 * view that AutoVerticalScrollTextViewUtil rolls through its texts.
 */
package cc.ibooker.ztextviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoVerticalScrollTextView extends AppCompatTextView {
    /** The roller now showing its texts here; an older one stops when a new one starts. */
    AutoVerticalScrollTextViewUtil roller;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
