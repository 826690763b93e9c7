/*
 * Stand-in for MPAndroidChart's Legend, which is not served here: the legend settings of a chart.
 */
package com.github.mikephil.charting.components;

/**
 * The settings are only stored here, with no legend laid out or drawn, and each enum holds only a
 * few of MPAndroidChart's constants.
 */
public class Legend extends ComponentBase {
    private float formSize;
    private LegendPosition position;
    private LegendForm form;
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private boolean drawInside;

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    public enum LegendForm {
        LINE,
        CIRCLE
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }
}
