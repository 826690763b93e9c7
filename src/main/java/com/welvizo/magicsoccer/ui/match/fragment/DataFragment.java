/*
 * Shows one match's statistics (shooting, short and long passing, running distance, energy and
 * ball touches) as progress bars, text labels and two ring charts. initView reads the match id
 * from the arguments and asks the presenter for the data. The presenter hands the result back
 * through responseMatchDetailData, which fills every bound view in one pass. Bar labels are placed
 * by setTextViewLayoutParams after layout, because they need the bar's measured width. Both charts
 * share the styling and tap behaviour set in initPieView, and views are bound in onCreateView and
 * released in onDestroyView, so the data callback must arrive between the two.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.Logger;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailDataBean;
import com.welvizo.magicsoccer.ui.match.contract.DataFragmentContract;
import com.welvizo.magicsoccer.ui.match.model.DataFragmentModel;
import com.welvizo.magicsoccer.ui.match.presenter.DataFragmentPresenter;
import com.welvizo.magicsoccer.utils.DoubleUtil;
import com.welvizo.magicsoccer.utils.UiUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DataFragment extends BaseFragment<DataFragmentPresenter, DataFragmentModel>
        implements DataFragmentContract.View {

    private static final String TAG = "DataFragment";
    @BindView(R.id.sv_data_fragment_show)
    public ScrollView svDataFragmentShow;
    /**
     * Set to this in initView; nothing else in this class reads it.
     */
    public DataFragment instance;
    /**
     * Holds the last bean passed to responseMatchDetailData; it is null until the first response.
     */
    public MatchDetailDataBean matchDetailDataBean;
    @BindView(R.id.tv_data_fragment_shoot_ball_speed_total)
    TextView tvDataFragmentShootBallSpeedTotal;
    @BindView(R.id.tv_data_fragment_shoot_ball_speed_progress)
    TextView tvDataFragmentShootBallSpeedProgress;
    @BindView(R.id.pb_data_fragment_shoot_ball_speed)
    ProgressBar pbDataFragmentShootBallSpeed;
    @BindView(R.id.tv_data_fragment_shoot_door_distance_total)
    TextView tvDataFragmentShootDoorDistanceTotal;
    @BindView(R.id.tv_data_fragment_shoot_door_distance_progress)
    TextView tvDataFragmentShootDoorDistanceProgress;
    @BindView(R.id.pb_data_fragment_shoot_door_distance)
    ProgressBar pbDataFragmentShootDoorDistance;
    @BindView(R.id.tv_data_fragment_shoot_times_total)
    TextView tvDataFragmentShootTimesTotal;
    @BindView(R.id.pb_data_fragment_shoot_times)
    ProgressBar pbDataFragmentShootTimes;
    @BindView(R.id.tv_data_fragment_short_pass_ball_speed_total)
    TextView tvDataFragmentShortPassBallSpeedTotal;
    @BindView(R.id.tv_data_fragment_short_pass_ball_speed_progress)
    TextView tvDataFragmentShortPassBallSpeedProgress;
    @BindView(R.id.pb_data_fragment_short_pass_ball_speed)
    ProgressBar pbDataFragmentShortPassBallSpeed;
    @BindView(R.id.tv_data_fragment_short_pass_distance_total)
    TextView tvDataFragmentShortPassDistanceTotal;
    @BindView(R.id.tv_data_fragment_short_pass_distance_progress)
    TextView tvDataFragmentShortPassDistanceProgress;
    @BindView(R.id.pb_data_fragment_short_pass_distance)
    ProgressBar pbDataFragmentShortPassDistance;
    @BindView(R.id.tv_data_fragment_short_pass_times_total)
    TextView tvDataFragmentShortPassTimesTotal;
    @BindView(R.id.pb_data_fragment_short_pass_times)
    ProgressBar pbDataFragmentShortPassTimes;
    @BindView(R.id.tv_data_fragment_long_pass_ball_speed_total)
    TextView tvDataFragmentLongPassBallSpeedTotal;
    @BindView(R.id.tv_data_fragment_long_pass_ball_speed_progress)
    TextView tvDataFragmentLongPassBallSpeedProgress;
    @BindView(R.id.pb_data_fragment_long_pass_ball_speed)
    ProgressBar pbDataFragmentLongPassBallSpeed;
    @BindView(R.id.tv_data_fragment_long_pass_distance_total)
    TextView tvDataFragmentLongPassDistanceTotal;
    @BindView(R.id.tv_data_fragment_long_pass_distance_progress)
    TextView tvDataFragmentLongPassDistanceProgress;
    @BindView(R.id.pb_data_fragment_long_pass_distance)
    ProgressBar pbDataFragmentLongPassDistance;
    @BindView(R.id.tv_data_fragment_long_pass_times_total)
    TextView tvDataFragmentLongPassTimesTotal;
    @BindView(R.id.pb_data_fragment_long_pass_times)
    ProgressBar pbDataFragmentLongPassTimes;
    @BindView(R.id.tv_data_fragment_touch_ball_time_total)
    TextView tvDataFragmentTouchBallTimeTotal;
    @BindView(R.id.pb_data_fragment_touch_ball_time)
    ProgressBar pbDataFragmentTouchBallTime;
    @BindView(R.id.pie_data_fragment_energy)
    PieChart pieDataFragmentEnergy;
    @BindView(R.id.tv_data_fragment_run_title_1)
    TextView tvDataFragmentRunTitle1;
    @BindView(R.id.tv_data_fragment_run_title_2)
    TextView tvDataFragmentRunTitle2;
    @BindView(R.id.tv_data_fragment_run_title_3)
    TextView tvDataFragmentRunTitle3;
    @BindView(R.id.tv_data_fragment_run_title_4)
    TextView tvDataFragmentRunTitle4;
    @BindView(R.id.pie_data_fragment_run)
    PieChart pieDataFragmentRun;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * fields.
     */
    Unbinder unbinder;
    /**
     * getArguments() must be non-null here, so the fragment has to be created with an arguments
     * bundle carrying the "matchId" key.
     */
    private int matchId;
    /**
     * Sum of the four running distances, recomputed on each response; 0 means no running data and
     * switches the run chart to zero-valued slices.
     */
    public double totalDis;

    /**
     * Labels for the four energy slices; each response rewrites their text to time ranges and then
     * reuses that text as slice labels, so this array and the energy list line up index by index.
     */
    @BindViews({R.id.tv_data_fragment_energy_title_1, R.id.tv_data_fragment_energy_title_2,
            R.id.tv_data_fragment_energy_title_3, R.id.tv_data_fragment_energy_title_4})
    TextView[] energyTitles;

    /**
     * The same four views as tvDataFragmentRunTitle1 to 4, held as an array so the run entries and
     * distance texts can be indexed.
     */
    @BindViews({R.id.tv_data_fragment_run_title_1, R.id.tv_data_fragment_run_title_2,
            R.id.tv_data_fragment_run_title_3, R.id.tv_data_fragment_run_title_4})
    TextView[] runTitles;

    @Override
    protected void initView() {
        matchId = getArguments().getInt("matchId");
        // Only starts the fetch; the views are filled later, when the presenter calls
        // responseMatchDetailData.
        mPresenter.requestMatchDetailData(matchId);
        instance = this;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter; requestMatchDetailData in initView
        // relies on that link already being set.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_data;
    }

    @Override
    public void responseMatchDetailData(MatchDetailDataBean matchDetailDataBean) {
        this.matchDetailDataBean = matchDetailDataBean;
        Logger.i(TAG, "responseMatchDetailData: ");
        MatchDetailDataBean.MatchResultBean.ShootBean shootInfo = matchDetailDataBean.getMatchResult().getShoot();
        // Bar limits are ints, so the casts truncate: a max speed of 12.7 with an average of 8.9
        // gives a bar of 8 out of 12, while the labels beside it still show the unrounded doubles.
        pbDataFragmentShootBallSpeed.setMax((int) shootInfo.getSpeedMax());
        pbDataFragmentShootBallSpeed.setProgress((int) shootInfo.getSpeedAvg());
        pbDataFragmentShootDoorDistance.setMax((int) shootInfo.getDisMax());
        pbDataFragmentShootDoorDistance.setProgress((int) shootInfo.getDisAvg());
        // Max and progress are the same count, so the bar is full whenever there was at least one
        // shot and the printed number is the real readout; with zero shots both are 0.
        pbDataFragmentShootTimes.setMax(shootInfo.getNumber());
        pbDataFragmentShootTimes.setProgress(shootInfo.getNumber());
        tvDataFragmentShootTimesTotal.setText(shootInfo.getNumber() + "");
        // Labels are placed after the bar limits are set, because the margin is computed from the
        // bar's own max and progress.
        setTextViewLayoutParams(pbDataFragmentShootBallSpeed, tvDataFragmentShootBallSpeedProgress, tvDataFragmentShootBallSpeedTotal, shootInfo.getSpeedAvg(), shootInfo.getSpeedMax());
        setTextViewLayoutParams(pbDataFragmentShootDoorDistance, tvDataFragmentShootDoorDistanceProgress, tvDataFragmentShootDoorDistanceTotal, shootInfo.getDisAvg(), shootInfo.getDisMax());

        MatchDetailDataBean.MatchResultBean.PassShortBean passShortInfo = matchDetailDataBean.getMatchResult().getPassShort();
        pbDataFragmentShortPassBallSpeed.setMax((int) passShortInfo.getSpeedMax());
        pbDataFragmentShortPassBallSpeed.setProgress((int) passShortInfo.getSpeedAvg());
        pbDataFragmentShortPassDistance.setMax((int) passShortInfo.getDisMax());
        pbDataFragmentShortPassDistance.setProgress((int) passShortInfo.getDisAvg());
        pbDataFragmentShortPassTimes.setMax(passShortInfo.getNumber());
        pbDataFragmentShortPassTimes.setProgress(passShortInfo.getNumber());
        tvDataFragmentShortPassTimesTotal.setText(passShortInfo.getNumber() + "");
        setTextViewLayoutParams(pbDataFragmentShortPassBallSpeed, tvDataFragmentShortPassBallSpeedProgress, tvDataFragmentShortPassBallSpeedTotal, passShortInfo.getSpeedAvg(), passShortInfo.getSpeedMax());
        setTextViewLayoutParams(pbDataFragmentShortPassDistance, tvDataFragmentShortPassDistanceProgress, tvDataFragmentShortPassDistanceTotal, passShortInfo.getDisAvg(), passShortInfo.getDisMax());

        MatchDetailDataBean.MatchResultBean.PassLengthBean PassLengthInfo = matchDetailDataBean.getMatchResult().getPassLength();
        pbDataFragmentLongPassBallSpeed.setMax((int) PassLengthInfo.getSpeedMax());
        pbDataFragmentLongPassBallSpeed.setProgress((int) PassLengthInfo.getSpeedAvg());
        pbDataFragmentLongPassDistance.setMax((int) PassLengthInfo.getDisMax());
        pbDataFragmentLongPassDistance.setProgress((int) PassLengthInfo.getDisAvg());
        pbDataFragmentLongPassTimes.setMax(PassLengthInfo.getNumber());
        pbDataFragmentLongPassTimes.setProgress(PassLengthInfo.getNumber());
        tvDataFragmentLongPassTimesTotal.setText(PassLengthInfo.getNumber() + "");
        setTextViewLayoutParams(pbDataFragmentLongPassBallSpeed, tvDataFragmentLongPassBallSpeedProgress, tvDataFragmentLongPassBallSpeedTotal, PassLengthInfo.getSpeedAvg(), PassLengthInfo.getSpeedMax());
        setTextViewLayoutParams(pbDataFragmentLongPassDistance, tvDataFragmentLongPassDistanceProgress, tvDataFragmentLongPassDistanceTotal, PassLengthInfo.getDisAvg(), PassLengthInfo.getDisMax());

        MatchDetailDataBean.MatchResultBean.RunBean runInfo = matchDetailDataBean.getMatchResult().getRun();

        // Sums walk, low, mid and high distance with DoubleUtil.add; for example 1.2, 0.8, 0.6 and
        // 0.4 give a total of 3.0.
        totalDis = DoubleUtil.add(DoubleUtil.add(DoubleUtil.add(runInfo.getWalkDis(), runInfo.getLowDis()), runInfo.getMidDis())
                , runInfo.getHighDis());
        // Total time across the four speed bands; used only to build the energy time ranges below.
        int totalTime = runInfo.getWalkTime() + runInfo.getLowTime() + runInfo.getMidTime() + runInfo.getHighTime();


        ArrayList<PieEntry> entrys = new ArrayList<>();
        // Exact zero test: with no distance every share would divide by zero, so four zero-valued
        // entries are added instead, with the TextView passed as the entry's data object rather
        // than a label.
        if (totalDis == 0d) {
            for (int i = 0; i < 4; i++) {
                entrys.add(new PieEntry(0, runTitles[i]));
            }
        } else {
            // Each slice is one band's distance divided by the total with a scale of 2; for the
            // totals above the walk slice is 1.2 / 3.0 = 0.4, and low, mid and high come to about
            // 0.27, 0.2 and 0.13.
            entrys.add(new PieEntry((float) DoubleUtil.divide(runInfo.getWalkDis(), totalDis, 2), getResources().getString(R.string.walk)));
            entrys.add(new PieEntry((float) DoubleUtil.divide(runInfo.getLowDis(), totalDis, 2), getResources().getString(R.string.low_speed)));
            entrys.add(new PieEntry((float) DoubleUtil.divide(runInfo.getMidDis(), totalDis, 2), getResources().getString(R.string.normal_speed)));
            entrys.add(new PieEntry((float) DoubleUtil.divide(runInfo.getHighDis(), totalDis, 2), getResources().getString(R.string.high_speed)));
        }

        // The titles show the raw distances while the slices hold fractions of the total, so text
        // and chart carry different quantities.
        runTitles[0].setText(getResources().getString(R.string.walk) + " " + runInfo.getWalkDis() + "km");
        runTitles[1].setText(getResources().getString(R.string.low_speed) + " " + runInfo.getLowDis() + "km");
        runTitles[2].setText(getResources().getString(R.string.normal_speed) + " " + runInfo.getMidDis() + "km");
        runTitles[3].setText(getResources().getString(R.string.high_speed) + " " + runInfo.getHighDis() + "km");
        // The centre text prints the total as Java formats a double, e.g. "3.0km"; the listener
        // restores this string whenever a selected slice is cleared.
        initPieView(pieDataFragmentRun, getResources().getString(R.string.total_distances) + "  " + totalDis + "km");

        // Empty label because the legend is turned off in initPieView.
        PieDataSet dataset = new PieDataSet(entrys, "");
        dataset.setSliceSpace(3f);
        dataset.setSelectionShift(10f);
        // Four colours for the four slices, applied in entry order.
        dataset.setColors(Color.parseColor("#00FFD6"), Color.parseColor("#FFE419"), Color.parseColor("#68FF05"), Color.parseColor("#C585FF"));
        PieData piedata = new PieData(dataset);
        piedata.setValueTextSize(15f);
        // Values are not drawn on the slices; a share appears only as centre text after a tap.
        piedata.setDrawValues(false);
        pieDataFragmentRun.setData(piedata);

        // Integer division splits the total time into four equal ranges and drops the remainder:
        // 1802 seconds gives 450, so the ranges end at 450, 900, 1350 and 1800.
        int time = totalTime / 4;
        for (int i = 0; i < energyTitles.length; i++) {
            // Titles must be written before the energy entries below, which copy this text as
            // their slice labels.
            energyTitles[i].setText((i * time + 0) + "秒~" + ((i + 1) * time) + "秒");
        }

        ArrayList<PieEntry> energyEntrys = new ArrayList<>();

        double totalEnergy = 0d;
        // Sums every energy value so each slice can be taken as a fraction of one total.
        for (int i = 0; i < matchDetailDataBean.getMatchResult().getEnergy().size(); i++) {
            totalEnergy = DoubleUtil.add(totalEnergy, matchDetailDataBean.getMatchResult().getEnergy().get(i));
        }
        // Each energy entry takes its label from energyTitles[i], so the list can hold at most
        // four values, one per bound title. As in the run chart, a total of zero gives zero
        // slices.
        for (int i = 0; i < matchDetailDataBean.getMatchResult().getEnergy().size(); i++) {
            energyEntrys.add(new PieEntry(totalEnergy == 0d ? 0f : (float) DoubleUtil.divide(matchDetailDataBean.getMatchResult().getEnergy().get(i), totalEnergy, 2), energyTitles[i].getText().toString()));
        }
        // The total is printed as Java formats a double, e.g. a sum of 250 shows as "250.0".
        initPieView(pieDataFragmentEnergy, getResources().getString(R.string.total_energy) + " " + totalEnergy);

        PieDataSet energyDataset = new PieDataSet(energyEntrys, "");
        energyDataset.setSliceSpace(3f);
        energyDataset.setSelectionShift(10f);
        energyDataset.setColors(Color.parseColor("#00FFD6"), Color.parseColor("#FFE419"), Color.parseColor("#68FF05"), Color.parseColor("#C585FF"));
        PieData energyPiedata = new PieData(energyDataset);
        energyPiedata.setValueTextSize(15f);
        energyPiedata.setDrawValues(false);
        pieDataFragmentEnergy.setData(energyPiedata);

        // As with shots and passes, max equals progress, so the bar is full for any non-zero touch
        // count.
        pbDataFragmentTouchBallTime.setMax(matchDetailDataBean.getMatchResult().getTouchball().getNumber());
        pbDataFragmentTouchBallTime.setProgress(matchDetailDataBean.getMatchResult().getTouchball().getNumber());
        tvDataFragmentTouchBallTimeTotal.setText(matchDetailDataBean.getMatchResult().getTouchball().getNumber() + "");
    }

    /**
     * Writes the total into totalTextView and moves the progress label so its end lines up with
     * the filled part of the bar. When progress equals total, compared as doubles, the label is
     * hidden instead, since it would sit at the bar's end beside the total.
     */
    private void setTextViewLayoutParams
            (final ProgressBar progressBar, final TextView textView, TextView totalTextView, final double progress, final double total) {
        totalTextView.setText(total + "");
        if (progress == total) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            // post defers the work until the bar has been laid out; read any earlier,
            // getMeasuredWidth could still be 0 and every margin would come out 0.
            progressBar.post(new Runnable() {
                @Override
                public void run() {
                    final int width = progressBar.getMeasuredWidth();
                    UiUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(progress + "");
                            // The cast requires the label to sit inside a RelativeLayout; any
                            // other parent's params would throw ClassCastException here.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                            // The end margin is the unfilled fraction of the bar times its width:
                            // max 20, progress 15 and width 400 px give (20 - 15) / 20 × 400 =
                            // 100. It uses the bar's truncated int values, and with a max of 0 the
                            // float division is 0/0, which is NaN, and the int cast turns it into
                            // a margin of 0.
                            layoutParams.setMarginEnd((int) ((float) (progressBar.getMax() - progressBar.getProgress()) / progressBar.getMax() * width));
                            textView.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
        }
    }

    /**
     * Applies the shared look to one ring chart and wires its tap listener. The listener captures
     * centerText, so each call fixes the text that chart falls back to when a selection is
     * cleared.
     */
    private void initPieView(final PieChart pieChart, final String centerText) {

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the slice's label and its stored value times 100; since values are
                // fractions and percent mode is off, a slice of 0.4 reads as its label followed by
                // "40.0%".
                pieChart.setCenterText(((PieEntry) e).getLabel() + " " + h.getY() * 100 + "%");
            }

            @Override
            public void onNothingSelected() {
                pieChart.setCenterText(centerText);
            }
        });

        pieChart.setDrawCenterText(true);
        pieChart.setCenterText(centerText);
        pieChart.setCenterTextSize(15f);
        pieChart.setCenterTextColor(Color.parseColor("#ffffff"));
        pieChart.setDrawHoleEnabled(true);
        // A large hole in a transparent colour turns the pie into a thin ring, leaving the middle
        // free for the centre text and showing the background through it.
        pieChart.setHoleRadius(80f);
        // Slice labels are not drawn; names appear only in the centre text on a tap.
        pieChart.setDrawEntryLabels(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setHoleColor(Color.parseColor("#00000000"));
        pieChart.animateX(1400);//设置x轴动画
        pieChart.setUsePercentValues(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.getLegend().setFormSize(14f);
        pieChart.getLegend().setTextSize(14f);
        pieChart.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        pieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // An empty description replaces the chart's default description text.
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        // With rotation off the slices stay where they are drawn, so a tap always selects the
        // slice under the finger.
        pieChart.setRotationEnabled(false);
    }

    /*
     * 保留小数点后两位（四舍五入）
     *
     * param top   分子
     * param below 分母
     */
    private double deciMal(double top, double below) {
        // A zero divisor returns 0 instead of infinity or NaN.
        if (below == 0)
            return 0;
        // The numerator is cast to float before dividing, then the quotient is rounded half up to
        // two places: 2 / 3 gives 0.67, and 1 / 8 = 0.125 rounds up to 0.13.
        return new BigDecimal((float) top / below).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is bound here, filling every @BindView and
        // @BindViews field that responseMatchDetailData later writes to.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound fields on unbind, so a data response arriving after this
        // point would find no views to fill.
        unbinder.unbind();
    }
}
