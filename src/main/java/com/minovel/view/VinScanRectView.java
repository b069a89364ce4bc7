package com.minovel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame over the camera: the band the engine reads, from 37% to 51% of the screen's
 * height across its whole width (ScanVinActivity's ROI on the rotated preview), framed with
 * corners, the rest dimmed.
 */
public class VinScanRectView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int screenHeight;

    public VinScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Places the band by the screen's height rather than the view's own.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = screenHeight > 0 ? screenHeight : getHeight();
        float top = h * 0.37f, bottom = h * 0.51f, inset = 4, corner = w * 0.08f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x80000000);
        canvas.drawRect(0, 0, w, top, paint);
        canvas.drawRect(0, bottom, w, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawRect(inset, top, w - inset, bottom, paint);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(8);
        for (float x : new float[]{inset, w - inset}) {
            for (float y : new float[]{top, bottom}) {
                canvas.drawLine(x, y, x + (x == inset ? corner : -corner), y, paint);
                canvas.drawLine(x, y, x, y + (y == top ? corner : -corner), paint);
            }
        }
    }
}
