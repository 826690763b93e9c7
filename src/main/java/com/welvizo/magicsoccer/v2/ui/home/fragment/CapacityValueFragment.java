/*
 * Shows one user's per-skill capacity scores alongside their avatar and nickname. initView decodes
 * a CapacityBean from the JSON string in the "info" argument. It then walks the bean's grade list
 * and routes each grade's self value to the text view whose label string matches the grade name.
 * Avatar and nickname come from UserInfo, not from the bean. initView relies on the views bound in
 * onCreateView, and onDestroyView releases them.
 */
package com.welvizo.magicsoccer.v2.ui.home.fragment;

import android.app.Activity;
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

public class CapacityValueFragment extends BaseFragment {
    @BindView(R.id.tv_capacity_fragment_shoot_desire)
    TextView tvCapacityFragmentShootDesire;
    @BindView(R.id.tv_capacity_fragment_shoot_power)
    TextView tvCapacityFragmentShootPower;
    @BindView(R.id.tv_capacity_fragment_shoot_time)
    TextView tvCapacityFragmentShootTime;
    @BindView(R.id.tv_capacity_fragment_long_pass_capacity)
    TextView tvCapacityFragmentLongPassCapacity;
    @BindView(R.id.tv_capacity_fragment_short_pass_capacity)
    TextView tvCapacityFragmentShortPassCapacity;
    @BindView(R.id.tv_capacity_fragment_run_capacity)
    TextView tvCapacityFragmentRunCapacity;
    @BindView(R.id.tv_capacity_fragment_endurance)
    TextView tvCapacityFragmentEndurance;
    @BindView(R.id.tv_capacity_fragment_touch_ball)
    TextView tvCapacityFragmentTouchBall;
    @BindView(R.id.tv_capacity_fragment_flexible)
    TextView tvCapacityFragmentFlexible;
    @BindView(R.id.cv_capacity_value_fragment_avatar)
    CircleImageView cvCapacityValueFragmentAvatar;
    @BindView(R.id.tv_capacity_value_fragment_nickname)
    TextView tvCapacityValueFragmentNickname;

    /**
     * Decoded once per initView call; it is the only source of the score texts.
     */
    private CapacityBean capacityBean;
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_capacity_value;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        Gson gson = new Gson();
        // The arguments must carry an "info" string holding a CapacityBean as JSON; Gson returns
        // null for a null string, and the loop below would then throw a NullPointerException.
        capacityBean = gson.fromJson(getArguments().getString("info"), CapacityBean.class);
        // Grades are matched by name against localized string resources, so their names must equal
        // those strings in the device's current language. A grade that matches none is skipped,
        // and if two grades share a name the later one's value is shown. For example, a grade
        // whose name equals R.string.endurance with self 72 sets the endurance text to "72".
        for (int i = 0; i < capacityBean.getGrades().size(); i++) {
            if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.shoot_desire))) {
                // Concatenating with an empty string turns the value into text; if it is an int,
                // passing it bare to setText would be read as a string resource id.
                tvCapacityFragmentShootDesire.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.shoot_power))) {
                tvCapacityFragmentShootPower.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.shoot_time))) {
                tvCapacityFragmentShootTime.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.long_pass_capacity))) {
                tvCapacityFragmentLongPassCapacity.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.short_pass_capacity))) {
                tvCapacityFragmentShortPassCapacity.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.run_capacity))) {
                tvCapacityFragmentRunCapacity.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.endurance))) {
                tvCapacityFragmentEndurance.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.touch_ball_times))) {
                tvCapacityFragmentTouchBall.setText("" + capacityBean.getGrades().get(i).getSelf());
            } else if (capacityBean.getGrades().get(i).getName().equals(getResources().getString(R.string.flexible))) {
                tvCapacityFragmentFlexible.setText("" + capacityBean.getGrades().get(i).getSelf());
            }
            // These two lines sit inside the loop, so they repeat once per grade, and with an
            // empty grade list the avatar and nickname are never set.
            Glide.with((Activity) mActivity).load(UserInfo.getStringMes(UserInfo.avatar)).into(cvCapacityValueFragmentAvatar);
            tvCapacityValueFragmentNickname.setText(UserInfo.getStringMes(UserInfo.nickname));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class; the Unbinder is kept so that
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
