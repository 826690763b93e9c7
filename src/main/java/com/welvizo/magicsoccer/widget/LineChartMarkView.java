/*
 * Marker popup for MPAndroidChart line charts that, on each highlight, writes a labelled value and
 * a game-number caption. For every data set it reads the entry at the highlighted x index and
 * formats it by the type chosen at construction, then passes control to MarkerView to remeasure.
 * getOffset places the popup centred above the touched point.
 */
package com.welvizo.magicsoccer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.welvizo.magicsoccer.R;

import java.util.List;

public class LineChartMarkView extends MarkerView {
    private final TextView tvValue0;
    private final TextView tvValue1;
    private final TextView tvValue2;
    private TextView tvDate;
    private IAxisValueFormatter xAxisValueFormatter;
    /**
     * Selects the label and unit in refreshContent: 0 running km, 1 passes, 2 shots, 3 grade, 4
     * touches, 5 sprint km/h, 6 bare count; other values leave the text unchanged.
     */
    private final int type;

    /**
     * The formatter is used only to turn the highlighted x into the date caption.
     */
    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter, int type1) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        type = type1;
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvValue0 = (TextView) findViewById(R.id.tv_value0);
        tvValue1 = (TextView) findViewById(R.id.tv_value1);
        tvValue2 = (TextView) findViewById(R.id.tv_value2);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            LineData lineData = ((LineChart) chart).getLineData();
            List<ILineDataSet> dataSetList = lineData.getDataSets();
            // Each pass writes into tvValue0, so with several data sets only the last set's value
            // stays visible.
            for (int i = 0; i < dataSetList.size(); i++) {
                LineDataSet dataSet = (LineDataSet) dataSetList.get(i);
                List<Entry> values = dataSet.getValues();
                // Assumes entry positions match x values, e.g. x 3.0 reads values.get(3); an x
                // beyond a set's size throws.
                float value = values.get((int) e.getX()).getY();
                switch (type) {
                    case 0:
                        tvValue0.setText(getResources().getString(R.string.running) + "：" + value + "km");
                        break;
                    case 1:
                        tvValue0.setText(getResources().getString(R.string.pass) + "：" + value + getResources().getString(R.string.times));
                        break;
                    case 2:
                        tvValue0.setText(getResources().getString(R.string.shoot) + "：" + value + getResources().getString(R.string.times));
                        break;
                    case 3:
                        tvValue0.setText(getResources().getString(R.string.grade) + "：" + value + getResources().getString(R.string.fraction));
                        break;
                    case 4:
                        tvValue0.setText(getResources().getString(R.string.touch_ball) + "：" + value + getResources().getString(R.string.times));
                        break;
                    case 5:
                        tvValue0.setText(getResources().getString(R.string.sprint_speed) + "：" + value + "km/h");
                        break;
                    case 6:
                        tvValue0.setText(value + getResources().getString(R.string.times));
                        break;
                }

            }
            // The axis argument is passed as null, so the formatter must not rely on it.
            tvDate.setText(getResources().getString(R.string.number_of_games) + ":" + xAxisValueFormatter.getFormattedValue(e.getX(), null));
        }
        // Runs after the texts are set, because MarkerView's refreshContent measures and lays out
        // the view with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: width 200 and height 80 give (-100, -80), which centres the popup horizontally
        // with its bottom on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
