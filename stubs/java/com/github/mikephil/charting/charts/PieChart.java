/*
 * Stand-in for MPAndroidChart's PieChart, which is not served here: a plain View that keeps what it
 * is given (pie data, centre text, hole and label settings).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * These settings are only stored; MPAndroidChart's PieChart draws the slices, hole, centre text
 * and labels from them, shows percentages when asked and lets the user spin the chart when
 * rotation is on.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private float centerTextSize;
    private int centerTextColor;
    private boolean drawHole = true;
    private float holeRadius;
    private int holeColor;
    private float transparentCircleRadius;
    private boolean drawEntryLabels = true;
    private int entryLabelColor;
    private float entryLabelTextSize;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }
}
