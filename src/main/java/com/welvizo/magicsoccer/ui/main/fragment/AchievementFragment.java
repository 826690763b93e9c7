/*
 * Shows a user's achievement data as one pie chart of how running is split and a stack of line
 * charts, one for each ability. initView reads the user id from the fragment arguments and sets up
 * the pie chart. Each onResume asks the presenter for both the achievement data and the match
 * history, and the presenter calls back into responseUserAchievement and responseMatchHistory,
 * which rebuild the views. Each line chart is inflated from an item layout, configured by
 * initChart and filled by showLineChart, which styles its data set through initLineDataSet. The
 * view fields are bound in onCreateView and set back to null in onDestroyView, so a response that
 * arrives after onDestroyView finds them null.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.contract.AchievementFragmentContract;
import com.welvizo.magicsoccer.ui.main.model.AchievementFragmentModel;
import com.welvizo.magicsoccer.ui.main.presenter.AchievementFragmentPresenter;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;
import com.welvizo.magicsoccer.widget.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter and model types are handed to BaseFragment, which supplies the mPresenter, mModel
 * and mActivity fields used below.
 */
public class AchievementFragment extends BaseFragment<AchievementFragmentPresenter, AchievementFragmentModel> implements AchievementFragmentContract.View {

    @BindView(R.id.ll_achievement_fragment_show)
    LinearLayout llAchievementFragmentShow;
    @BindView(R.id.pie_achievement_fragment_run_data)
    PieChart pieAchievementFragmentRunData;
    /**
     * Four run-title views in layout order; responseMatchHistory writes run entry i into
     * runTitles[i], so the match history is expected to carry at most four run entries, and a
     * fifth index would throw ArrayIndexOutOfBoundsException.
     */
    @BindViews(value = {R.id.tv_achievement_fragment_run_title_1, R.id.tv_achievement_fragment_run_title_2, R.id.tv_achievement_fragment_run_title_3, R.id.tv_achievement_fragment_run_title_4})
    TextView[] runTitles;

