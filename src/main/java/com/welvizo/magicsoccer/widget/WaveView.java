/*
 * Animates itself by posting a redraw every 16 ms once start() has run. Each frame may add a
 * circle, drops those older than duration and draws the rest with radius and alpha taken from the
 * interpolated age. The circles list and lastCreateTime are changed only in onDraw.
 */
package com.welvizo.magicsoccer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹扩散: after start(), a new circle appears at the centre every speed ms and grows to the
 * view's edge over duration ms, fading out as it grows.
 */
public class WaveView extends View {
    /**
     * With the default speed 500 and duration 2000, about four circles are on screen at once.
     */
    private long duration = 2000;
    private int speed = 500;
    private Interpolator interpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Start times of the circles now shown. */
    private final List<Long> circles = new ArrayList<>();
    private long lastCreateTime;
    private boolean running;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Time between two new circles, in ms. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void start() {
        if (!running) {
            running = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!running) {
            return;
        }
        long now = System.currentTimeMillis();
        // Circles are added only when a frame is drawn, so the real gap is speed rounded up to the
        // next frame; the first frame adds one, since lastCreateTime starts at 0.
        if (now - lastCreateTime >= speed) {
            circles.add(now);
            lastCreateTime = now;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        int color = paint.getColor();
        Iterator<Long> iterator = circles.iterator();
        while (iterator.hasNext()) {
            // Example: a circle 1000 ms old with duration 2000 gives fraction 0.5, so with the
            // linear interpolator it is drawn at half the radius and half the colour's alpha.
            float fraction = (now - iterator.next()) / (float) duration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            paint.setAlpha((int) (Color.alpha(color) * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * value, paint);
        }
        // setAlpha changed the paint's colour, so the saved colour is put back; otherwise each
        // frame would start from an already faded alpha.
        paint.setColor(color);
        postInvalidateDelayed(16);
    }
}
