/*
 * Stand-in for MPAndroidChart's ILineDataSet, which is not served here: the type of the data sets
 * a LineData holds.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
