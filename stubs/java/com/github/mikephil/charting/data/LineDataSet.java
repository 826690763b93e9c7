/*
 * Stand-in for MPAndroidChart's LineDataSet, which is not served here: the entries of one line and
 * how it looks.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Sizes are kept as given; MPAndroidChart's LineDataSet converts line width and circle radius from
 * dp to pixels and also tracks the minimum and maximum of its entries.
 */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;
    private int color;
    private int circleColor;
    private float lineWidth;
    private float circleRadius;
    private boolean drawCircleHole;
    private float valueTextSize;
    private boolean drawCircles;
    private boolean drawFilled;
    private float formLineWidth;
    private float formSize;
    private int fillColor;
    private boolean drawValues;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFormLineWidth(float formLineWidth) {
        this.formLineWidth = formLineWidth;
    }

    public void setFormSize(float formSize) {
        this.formSize = formSize;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * MPAndroidChart's Mode also has stepped and horizontal Bézier modes.
     */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }
}
