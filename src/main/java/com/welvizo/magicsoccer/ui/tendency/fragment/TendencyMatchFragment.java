/*
 * Shows the stored user's match history as three swipeable line-chart pages (running, passing,
 * shooting) and a pie chart of percentage items. initView reads the "type" argument, asks the
 * presenter for history, prepares the pie chart and highlights the first title. The presenter then
 * calls responseMatchHistory. That method turns each match into one point per series, inflates one
 * chart page per metric into the ViewPager, and fills the four text label pairs and pie slices
 * from runInfo. The three title TextViews and the pager are kept in step: a swipe recolors the
 * titles, and a title click recolors them and moves the pager.
 */
package com.welvizo.magicsoccer.ui.tendency.fragment;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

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
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.tendency.bean.MatchHistoryBean;
import com.welvizo.magicsoccer.ui.tendency.contract.TendencyMatchFragmentContract;
import com.welvizo.magicsoccer.ui.tendency.model.TendencyMatchFragmentModel;
import com.welvizo.magicsoccer.ui.tendency.presenter.TendencyMatchFragmentPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.widget.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter, mModel and mActivity are inherited from BaseFragment, and the presenter reports
 * results back through responseMatchHistory.
 */
public class TendencyMatchFragment extends BaseFragment<TendencyMatchFragmentPresenter, TendencyMatchFragmentModel> implements TendencyMatchFragmentContract.View {
    @BindView(R.id.lc_tendency_match_fragment_lc)
    LineChart lcTendencyMatchFragmentLc;
    @BindView(R.id.vp_tendency_match_fragment_show)
    ViewPager vpTendencyMatchFragmentShow;
    @BindViews({R.id.tv_tendency_match_fragment_run_title_1, R.id.tv_tendency_match_fragment_run_title_2,
            R.id.tv_tendency_match_fragment_run_title_3, R.id.tv_tendency_match_fragment_run_title_4})
    TextView[] runTitles;

    @BindViews({R.id.tv_tendency_match_fragment_run_value_1, R.id.tv_tendency_match_fragment_run_value_2, R.id.tv_tendency_match_fragment_run_value_3, R.id.tv_tendency_match_fragment_run_value_4})
    TextView[] runValues;
    @BindView(R.id.pie_tendency_match_fragment_run_data)
    PieChart pieTendencyMatchFragmentRunData;
    @BindViews({R.id.tv_tendency_match_fragment_title_run, R.id.tv_tendency_match_fragment_title_pass, R.id.tv_tendency_match_fragment_title_shot})
    TextView[] lineChatTitles;
    @BindView(R.id.tv_tendency_match_fragment_text)
    TextView tvTendencyMatchFragmentText;
    //0:按场次，其他：按时间
    private int type;
    /**
     * Every initChart call reassigns these axis and legend handles. After responseMatchHistory
     * builds its three pages, they point to the last chart set up, the shooting page.
     */
    private YAxis leftYAxis;
    private Legend legend;
    private YAxis rightYaxis;
    private XAxis xAxis;
    /**
     * Holds the three pager pages in the order running, passing, shooting. responseMatchHistory
     * replaces the list and hands it to a new adapter.
     */
    private ArrayList<View> lineChartArrayList = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so it can call back into
        // responseMatchHistory.
        mPresenter.setVM(this, mModel);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tendency_match;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null here. A missing "type" key reads as 0, which selects the
        // first branch below.
        type = getArguments().getInt("type");
        if (type == 0) {//场次
            // Type 0 passes 10 as the second argument and any other type passes 0. The presenter
            // decides what those values select.
            mPresenter.requestMatchHistory(UserInfo.getIntMes(UserInfo.user_id), 10);
        } else {//时间
            mPresenter.requestMatchHistory(UserInfo.getIntMes(UserInfo.user_id), 0);
        }
        initPieView();
        // The first title is highlighted before any data arrives, which matches the pager's
        // starting page 0.
        setColor(0);
        vpTendencyMatchFragmentShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title colors in step with swipes. A title click also reaches here when
                // setCurrentItem actually changes the page.
                setColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //0:跑动效能，1：传球与抢断，2：射门
    private void setColor(int index) {
        // Resets every title to white, then colors only the one at index. For example, setColor(1)
        // leaves run and shot white and paints pass #FF00FFD6. An index outside 0..2 leaves all
        // three white.
        for (int i = 0; i < lineChatTitles.length; i++) {
            lineChatTitles[i].setTextColor(Color.parseColor("#FFFFFFFF"));
            if (i == index)
                lineChatTitles[i].setTextColor(Color.parseColor("#FF00FFD6"));
        }

    }

