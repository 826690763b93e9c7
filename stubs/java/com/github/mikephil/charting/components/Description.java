/*
 * Stand-in for MPAndroidChart's Description, which is not served here: the description text of a
 * chart.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
