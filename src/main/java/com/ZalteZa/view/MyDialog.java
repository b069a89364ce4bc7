package com.ZalteZa.view;

import android.content.Context;
import android.view.View;

/**
 * A question with two answers: ErrorDialog's title and message, with both buttons shown and their
 * taps handed to the given listeners.
 */
public class MyDialog extends ErrorDialog {

    public MyDialog(Context context, CharSequence title, CharSequence content, boolean isno) {
        super(context, title, content, isno);
        negative.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPositiveButton(String msg, View.OnClickListener listener) {
        super.setPositiveButton(msg, listener);
        positive.setOnClickListener(listener);
    }

    @Override
    public void setNegativeButton(String msg, View.OnClickListener listener) {
        super.setNegativeButton(msg, listener);
        negative.setOnClickListener(listener);
    }
}
