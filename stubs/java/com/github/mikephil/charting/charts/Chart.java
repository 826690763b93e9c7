/*
 * Stand-in for MPAndroidChart's Chart, which is not served here: a plain View that keeps what it is
 * given (data, description, legend, marker, listener and settings); it draws nothing itself.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * MPAndroidChart's Chart shows the no-data text while no data is set and highlights values on
 * touch; this stub keeps both settings without acting on them.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    private final Legend legend = new Legend();
    private Description description = new Description();
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private String noDataText = "";
    private boolean touchEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Here animateX and animateY only ask for a redraw; MPAndroidChart animates the values in over
     * durationMillis, with the given easing curve for animateY.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }
}
