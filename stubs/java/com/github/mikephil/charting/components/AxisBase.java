/*
 * Stand-in for MPAndroidChart's AxisBase, which is not served here: the settings of one chart axis.
 * Its value formatter writes the value as a number (whole numbers without decimals).
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private float[] gridDash;
    private final IAxisValueFormatter valueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        }
    };

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /**
     * Only stored; MPAndroidChart also turns granularity on here.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
