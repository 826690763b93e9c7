/*
 * Stand-in for MPAndroidChart's PieEntry, which is not served here: one slice value of a pie chart,
 * with an optional label or an optional object attached to it.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;
    private final Object data;

    public PieEntry(float value) {
        this(value, null, null);
    }

    public PieEntry(float value, Object data) {
        this(value, null, data);
    }

    public PieEntry(float value, String label) {
        this(value, label, null);
    }

    private PieEntry(float value, String label, Object data) {
        super(0f, value);
        this.label = label;
        this.data = data;
    }

    public String getLabel() {
        return label;
    }
}
