package com.ZalteZa.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The avatar's image view; the screens load the picture into it round (GlideCircleTransform).
 */
public class RoundedWebImageView extends AppCompatImageView {

    public RoundedWebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
