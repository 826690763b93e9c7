/*
 * Stand-in for MPAndroidChart's Highlight, which is not served here: the chart point that is
 * selected.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
