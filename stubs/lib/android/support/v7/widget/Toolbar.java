/*
 * Stand-in for the old support library's Toolbar, which uCrop's screen inflates and casts to (see
 * android.support.v7.app.AppCompatActivity): AndroidX's class under the old name.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
