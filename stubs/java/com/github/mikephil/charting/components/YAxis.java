/*
 * Stand-in for MPAndroidChart's YAxis, which is not served here: the settings of a left or right
 * y axis of a chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