    /**
     * Applies the shared look to one pager chart. The type parameter is the page index 0..2,
     * shadows the field of the same name, and is used only by the marker view.
     */
    private void initChart(LineChart lineChart, int type) {
        //是否绘制网格背景
        lineChart.setDrawGridBackground(false);
        //是否绘制边框
        lineChart.setDrawBorders(false);
        // Dragging and scaling are off but touch stays on, so a tap can still highlight a point
        // and show the marker.
        lineChart.setDragEnabled(false);
        //是否可以触摸
        lineChart.setTouchEnabled(true);
        //是否可以缩放
        lineChart.setScaleEnabled(false);
        //设置无数据时显示的信息
        lineChart.setNoDataText(getResources().getString(R.string.no_data));
        //设置动画效果
        lineChart.animateY(2500);
        lineChart.animateX(1500);

        xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.WHITE);
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        leftYAxis.setTextColor(Color.WHITE);
        rightYaxis.setTextColor(Color.WHITE);
        //设置x轴数据的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X starts at 0 with a step of 1, so the origin point that responseMatchHistory prepends
        // sits on the left edge and labels fall on whole numbers.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // Both Y axes are pinned at 0, so each filled area starts from the baseline even when
        // every value is large.
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        //设置竖线网格不显示
        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        //设置右边不要数据
        rightYaxis.setEnabled(false);
        //虚线长10 间隔10
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);

        //图例说明的相关设置
        legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        //字体大小
        legend.setTextSize(12f);

        //显示位置
        //垂直方向上的位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平方向上的位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        //水平显示
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否参与到绘图中
        legend.setDrawInside(false);

        // The legend is switched off after being configured, so the form, size and alignment above
        // only take effect if it is enabled again.
        legend.setEnabled(false);
        // A disabled description keeps the chart from drawing its default corner label.
        Description description = new Description();
        description.setEnabled(false);

        lineChart.setDescription(description);
        //自定义的markVIew
        LineChartMarkView mv = new LineChartMarkView(mActivity, xAxis.getValueFormatter(), type);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv); // 设置标记为当前的标记视图
        lineChart.invalidate();
    }

    //画一条线
    public void showLineChart(List<Entry> entries, String name, int color) {
        // An empty list leaves the fixed chart's previous data untouched. Otherwise its data is
        // replaced by a single linear series.
        if (entries.size() != 0) {
            LineDataSet lineDataSet = new LineDataSet(entries, name);
            initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
            LineData lineData = new LineData(lineDataSet);
            lcTendencyMatchFragmentLc.setData(lineData);
        }
    }

    //画一条线
    public void showLineChart(List<Entry> entries, LineChart lineChart, String name, int color) {
        // Same as the overload above but targets the given chart. responseMatchHistory always
        // passes lists seeded with an origin point, so the empty branch is not taken from there.
        if (entries.size() != 0) {
            LineDataSet lineDataSet = new LineDataSet(entries, name);
            initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);
        }
    }

    //添加一条线
    private void addLine(List<Entry> entries, String name, int color) {
        // Appends a series to the fixed chart's existing LineData, so data must already be set on
        // that chart. invalidate then redraws it with the extra line.
        if (entries.size() != 0) {
            LineDataSet lineDataSet = new LineDataSet(entries, name);
            initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
            lcTendencyMatchFragmentLc.getLineData().addDataSet(lineDataSet);
            lcTendencyMatchFragmentLc.invalidate();
        }
    }

    //初始化线的数据
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        // Line, circles and fill share one color, so each series reads as a single colored band.
        // Circles and point values are turned off below, leaving only the line and the filled
        // area.
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        //设置线宽
        lineDataSet.setLineWidth(1f);
        //设置圆形的半径
        lineDataSet.setCircleRadius(3f);
        //设置中间的孔
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        //是否显示坐标点
        lineDataSet.setDrawCircles(false);
        //设置图例的宽度
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15f);
        //填充线下方的区域
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(color);
        //是否显示每个点的数据
        lineDataSet.setDrawValues(false);
        // A null mode falls back to cubic Bezier smoothing. Every call in this class passes
        // LINEAR, so lines are drawn as straight segments.
        if (mode == null) {
            //设置成曲线
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    //饼状图初始化
    private void initPieView() {
        // Tapping a slice swaps the center caption for that slice's value, and clearing the
        // selection restores the default caption.
        pieTendencyMatchFragmentRunData.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // getY() is a float, so a slice with value 25 shows "25.0%".
                pieTendencyMatchFragmentRunData.setCenterText(e.getY() + "%");
            }

            @Override
            public void onNothingSelected() {
                pieTendencyMatchFragmentRunData.setCenterText(getResources().getString(R.string.run_distance_percent));
            }
        });

        pieTendencyMatchFragmentRunData.setDrawCenterText(true);//设置饼图中间是否有文字
        pieTendencyMatchFragmentRunData.setCenterText(getResources().getString(R.string.run_distance_percent));
        pieTendencyMatchFragmentRunData.setCenterTextSize(15f);
        pieTendencyMatchFragmentRunData.setCenterTextColor(Color.parseColor("#ffffff"));
        pieTendencyMatchFragmentRunData.setDrawHoleEnabled(true); //ture:饼图显示洞洞 false:实心饼图
        // A hole of 80 percent of the radius, filled with a transparent color below, turns the pie
        // into a thin ring with the caption in the middle.
        pieTendencyMatchFragmentRunData.setHoleRadius(80); //显示洞洞的大小
        pieTendencyMatchFragmentRunData.setDrawEntryLabels(true);//是否显示对应的标签
        pieTendencyMatchFragmentRunData.setEntryLabelColor(Color.WHITE);
        pieTendencyMatchFragmentRunData.setEntryLabelTextSize(10f);
        pieTendencyMatchFragmentRunData.setTransparentCircleRadius(0f);
        pieTendencyMatchFragmentRunData.setHoleColor(Color.parseColor("#00000000"));
        pieTendencyMatchFragmentRunData.animateX(1400);
        // Percent mode is off, so slices hold the raw runInfo values; their angles are still sized
        // by each value's share of the total.
        pieTendencyMatchFragmentRunData.setUsePercentValues(false);
        // The pie legend is hidden. The runTitles and runValues text views list the names and
        // values instead.
        pieTendencyMatchFragmentRunData.getLegend().setEnabled(false);
        pieTendencyMatchFragmentRunData.getLegend().setFormSize(14f);
        pieTendencyMatchFragmentRunData.getLegend().setTextSize(14f);
        pieTendencyMatchFragmentRunData.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        pieTendencyMatchFragmentRunData.getLegend().setForm(Legend.LegendForm.CIRCLE);
        pieTendencyMatchFragmentRunData.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Description description = new Description();
        description.setText("");
        pieTendencyMatchFragmentRunData.setDescription(description);
        //表示该图表是否可以手动旋转，设置为false时无法旋转
        pieTendencyMatchFragmentRunData.setRotationEnabled(false);
    }

    //返回比赛列表的数据
    @Override
    public void responseMatchHistory(MatchHistoryBean matchHistoryBean) {
        // Each series begins with a point at (0, 0) so its line rises from the origin. With two
        // matches at x 1 and 2, each list ends with three entries.
        List<Entry> shootEntries = new ArrayList<>();
        shootEntries.add(new Entry(0, 0));
        List<Entry> runEntries = new ArrayList<>();
        runEntries.add(new Entry(0, 0));
        List<Entry> passEntries = new ArrayList<>();
        passEntries.add(new Entry(0, 0));
        // Every match adds one point to each of the three series at the same x. The y values are
        // shoot, run cast to float, and pass.
        for (int j = 0; j < matchHistoryBean.getMatchInfo().getMatches().size(); j++) {
            MatchHistoryBean.MatchInfoBean.MatchesBean data = matchHistoryBean.getMatchInfo().getMatches().get(j);
            Entry entry = new Entry(data.getX(), data.getShoot());
            shootEntries.add(entry);
            Entry entry1 = new Entry(data.getX(), (float) data.getRun());
            runEntries.add(entry1);
            Entry entry2 = new Entry(data.getX(), data.getPass());
            passEntries.add(entry2);
        }
        lineChartArrayList = new ArrayList<>();
        //动态添加曲线条
        for (int i = 0; i < 3; i++) {
            // Pages are inflated against the pager only for layout parameters and are not
            // attached; the adapter adds them when the pager asks.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.view_tendency_vp_item, vpTendencyMatchFragmentShow, false);
            LineChart lineChart = (LineChart) view.findViewById(R.id.lc_tendency_vp_item_line);
            View v_color = view.findViewById(R.id.v_tendency_vp_item_color);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_tendency_vp_item_title);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_tendency_vp_item_value);
            TextView tv_v = (TextView) view.findViewById(R.id.tv_tendency_vp_item_y);
            // Chart setup runs before data is set and passes the page index i on to the marker
            // view.
            initChart(lineChart, i);

            // The page order fixed here (0 running, 1 passing, 2 shooting) must match the setColor
            // indexes and the title click cases.
            switch (i) {
                //0:跑动效能，1：传球与抢断，2：射门
                case 0:
                    showLineChart(runEntries, lineChart, getResources().getString(R.string.running), Color.parseColor("#00FFD6"));
                    v_color.setBackgroundColor(Color.parseColor("#00FFD6"));
                    tv_title.setText(R.string.running);
                    // Totals come straight from matchInfo with a literal unit suffix appended. A
                    // running total of 12.5 shows as "12.5km".
                    tv_value.setText(matchHistoryBean.getMatchInfo().getTotalRun() + "km");
                    tv_v.setText("km");
                    break;
                case 1:
                    showLineChart(passEntries, lineChart, getResources().getString(R.string.pass), Color.parseColor("#C585FF"));
                    v_color.setBackgroundColor(Color.parseColor("#C585FF"));
                    tv_title.setText(R.string.pass);
                    tv_value.setText(matchHistoryBean.getMatchInfo().getTotalPass() + "次数");
                    tv_v.setText(R.string.times);
                    break;
                case 2:
                    showLineChart(shootEntries, lineChart, getResources().getString(R.string.shoot), Color.parseColor("#FFE419"));
                    v_color.setBackgroundColor(Color.parseColor("#FFE419"));
                    tv_title.setText(R.string.shoot);
                    tv_value.setText(matchHistoryBean.getMatchInfo().getTotalShoot() + "次数");
                    tv_v.setText(R.string.times);
                    break;
            }
            // The list is replaced before this loop, so a second response replaces the pages instead
            // of appending three more.
            lineChartArrayList.add(view);
            // Each pass sets a new adapter over the same shared list, so by the end of the loop
            // the adapter serves all three pages.
            vpTendencyMatchFragmentShow.setAdapter(new MyViewPagerAdapter(lineChartArrayList));
        }

        //饼状图的展示
        for (int i = 0; i < matchHistoryBean.getRunInfo().size(); i++) {
            runTitles[i].setText(matchHistoryBean.getRunInfo().get(i).getName());
            runValues[i].setText(matchHistoryBean.getRunInfo().get(i).getValue() + "%");
        }
        ArrayList<PieEntry> entrys = new ArrayList<>();
        // Slices follow the same runInfo order as the labels, so label i and slice i describe the
        // same item.
        for (int i = 0; i < matchHistoryBean.getRunInfo().size(); i++) {
            entrys.add(new PieEntry(matchHistoryBean.getRunInfo().get(i).getValue()));
        }
        // The colors set below go to slices by index, so the first runInfo item takes #00FFD6, the
        // same color as the running line.
        PieDataSet dataset = new PieDataSet(entrys, "");
        dataset.setSliceSpace(3f);
        dataset.setSelectionShift(10f);
        //设置颜色
        dataset.setColors(Color.parseColor("#00FFD6"), Color.parseColor("#FFE419"), Color.parseColor("#68FF05"), Color.parseColor("#C585FF"));
        //显示饼状图的数据
        PieData piedata = new PieData(dataset);
        piedata.setValueTextSize(15f);
        // Values are not drawn on the slices; a value appears only as center text once its slice
        // is tapped.
        piedata.setDrawValues(false);
        pieTendencyMatchFragmentRunData.setData(piedata);
        pieTendencyMatchFragmentRunData.invalidate();
    }

    @OnClick({R.id.tv_tendency_match_fragment_title_run, R.id.tv_tendency_match_fragment_title_pass, R.id.tv_tendency_match_fragment_title_shot})
    public void onViewClicked(View view) {
        // A quick repeat click on the same title only shows a toast and changes neither the colors
        // nor the page.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
        } else {
            switch (view.getId()) {
                //0:跑动效能，1：传球与抢断，2：射门
                case R.id.tv_tendency_match_fragment_title_run:
                    setColor(0);
                    // The color is set first. setCurrentItem then fires onPageSelected if the page
                    // changes, which applies the same color again.
                    vpTendencyMatchFragmentShow.setCurrentItem(0);
                    break;
                case R.id.tv_tendency_match_fragment_title_pass:
                    setColor(1);
                    vpTendencyMatchFragmentShow.setCurrentItem(1);
                    break;
                case R.id.tv_tendency_match_fragment_title_shot:
                    setColor(2);
                    vpTendencyMatchFragmentShow.setCurrentItem(2);
                    break;
            }
        }
    }

    /**
     * Serves views built in advance rather than creating them, so all pages stay in memory. It
     * keeps the list reference it was given, so a later replacement of lineChartArrayList does not
     * affect an adapter already set.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private ArrayList<View> datas;

        public MyViewPagerAdapter(ArrayList<View> datas) {
            this.datas = datas;
        }

        //返回数据个数
        @Override
        public int getCount() {
            return datas.size();
        }

        //用于判断View 和Object的对应关系
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        //创建条目 container:viewpager, position:当前条目对应的位置,从0 开始
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The stored view is attached directly to the pager and also returned as the page key.
            final View v = datas.get(position);
            container.addView(v);
            return v;
        }

        //销毁条目 object:要销毁的条目
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for that position but keeps it in the list, so it can be
            // attached again later.
            container.removeView(datas.get(position));
        }
    }

}
