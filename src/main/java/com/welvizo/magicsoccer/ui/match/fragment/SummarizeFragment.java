/*
 * Shows one match's summary. initView reads the match id, asks the presenter for the match details
 * and draws a placeholder radar chart. The presenter later passes the result to
 * responseMatchDetailBase, which fills the labels, redraws the radar with six ability scores and
 * plots the bean's grid on the heat map. View fields are bound in onCreateView and released in
 * onDestroyView, so they can only be used between those two calls.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.hss.heatmaplib.HeatMap;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.match.bean.MatchDetailSituationBean;
import com.welvizo.magicsoccer.ui.match.contract.SummarizeFragmentContract;
import com.welvizo.magicsoccer.ui.match.model.SummarizeFragmentModel;
import com.welvizo.magicsoccer.ui.match.presenter.SummarizeFragmentPresenter;
import com.welvizo.magicsoccer.utils.Tools;
import com.welvizo.magicsoccer.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

public class SummarizeFragment extends BaseFragment<SummarizeFragmentPresenter, SummarizeFragmentModel> implements SummarizeFragmentContract.View {

    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.heatmap)
    HeatMap heatmap;
    @BindView(R.id.tv_summarize_fragment_court)
    TextView tvSummarizeFragmentCourt;
    @BindView(R.id.tv_summarize_fragment_grade)
    TextView tvSummarizeFragmentGrade;
    @BindView(R.id.tv_summarize_fragment_positioning)
    TextView tvSummarizeFragmentPositioning;
    @BindView(R.id.tv_summarize_fragment_foot)
    TextView tvSummarizeFragmentFoot;
    @BindView(R.id.tv_summarize_fragment_date)
    TextView tvSummarizeFragmentDate;
    @BindView(R.id.tv_summarize_fragment_time)
    TextView tvSummarizeFragmentTime;
    @BindView(R.id.tv_summarize_fragment_weather)
    TextView tvSummarizeFragmentWeather;
    @BindView(R.id.rl_summarize_fragment_hot_map)
    RelativeLayout rlSummarizeFragmentHotMap;
    @BindView(R.id.ll_summarize_fragment_hot_map)
    public LinearLayout ll_summarize_fragment_hot_map;
    @BindView(R.id.tv_summarize_fragment_advice_style)
    TextView tvSummarizeFragmentAdviceStyle;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and releasing it a second
     * time throws.
     */
    Unbinder unbinder;

    private int matchId;
    private List<Integer> color = new ArrayList<>();
    /**
     * Last bean passed to responseMatchDetailBase, stored even when it is null.
     */
    public MatchDetailSituationBean matchSituationBean;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; the request sent in initView relies
        // on this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Requires an int argument under "matchId"; a missing key reads as 0, and a fragment
        // created without any arguments throws here.
        matchId = getArguments().getInt("matchId");
        mPresenter.requestMatchDetailBase(matchId);

        List<String> vertex = new ArrayList<>();
        // The six axis labels follow the order of the six values built in responseMatchDetailBase:
        // shoot, pass, strength, dribble, run, defense.
        Collections.addAll(vertex, "射门", "传球", "力量", "盘带", "跑动", "防守");
        radarView.setVertexText(vertex);

        List<Float> data = new ArrayList<>();
        // All-zero values give the chart its shape until real data arrives; the response clears
        // this entry before adding its own.
        Collections.addAll(data, 0f, 0f, 0f, 0f, 0f, 0f);

        RadarData radarData = new RadarData(data);
        radarData.setColor(Color.parseColor("#FFc42846"));
        radarView.addData(radarData);
        radarView.animeValue(1000);


        // Posting to the container defers the size read until after it has been laid out, instead
        // of reading it at creation time.
        rlSummarizeFragmentHotMap.post(new Runnable() {
            @Override
            public void run() {
                width = rlSummarizeFragmentHotMap.getMeasuredWidth();
                height = rlSummarizeFragmentHotMap.getMeasuredHeight();
                UiUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // hot map height follows its width at a fixed ratio
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSummarizeFragmentHotMap.getLayoutParams();
                        // For example, a width of 1000 px gives a height of 553 px.
                        layoutParams.height = (int) (width * 0.553f);
                        rlSummarizeFragmentHotMap.setLayoutParams(layoutParams);
                    }
                });
            }
        });

    }


    private int width;
    private int height;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_summarize;
    }


    @Override
    public void responseMatchDetailBase(MatchDetailSituationBean matchSituationBean) {

        this.matchSituationBean = matchSituationBean;

        // A null bean only shows a short toast; the labels, radar and heat map keep their earlier
        // content.
        if (matchSituationBean == null) {
            ToastUitl.showShort(R.string.now_no_data);
        } else {
            MatchDetailSituationBean matchSituationData = matchSituationBean;
            tvSummarizeFragmentAdviceStyle.setText(matchSituationBean.getMatchInfo().getAdvice() + "\n" + matchSituationBean.getMatchInfo().getStyle());
            tvSummarizeFragmentDate.setText(matchSituationBean.getMatchInfo().getTime_begin());
            tvSummarizeFragmentTime.setText(Tools.secToTime(matchSituationBean.getMatchInfo().getTime_length()));
            tvSummarizeFragmentCourt.setText(matchSituationBean.getMatchInfo().getAddress());
            tvSummarizeFragmentFoot.setText(getResources().getString(R.string.idiomatic_foot) + ":" + matchSituationBean.getMatchInfo().getFoot());
            tvSummarizeFragmentGrade.setText(getResources().getString(R.string.grade_colon) + matchSituationBean.getMatchInfo().getGrade());
            tvSummarizeFragmentWeather.setText(matchSituationBean.getMatchInfo().getWeather() + matchSituationBean.getMatchInfo().getTemperature() + " ℃");


            // Removing the placeholder entry first leaves a single polygon on the chart; this one
            // animates over 3000 ms, against 1000 ms for the placeholder.
            radarView.clearRadarData();
            List<Float> data = new ArrayList<>();
            Collections.addAll(data, (float) matchSituationBean.getMatchInfo().getShoot(), (float) matchSituationBean.getMatchInfo().getPass(), (float) matchSituationBean.getMatchInfo().getStrength(), (float) matchSituationBean.getMatchInfo().getDribble(), (float) matchSituationBean.getMatchInfo().getRun(), (float) matchSituationBean.getMatchInfo().getDefense());

            RadarData radarData = new RadarData(data);
            radarData.setColor(Color.parseColor("#FFc42846"));
            radarView.addData(radarData);
            radarView.animeValue(3000);


            // Color stops are keyed by fraction of the range between the minimum and maximum set
            // below, at 0, 0.45 and 0.9.
            Map<Float, Integer> colors = new ArrayMap<>();
            colors.put(0.0f, 0xFF72DF0F);
            colors.put(0.45f, 0xFFffff00);
            colors.put(0.9f, 0xFFE24747);

            heatmap.setColorStops(colors);
            heatmap.setMinimum(0);
            // Maximum is rows times the length of row 0, for example 10 × 20 = 200; it is only
            // set when the map has at least one row.
            if (!matchSituationBean.getMap().isEmpty()) {
                heatmap.setMaximum(matchSituationBean.getMap().get(0).size() * matchSituationBean.getMap().size());
            }
            heatmap.setRadius(600.0);

            // each non-zero grid cell becomes a point at its relative position
            for (int i = 0; i < matchSituationData.getMap().size(); i++) {
                // Each row uses its own length, so rows of different lengths still span the full
                // width.
                for (int j = 0; j < matchSituationData.getMap().get(i).size(); j++) {
                    if (matchSituationData.getMap().get(i).get(j) != 0) {
                        // Coordinates are fractions: column j of a row of n cells maps to x = j /
                        // n, and row i of m rows maps to y = i / m. So row 2, column 5 of a 10 by
                        // 20 grid lands at (0.25, 0.2). The cell value becomes the point weight.
                        HeatMap.DataPoint dataPoint = new HeatMap.DataPoint((float) j / (matchSituationData.getMap().get(i).size()), (float) i / (matchSituationData.getMap().size()), matchSituationData.getMap().get(i).get(j).doubleValue());
                        heatmap.addData(dataPoint);
                    }
                }
            }
            heatmap.forceRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        // Binds the annotated fields to the root that the base class inflated; the returned
        // unbinder is the only handle for releasing them.
        unbinder=ButterKnife.bind(this,rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown, so no view field may be used after
        // this point.
        unbinder.unbind();
    }
}
