/*
 * Stand-in for MPAndroidChart's ComponentBase, which is not served here: what the chart's parts
 * (axes, legend, description) share: whether they show and their text size and colour.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize;
    private int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Kept as given; MPAndroidChart clamps it to 6–24.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
