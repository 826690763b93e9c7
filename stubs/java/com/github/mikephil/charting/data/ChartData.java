/*
 * Stand-in for MPAndroidChart's ChartData, which is not served here: the data sets of one chart and
 * how their values are shown.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T> {
    private final List<T> dataSets = new ArrayList<>();
    private float valueTextSize;
    private boolean drawValues = true;

    public ChartData(T dataSet) {
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /**
     * Kept here; MPAndroidChart passes it to every data set.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
