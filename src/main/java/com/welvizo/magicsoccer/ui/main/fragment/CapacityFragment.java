/*
 * Shows the logged-in user's abilities as a radar chart with six axes, plus a list of grade rows
 * with progress bars. initView requests the capacity data for the user id stored in UserInfo. The
 * presenter delivers it to responseUserCapacity, which fills the radar view and rebuilds the grade
 * rows.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseFragment;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.ui.main.contract.CapacityFragmentContract;
import com.welvizo.magicsoccer.ui.main.model.CapacityFragmentModel;
import com.welvizo.magicsoccer.ui.main.presenter.CapacityFragmentPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * 能力值fragment
 */

public class CapacityFragment extends BaseFragment<CapacityFragmentPresenter, CapacityFragmentModel> implements CapacityFragmentContract.View {


    @BindView(R.id.radarView)
    RadarView radarView;
    @BindView(R.id.ll_capacity_fragment_data)
    LinearLayout llCapacityFragmentData;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_capacity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        // The request is made once, in initView, so the data is not refreshed on resume.
        mPresenter.requestUserCapacity(UserInfo.getIntMes(UserInfo.user_id));
    }

    @Override
    public void responseUserCapacity(CapacityBean capacityBean) {
        List<Float> values = new ArrayList<>();
        // Values and vertex labels are added in the same order (shoot, pass, strength, dribble,
        // run, defense), so value i is drawn at label i; reordering one list without the other
        // puts values on the wrong axes.
        Collections.addAll(values, (float) capacityBean.getUserAbility().getShoot(),
                (float) capacityBean.getUserAbility().getPass(),
                (float) capacityBean.getUserAbility().getStrength(),
                (float) capacityBean.getUserAbility().getDribble(),
                (float) capacityBean.getUserAbility().getRun(),
                (float) capacityBean.getUserAbility().getDefense());
        RadarData data = new RadarData(values);
        List<String> vertexText = new ArrayList<>();
        Collections.addAll(vertexText, getResources().getString(R.string.shoot),
                getResources().getString(R.string.pass),
                getResources().getString(R.string.physical_strength),
                getResources().getString(R.string.dribble),
                getResources().getString(R.string.running),
                getResources().getString(R.string.defense));
        radarView.setVertexText(vertexText);
        data.setColor(Color.parseColor("#FF00FFD6"));
        radarView.addData(data);
        //数值动画
        radarView.animeValue(1000);

        // Rows are cleared before new ones are added, so a repeated response replaces the list
        // instead of adding to it.
        llCapacityFragmentData.removeAllViews();
        for (int i = 0; i < capacityBean.getGrades().size(); i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_capacity, llCapacityFragmentData, false);
            TextView tv_title = view.findViewById(R.id.tv_capacity_item_title);
            ProgressBar pb_progress = view.findViewById(R.id.pb_capacity_item_progress);
            TextView tv_value = view.findViewById(R.id.tv_capacity_item_num);
            tv_title.setText(capacityBean.getGrades().get(i).getName());
            // The same self value drives both the bar and the number text; for example, 72 sets
            // the bar's progress to 72 and shows "72".
            pb_progress.setProgress(capacityBean.getGrades().get(i).getSelf());
            tv_value.setText(capacityBean.getGrades().get(i).getSelf() + "");
            llCapacityFragmentData.addView(view);
        }
    }
}
