/*
 * Stand-in for HeatMap, which is not served here: a plain View that keeps what it is given (colour
 * stops, range, radius and data points).
 */
package ca.hss.heatmaplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Nothing is drawn from the stored values, so forceRefresh only invalidates a blank view, unlike
 * the library's HeatMap, which renders them as a heat map.
 */
public class HeatMap extends View {
    private Map<Float, Integer> colorStops;
    private double minimum;
    private double maximum;
    private double radius;
    private final List<DataPoint> data = new ArrayList<>();

    public HeatMap(Context context) {
        super(context);
    }

    public HeatMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorStops(Map<Float, Integer> colorStops) {
        this.colorStops = colorStops;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public void addData(DataPoint point) {
        data.add(point);
    }

    public void clearData() {
        data.clear();
    }

    public void forceRefresh() {
        invalidate();
    }

    /** 一个点：x、y 是 0..1 的相对位置，value 是它的值 */
    public static class DataPoint {
        public float x;
        public float y;
        public double value;

        public DataPoint(float x, float y, double value) {
            this.x = x;
            this.y = y;
            this.value = value;
        }
    }
}
