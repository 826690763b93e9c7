/*
 * Builds one card per map returned for a match. initView reads the matchId argument and asks the
 * presenter for data, and the presenter answers through responseMatchDetailHotMap, which inflates
 * an item layout for each map and fills it according to the map's type. A "line" map becomes a
 * filled line chart, set up by initChart and given data through showLineChart and initLineDataSet.
 * A "point" map becomes small dots placed over a container, and any other type becomes a heat map.
 * Sizes that depend on layout are computed in posted runnables, once the container has a measured
 * width.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import ca.hss.heatmaplib.HeatMap;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailHotMapBean;
import com.welvizo.magicsoccer.ui.match.contract.SubentryHeatMapsFragmentContract;
import com.welvizo.magicsoccer.ui.match.model.SubentryHeatMapsFragmentModel;
import com.welvizo.magicsoccer.ui.match.presenter.SubentryHeatMapsFragmentPresenter;
import com.welvizo.magicsoccer.utils.DoubleUtil;
import com.welvizo.magicsoccer.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SubentryHeatMapsFragment extends BaseFragment<SubentryHeatMapsFragmentPresenter, SubentryHeatMapsFragmentModel> implements SubentryHeatMapsFragmentContract.View {

    private static final String TAG = "SubentryHeatMapsFragmen";
    /**
     * Container for the cards. It is emptied at the start of each non-null response, so a repeated
     * response replaces the cards instead of appending to them.
     */
    @BindView(R.id.ll_subentry_heat_maps_fragment)
    public LinearLayout llSubentryHeatMapsFragment;
    /**
     * The legend and axis fields are overwritten on every initChart call, so they always refer to
     * the most recently configured chart.
     */
    private Legend legend;
    private int matchId;
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    /**
     * Holds the latest response, including null.
     */
    public MatchDetailHotMapBean matchDetailHotMapBean;
    private XAxis xAxis;

    @Override
    public void initPresenter() {

        // Gives the presenter this view and the model, so that requestMatchDetailHotMap can answer
        // through responseMatchDetailHotMap.
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected void initView() {

        // A missing "matchId" key yields 0; a null arguments bundle makes this line throw.
        matchId = getArguments().getInt("matchId");
        mPresenter.requestMatchDetailHotMap(matchId);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_subentry_heat_maps;
    }

    @Override
    public void responseMatchDetailHotMap(final MatchDetailHotMapBean matchDetailHotMapBean) {

        // A null response keeps whatever cards are already shown.
        this.matchDetailHotMapBean = matchDetailHotMapBean;
        if (this.matchDetailHotMapBean != null) {
            llSubentryHeatMapsFragment.removeAllViews();
            for (int i = 0; i < matchDetailHotMapBean.getMaps().size(); i++) {

                // attachToRoot is false, so the card is filled first and added only at the end of
                // the loop body.
                View root = LayoutInflater.from(mActivity).inflate(R.layout.item_hot_maps, llSubentryHeatMapsFragment, false);
                LineChart lineChart = root.findViewById(R.id.lc_hot_map_item_line_chart);
                TextView tv_title = root.findViewById(R.id.tv_hot_maps_item_title);
                TextView tv_x = root.findViewById(R.id.tv_hot_map_item_x);
                TextView tv_y = root.findViewById(R.id.tv_hot_map_item_y);
                // Dots are added to Rl_map, while rl_view is resized and its width drives the dot
                // positions; the two use different ids.
                RelativeLayout Rl_map = root.findViewById(R.id.rl_hot_maps_item_map);
                final RelativeLayout rl_view = root.findViewById(R.id.rl_hot_map_item_map);
                HeatMap heatMap = root.findViewById(R.id.heatmap);


                /**
                 * 以下为宽高比例
                 */
                rl_view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the view has been laid out, so the measured width is real
                        // rather than 0.
                        final int width = rl_view.getMeasuredWidth();
                        final int height = rl_view.getMeasuredHeight();

                        UiUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ((RelativeLayout.LayoutParams) rl_view.getLayoutParams()).height = (int) (557 / 1000.0f * width);
                                // Setting the params again makes the new height take effect:
                                // height = 557/1000 × width, so a width of 1080 gives 601.
                                rl_view.setLayoutParams(rl_view.getLayoutParams());
                            }
                        });
                    }
                });



                tv_title.setText(matchDetailHotMapBean.getMaps().get(i).getName());



                String name = matchDetailHotMapBean.getMaps().get(i).getName();
                // A null type makes equals throw here. Only "line" and "point" get their own
                // branches; every other value is drawn as a heat map.
                if (matchDetailHotMapBean.getMaps().get(i).getType().equals("line")) {

                    //线性图表
                    rl_view.setVisibility(View.GONE);
                    initChart(lineChart);
                    //处理 XY 轴的数据
                    List<Entry> entryList = new ArrayList();
                    // A fixed origin point is added before the data, so the data value at index j
                    // is drawn at x = j + 1, after the origin at x = 0, and the chart always starts
                    // from zero.
                    entryList.add(new Entry(0, 0));
                    // With null data, the chart shows only the origin point.
                    if (matchDetailHotMapBean.getMaps().get(i).getData() != null) {
                        for (int j = 0; j < matchDetailHotMapBean.getMaps().get(i).getData().size(); j++) {
                            List<Double> data = (List<Double>) matchDetailHotMapBean.getMaps().get(i).getData();
                            // Data [3.5, 4.0] becomes entries (0,0), (1,3.5), (2,4.0).
                            Entry entry = new Entry(j + 1, data.get(j).floatValue());
                            entryList.add(entry);
                        }
                    }

                    //更新界面线性图表
                    showLineChart(entryList, lineChart, matchDetailHotMapBean.getMaps().get(i).getName(), Color.parseColor("#ec2972"));

                    tv_x.setText(getResources().getString(R.string.s));
                    // Only the first map gets the m_s unit on its y label; every later line map
                    // gets km.
                    if (i == 0) {
                        tv_y.setText(getResources().getString(R.string.m_s));
                    } else {
                        tv_y.setText(getResources().getString(R.string.km));
                    }

                } else if (matchDetailHotMapBean.getMaps().get(i).getType().equals("point")) {
                    //球员运动轨迹图
                    lineChart.setVisibility(View.GONE);
                    tv_x.setVisibility(View.GONE);
                    tv_x.setVisibility(View.GONE);

                    // Each data element must itself be a list holding at least an x value at index
                    // 0 and a y value at index 1.
                    for (int j = 0; j < matchDetailHotMapBean.getMaps().get(i).getData().size(); j++) {

                        List<Double> pointList = (List<Double>) matchDetailHotMapBean.getMaps().get(i).getData().get(j);

                        // Hidden again on every pass, so a point map with empty data leaves the
                        // heat map at its layout default.
                        heatMap.setVisibility(View.GONE);
                        final TextView view = new TextView(mActivity);
                        view.setBackgroundResource(R.drawable.oval_3b9de7);


                        rl_view.post(new Runnable() {
                            @Override
                            public void run() {

                                final int width = rl_view.getMeasuredWidth();
                                // The height is derived from the width with the same ratio used
                                // when resizing rl_view, instead of being measured, so it matches
                                // the resized height even if that layout has not run yet.
                                final int height = (int) (557 / 1000.0f * width);


                                UiUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each dot is 20×20 px.
                                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(20, 20);

                                        // x is on a 0–1000 scale and y on a 0–557 scale counted
                                        // from the bottom, hence the flip with 557 − y. With width
                                        // 1000, height 557 and point (500, 278.5): leftMargin =
                                        // 500 − 20 = 480, topMargin = 278 − 20 = 258.
                                        params.leftMargin = DoubleUtil.mul(DoubleUtil.divide(pointList.get(0), 1000.0), (double) width).intValue() - 20;
                                        params.topMargin = DoubleUtil.mul(DoubleUtil.divide(DoubleUtil.sub(557.0, pointList.get(1)), 557.0), (double) height).intValue() - 20;
                                        view.setLayoutParams(params);
                                        Rl_map.addView(view);
                                    }
                                });

                            }
                        });

                    }


                } else {
                    //热力图

                    lineChart.setVisibility(View.GONE);
                    tv_x.setVisibility(View.GONE);
                    tv_x.setVisibility(View.GONE);
                    heatMap.setVisibility(View.VISIBLE);


                    // The stops place colours at fractions of the range between the minimum and
                    // maximum set below.
                    Map<Float, Integer> colorStops = new ArrayMap<>();
                    colorStops.put(0.0f, 0xff72df0f);
                    colorStops.put(0.45f, 0xffffff00);
                    colorStops.put(0.9f, 0xffe24747);

                    heatMap.setColorStops(colorStops);
                    heatMap.setMinimum(0);
                    // Values are read on a 0–100 scale.
                    heatMap.setMaximum(100);
                    heatMap.setRadius(600);
                    for (int j = 0; j < matchDetailHotMapBean.getMaps().get(i).getData().size(); j++) {
                        List<Double> hotList = (List<Double>) matchDetailHotMapBean.getMaps().get(i).getData().get(j);

                        for (int x = 0; x < hotList.size(); x++) {

                            // Cells equal to 0.0 are skipped and add no point.
                            if (hotList.get(x).compareTo(0.0) != 0) {

                                // Row j supplies y = j/10 and column x supplies x = x/20, so
                                // column 10 of row 5 lands at (0.5, 0.5).
                                HeatMap.DataPoint dataPoint = new HeatMap.DataPoint(x / 20.0f, j / 10.0f, hotList.get(x));
                                heatMap.addData(dataPoint);
                            }
                        }

                    }

                    // Redraws once, after every point has been added.
                    heatMap.forceRefresh();


                }


                // The card is added after its branch has run. Posted runnables still run later and
                // adjust sizes or add dots once the card is laid out.
                llSubentryHeatMapsFragment.addView(root);

            }
        }


    }


    /**
     * 初始化数据
     *
     * @param lineChart
     */
    private void initChart(LineChart lineChart) {
        //设置图表的背景颜色
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(false);
        // Touch stays enabled, but dragging and scaling are disabled.
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText(getResources().getString(R.string.no_data));
        //执行动画（ Y轴方向）
        lineChart.animateY(2500);
        //执行动画（ X轴方向）
        lineChart.animateX(1500);
        xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        leftYAxis.setTextColor(Color.WHITE);
        rightYaxis.setTextColor(Color.WHITE);

        //Y 轴上 X轴自定义坐标轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis starts at 0 to match the origin entry added before the data.
        xAxis.setAxisMinimum(0);
        // Granularity 1 keeps x labels on whole steps, matching the j + 1 entry positions.
        xAxis.setGranularity(1);
        leftYAxis.setAxisMinimum(0);
        rightYaxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        // The right axis is hidden, so its other settings have no visible effect.
        rightYaxis.setEnabled(false);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        legend = lineChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //显示位置 左下方
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //是否绘制在图表里面
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // With the legend disabled, the form and alignment settings above are not visible.
        legend.setEnabled(false);  //不显示示例
        Description description = new Description();
        // A disabled Description hides the default chart description text.
        description.setEnabled(false);
        //设置描述内容
        lineChart.setDescription(description);
        //通知数据已经改变
        lineChart.invalidate();
    }


    /**
     * 展示线形图表
     *
     * @param dataList 数据集合
     * @param name     曲线名称
     */
    public void showLineChart(List<Entry> dataList, LineChart lineChart, String name, int color) {

        // An empty list leaves the chart without data, so it shows the no_data text. From
        // responseMatchDetailHotMap the list always holds at least the origin entry.
        if (dataList.size() != 0) {
            LineDataSet lineDataSet = new LineDataSet(dataList, name);
            initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);
        }

    }

    /**
     * 初始化LineDataSet
     *
     * @param lineDataSet 每个线对象
     * @param color       每条线的颜色
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        // Circles are not drawn, so the circle colour, radius and hole settings have no visible
        // effect.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setFillColor(color);
        lineDataSet.setDrawValues(false);

        // A null mode gives a cubic Bézier curve; the only caller passes LINEAR.
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    private String[] colors = {"#00000000", "#0001FFE4", "#3301FFE4", "#6601FFE4", "#9901FFE4", "#cc01FFE4", "#ff01FFE4",
            "#00FFC517", "#33FFC517", "#66FFC517", "#99FFC517", "#ccFFC517","#ffFFC517"};

    /**
     * Clears the map, then adds 50 random points with x and y in [0, 1) and values in [0, 100).
     */
    private void drawNewMap(HeatMap heatMap) {
        HeatMap.DataPoint point;
        heatMap.clearData();
        Random r = new Random();
        for (int i = 0; i < 50; i++) {
            point = new HeatMap.DataPoint(clamp((float) r.nextFloat(), 0, 1), clamp((float) r.nextFloat(), 0, 1), clamp((double) r.nextDouble(), 0, 100)
            );
            Log.i("POINT", "drawNewMap: x=" + point.x + " y= " + point.y + "  value= " + point.value);
            heatMap.addData(point);
        }
    }

    /**
     * Scales val from [0, 1] linearly onto [min, max], so 0.3 with 0 and 100 gives 30. Inputs
     * outside [0, 1] are not limited.
     */
    private float clamp(float val, float min, float max) {
        return ((max - min) * val) + min;
    }

    private double clamp(double val, double min, double max) {
        return ((max - min) * val) + min;
    }
}
