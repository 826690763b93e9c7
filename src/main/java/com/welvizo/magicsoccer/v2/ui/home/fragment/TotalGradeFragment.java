/*
 * Shows a user's overall ability as a six-axis radar chart, plus totals for ball speed, shots,
 * distance, top speed, passes and touches. initView decodes a CapacityBean from the JSON in the
 * "info" argument. It feeds the bean's userAbility values to the radar and its timesCount values
 * to text views. The soccer grade, avatar and nickname come from UserInfo. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

public class TotalGradeFragment extends BaseFragment {

    @BindView(R.id.cv_total_grade_fragment_avatar)
    CircleImageView cvTotalGradeFragmentAvatar;
    @BindView(R.id.tv_total_grade_fragment_nickname)
    TextView tvTotalGradeFragmentNickname;
    @BindView(R.id.tv_total_grade_fragment_soccer)
    TextView tvTotalGradeFragmentSoccer;
    @BindView(R.id.radar_total_grade_fragment_radar)
    RadarView radarTotalGradeFragmentRadar;
    @BindView(R.id.tv_total_grade_fragment_max_ball_speed)
    TextView tvTotalGradeFragmentMaxBallSpeed;
    @BindView(R.id.tv_total_grade_fragment_shoot)
    TextView tvTotalGradeFragmentShoot;
    @BindView(R.id.tv_total_grade_fragment_distance)
    TextView tvTotalGradeFragmentDistance;
    @BindView(R.id.tv_total_grade_fragment_max_speed)
    TextView tvTotalGradeFragmentMaxSpeed;
    @BindView(R.id.tv_total_grade_fragment_pass)
    TextView tvTotalGradeFragmentPass;
    @BindView(R.id.tv_total_grade_fragment_touch)
    TextView tvTotalGradeFragmentTouch;


    Unbinder unbinder;
    private CapacityBean capacityBean;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_total_grade;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        Gson gson = new Gson();
        // Needs an "info" argument holding a CapacityBean as JSON; a missing string gives a null
        // bean, and the reads that follow then throw.
        capacityBean = gson.fromJson(getArguments().getString("info"), CapacityBean.class);

        // Value order must match the label order below, axis by axis: shoot as SHT, pass as PAS,
        // strength as PHY, dribble as DRI, run as SPD, defense as DEF. Reorder both lists
        // together.
        List<Float> values = new ArrayList<Float>();
        // Each value is cast to float because the radar data takes a list of Float entries.
        Collections.addAll(values,
                (float) capacityBean.getUserAbility().getShoot(),
                (float) capacityBean.getUserAbility().getPass(),
                (float) capacityBean.getUserAbility().getStrength(),
                (float) capacityBean.getUserAbility().getDribble(),
                (float) capacityBean.getUserAbility().getRun(),
                (float) capacityBean.getUserAbility().getDefense());
        RadarData radarData = new RadarData(values);
        List<String> s = new ArrayList<String>();
        Collections.addAll(s, "SHT", "PAS", "PHY", "DRI", "SPD", "DEF");
        radarTotalGradeFragmentRadar.setVertexText(s);
        // parseColor reads the string as alpha, red, green and blue; a malformed string throws
        // IllegalArgumentException.
        radarData.setColor(Color.parseColor("#FFc42846"));
        radarTotalGradeFragmentRadar.addData(radarData);
        radarTotalGradeFragmentRadar.animeValue(1000);
        // The empty-string prefix turns each count into text, so setText does not take a number as
        // a resource id.
        tvTotalGradeFragmentMaxBallSpeed.setText("" + capacityBean.getTimesCount().getBallSpeed());
        tvTotalGradeFragmentShoot.setText("" + capacityBean.getTimesCount().getShoot());
        tvTotalGradeFragmentDistance.setText("" + capacityBean.getTimesCount().getDistance());
        tvTotalGradeFragmentMaxSpeed.setText("" + capacityBean.getTimesCount().getSpeed());
        tvTotalGradeFragmentPass.setText("" + capacityBean.getTimesCount().getPass());
        tvTotalGradeFragmentTouch.setText("" + capacityBean.getTimesCount().getTouch());
        // The grade shown comes from the stored user info, not from the decoded bean.
        tvTotalGradeFragmentSoccer.setText("" + UserInfo.getIntMes(UserInfo.grade));
        Glide.with((Activity) mActivity).load(UserInfo.getStringMes(UserInfo.avatar)).into(cvTotalGradeFragmentAvatar);
        tvTotalGradeFragmentNickname.setText(UserInfo.getStringMes(UserInfo.nickname));
        tvTotalGradeFragmentMaxBallSpeed.setText("" + capacityBean.getTimesCount().getBallSpeed());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is the one that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so nothing should touch them after this point.
        unbinder.unbind();
    }

}