    /**
     * These axis and legend fields hold whichever line chart initChart configured last; each call
     * overwrites them, so they only describe the chart being built in that call.
     */
    private YAxis leftYAxis;
    private Legend legend;
    private YAxis rightYaxis;
    private XAxis xAxis;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Read from the "userId" argument in initView and sent with both presenter requests in
     * onResume.
     */
    private int userId;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_achievement;
    }

    @Override
    protected void initView() {
        // The arguments must hold an int under "userId"; if that key is absent, getInt returns 0.
        userId = getArguments().getInt("userId");
        initPieView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent on every resume, so returning to the fragment reloads and redraws
        // both the pie chart and the line charts.
        mPresenter.requestUserAchievement(userId);
        mPresenter.requestMatchHistory(userId, 0);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so that its responses can call back into
        // this fragment.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void responseMatchHistory(MatchHistoryBean matchHistoryBean) {
        for (int i = 0; i < matchHistoryBean.getRunInfo().size(); i++) {
            // Each title is the entry name, the proportion string, the value and "%"; for example,
            // a value of 30 makes the text end in "30%".
            runTitles[i].setText(matchHistoryBean.getRunInfo().get(i).getName() + getResources().getString(R.string.proportion) + matchHistoryBean.getRunInfo().get(i).getValue() + "%");
        }
        // Slices are added in the same order as the titles, so slice i matches runTitles[i] and
        // the i-th colour set below.
        ArrayList<PieEntry> entrys = new ArrayList<>();
        for (int i = 0; i < matchHistoryBean.getRunInfo().size(); i++) {
            entrys.add(new PieEntry(matchHistoryBean.getRunInfo().get(i).getValue()));
        }

        PieDataSet dataset = new PieDataSet(entrys, "");
        dataset.setSliceSpace(3f);
        dataset.setSelectionShift(10f);

        // Four colours for the four expected slices; the chart picks a slice's colour by its index
        // in this list.
        dataset.setColors(Color.parseColor("#00FFD6"), Color.parseColor("#FFE419"), Color.parseColor("#68FF05"), Color.parseColor("#C585FF"));
        PieData piedata = new PieData(dataset);
        piedata.setValueTextSize(15f);
        // Values are not drawn on the slices; the selected slice's value appears in the centre
        // text instead (see initPieView).
        piedata.setDrawValues(false);
        pieAchievementFragmentRunData.setData(piedata);
        pieAchievementFragmentRunData.invalidate();

    }

    @Override
    public void responseUserAchievement(AchievementBean achievementBean) {
        // Old rows are removed first, because every onResume brings a new response and the charts
        // would otherwise pile up.
        llAchievementFragmentShow.removeAllViews();
        for (int i = 0; i < achievementBean.getAbilityMaps().size(); i++) {
            // Abilities named as the comprehensive score or as sprint speed are skipped here, so
            // neither of them gets a chart.
            if (achievementBean.getAbilityMaps().get(i).getName().equals(getResources().getString(R.string.comprehensive_score))) {
                continue;
            }
            if (achievementBean.getAbilityMaps().get(i).getName().equals(getResources().getString(R.string.sprint_speed))) {
                continue;
            }
            // Inflated with attachToRoot false, so the row is added to the container only at the
            // end of the loop, after it has been filled.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_achievement_linechart, llAchievementFragmentShow, false);
            TextView tv_title = view.findViewById(R.id.tv_line_chart_title);
            LineChart lineChart = view.findViewById(R.id.lc_line_chart_show);
            TextView tv_y = view.findViewById(R.id.tv_achievement_linechart_y);
            TextView tv_x = view.findViewById(R.id.tv_achievement_linechart_x);
            tv_y.setText(achievementBean.getAbilityMaps().get(i).getY_title());
            tv_x.setText(achievementBean.getAbilityMaps().get(i).getX_title());

            String title = achievementBean.getAbilityMaps().get(i).getName();
            // This default colour stays for any name that matches no branch below. Each matched
            // branch picks a marker type for initChart, and some also pick their own colour. A
            // name that matches no branch never reaches initChart, so its chart keeps the
            // library's default axes and has no marker.
            int color = Color.parseColor("#8d4ce8");
            if (getResources().getString(R.string.comprehensive_score).equals(title)) {
                initChart(lineChart, 3);
            } else if (getResources().getString(R.string.run_distance_title).equals(title)) {
                initChart(lineChart, 0);
                color = Color.parseColor("#C585FF");

            } else if (getResources().getString(R.string.sprint_speed).equals(title)) {
                initChart(lineChart, 5);
            } else if (getResources().getString(R.string.shoot).equals(title)) {
                initChart(lineChart, 2);
                color = Color.parseColor("#cc1313");

            } else if (getResources().getString(R.string.touch_ball_title).equals(title)) {
                initChart(lineChart, 4);
                color = Color.parseColor("#a0fe02");

            } else if (getResources().getString(R.string.pass_times).equals(title)) {
                initChart(lineChart, 1);
                color = Color.parseColor("#0679f4");
            }

            tv_title.setText(achievementBean.getAbilityMaps().get(i).getName());
            showLineChart(lineChart, achievementBean.getAbilityMaps().get(i).getData(), achievementBean.getAbilityMaps().get(i).getName(), color);
            llAchievementFragmentShow.addView(view);
        }

    }

    /**
     * Sets up the pie chart once, before it has any data: a transparent hole whose centre text
     * shows the selected slice's value with "%", and falls back to the run-distance label when the
     * selection is cleared.
     */
    private void initPieView() {
        pieAchievementFragmentRunData.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // e.getY() is the raw slice value, because setUsePercentValues is false; for
                // example, 30 is shown as "30.0%".
                pieAchievementFragmentRunData.setCenterText(e.getY() + "%");
            }

            @Override
            public void onNothingSelected() {
                pieAchievementFragmentRunData.setCenterText(getResources().getString(R.string.run_distance_percent));
            }
        });
        pieAchievementFragmentRunData.setDrawCenterText(true);
        pieAchievementFragmentRunData.setCenterText(getResources().getString(R.string.run_distance_percent));
        pieAchievementFragmentRunData.setCenterTextSize(15);
        pieAchievementFragmentRunData.setCenterTextColor(Color.parseColor("#ffffff"));
        pieAchievementFragmentRunData.setDrawHoleEnabled(true);
        pieAchievementFragmentRunData.setHoleRadius(80);
        pieAchievementFragmentRunData.setDrawEntryLabels(true);
        pieAchievementFragmentRunData.setEntryLabelColor(Color.WHITE);
        pieAchievementFragmentRunData.setEntryLabelTextSize(10);
        pieAchievementFragmentRunData.setTransparentCircleRadius(0f);
        pieAchievementFragmentRunData.setHoleColor(Color.parseColor("#00000000"));
        pieAchievementFragmentRunData.animateX(1400);
        pieAchievementFragmentRunData.setUsePercentValues(false);//设置是否使用百分比
        pieAchievementFragmentRunData.getLegend().setEnabled(false);
        pieAchievementFragmentRunData.getLegend().setFormSize(14);
        pieAchievementFragmentRunData.getLegend().setTextSize(14);
        pieAchievementFragmentRunData.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        pieAchievementFragmentRunData.getLegend().setForm(Legend.LegendForm.CIRCLE);
        pieAchievementFragmentRunData.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Description description = new Description();
        description.setText("");
        // An empty description text stops the library from drawing its default description label.
        pieAchievementFragmentRunData.setDescription(description);
        pieAchievementFragmentRunData.setRotationEnabled(false);
    }


    /**
     * Configures one line chart's touch behaviour, axes, legend and marker, and writes its axes
     * and legend into the fields above. Touch stays on while drag and scale are off, so tapping a
     * point shows the marker without moving the chart. type selects the marker variant in
     * LineChartMarkView, and each ability name handled in responseUserAchievement passes its own
     * value.
     */
    private void initChart(LineChart lineChart, int type) {
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setNoDataText(getResources().getString(R.string.no_data));
        /**设置XY轴动画效果**/
        lineChart.animateY(0);
        lineChart.animateX(0);
        xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        leftYAxis.setTextColor(Color.WHITE);
        rightYaxis.setTextColor(Color.WHITE);
        /**X轴设置显示位置在底部**/
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The X axis starts at 0 and steps by 1, which matches the leading (0, 0) point that
        // showLineChart adds to every line.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        /**保证Y轴从0开始**/
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        xAxis.setDrawGridLines(false);
        //设置右侧Y轴不显示网格线
        rightYaxis.setDrawGridLines(false);
        //设置左侧Y轴正常显示网格线
        leftYAxis.setDrawGridLines(true);

        //设置只显示左侧Y轴
        rightYaxis.setEnabled(false);

        // Dashed grid lines on the left axis: dashes 10 long with gaps of 10 and a phase of 0.
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        legend = lineChart.getLegend();

        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The marker receives the X axis value formatter and type to format the tapped point;
        // setChartView lets it keep its position within the chart's bounds.
        LineChartMarkView mv = new LineChartMarkView(mActivity, xAxis.getValueFormatter(), type);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        lineChart.invalidate();
    }


    /**
     * 对LineDataSet进行初始化
     *
     * @param lineDataSet LineDataSet
     * @param color       int
     * @param mode        表示图表中曲线显示的方式（圆滑或者是不圆滑）
     */


    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawCircles(false);
        //true 开启图表填充的颜色
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setFillColor(color);
        lineDataSet.setDrawValues(false);

        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * Builds the entries from dataList, with a (0, 0) point first so every line starts at the
     * origin. Each x is a string parsed with Float.parseFloat, so a non-numeric x throws
     * NumberFormatException; for example, data with x "3" and y 12 becomes Entry(3, 12). An empty
     * list still gives a one-point line at (0, 0).
     */
    public void showLineChart(LineChart lineChart, List<AchievementBean.AbilityMapsBean.DataBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        entries.add(new Entry(0, 0f));
        for (int i = 0; i < dataList.size(); i++) {
            AchievementBean.AbilityMapsBean.DataBean data = dataList.get(i);
            Entry entry = new Entry(Float.parseFloat(data.getX()), data.getY());
            entries.add(entry);
        }
        if (entries.size()==0) {
            return;
        }
        /*创建一个数据集,并给它一个名称*/
        LineDataSet lineDataSet = new LineDataSet(entries, name);
        /*设置相关显示*/
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.CUBIC_BEZIER);
        /*用来添加数据集*/
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        Description description = new Description();
        // Disabling the description hides the default label on each line chart.
        description.setEnabled(false);
        lineChart.setDescription(description);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the root view, and the Unbinder it
        // returns is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so the fragment stops holding views of the
        // destroyed hierarchy.
        unbinder.unbind();
    }
}
