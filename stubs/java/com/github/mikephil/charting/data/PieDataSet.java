/*
 * Stand-in for MPAndroidChart's PieDataSet, which is not served here: the slices of a pie chart and
 * how they look.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private final String label;
    private float sliceSpace;
    private float selectionShift;
    private int[] colors;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * Kept as given; MPAndroidChart clamps it to 0–20 dp.
     */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = spaceDp;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}
