/*
 * Draws a progress ring sized from the smaller of width and height: a full background circle, then
 * an arc whose sweep is proportional to progress.
 */
package com.welvizo.magicsoccer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条 (0-100): a grey ring with the progress drawn over it as an arc clockwise from the top.
 */
public class MyCircleBar extends View {
    private static final int MAX = 100;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public MyCircleBar(Context context) {
        super(context);
    }

    public MyCircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clamped to 0-100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // Half the stroke is subtracted because the stroke is centred on the path; e.g. 120×96
        // gives stroke 8 and radius 44, so the outer edge reaches 48, half the height.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke / 2;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#33FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#00FFD6"));
        // Angles start at 3 o'clock and grow clockwise, so -90 is the top; progress 25 sweeps 90
        // degrees, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);
    }
}
