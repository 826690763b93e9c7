/*
 * Shows the signed-in user's ability summary. It asks the presenter for capacity data keyed by the
 * stored user id. The contract's reply method, responseUserCapacity, then fills a six-axis radar
 * chart, the count text views and one progress row per grade. The received CapacityBean is kept in
 * a field so that the share button and the career-card button can pass it on as JSON in a Bundle.
 * The radar-detail and trend buttons open those screens without extras.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.utils.UiUtils;
import com.welvizo.magicsoccer.v2.ui.home.contract.CapacityValueActivityContract;
import com.welvizo.magicsoccer.v2.ui.home.model.CapacityValueActivityModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.CapacityValueActivityPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/****************************************
 * 功能说明:    能力值
 ****************************************/
public class CapacityValueActivity extends BaseActivity<CapacityValueActivityPresenter, CapacityValueActivityModel> implements CapacityValueActivityContract.View{


    @BindView(R.id.tv_capacity_value_activity_total_soccer)
    TextView tvCapacityValueActivityTotalSoccer;
    @BindView(R.id.tv_capacity_value_activity_soccer_hint)
    TextView tvCapacityValueActivitySoccerHint;
    @BindView(R.id.tv_capacity_value_activity_shoot)
    TextView tvCapacityValueActivityShoot;
    @BindView(R.id.tv_capacity_value_activity_pass)
    TextView tvCapacityValueActivityPass;
    @BindView(R.id.tv_capacity_value_activity_touch)
    TextView tvCapacityValueActivityTouch;
    @BindView(R.id.tv_capacity_value_activity_max_speed)
    TextView tvCapacityValueActivityMaxSpeed;
    @BindView(R.id.tv_capacity_value_activity_distance)
    TextView tvCapacityValueActivityDistance;
    @BindView(R.id.ll_capacity_value_activity_show)
    LinearLayout llCapacityValueActivityShow;
    @BindView(R.id.radar_capacity_value_activity_radar)
    RadarView radarCapacityValueActivityRadar;
    @BindView(R.id.tv_capacity_value_activity_max_ball_speed)
    TextView tvCapacityValueActivityMaxBallSpeed;
    /**
     * Null until responseUserCapacity runs. The share and career-card handlers serialize whatever
     * it holds at the moment of the click.
     */
    private CapacityBean capacityBean;
    private String[] colors = {"#ccccce", "#e9834c", "#ccccce", "#ff682f", "#e9334c", "#ccccce", "#e9334c", "#ff682f", "#ccccce",};

    /**
     * Progress drawables are taken by position, so grade row i gets drawables[i]. The nine entries
     * cover up to nine grade rows.
     */
    private int[] drawables = {
            R.drawable.ccccce_progress,
            R.drawable.e9334c_progress,
            R.drawable.ccccce_progress,
            R.drawable.ff682f_progress,
            R.drawable.e9334c_progress,
            R.drawable.ccccce_progress,
            R.drawable.e9334c_progress,
            R.drawable.ff682f_progress,
            R.drawable.ccccce_progress,
    } ;


    @Override
    public void initView() {
        // Starts the request for this user's capacity data. The result arrives through
        // responseUserCapacity, not as a return value.
        mPresenter.requestUserCapacity(UserInfo.getIntMes(UserInfo.user_id));
        setRightImg(-1,R.mipmap.share);
        // The empty-string concatenation matters: TextView.setText(int) would treat the number as
        // a resource id rather than as text.
        tvCapacityValueActivityTotalSoccer.setText("" + UserInfo.getIntMes(UserInfo.grade));
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Sends the current bean to the total-grade screen as JSON under the key info. If the
        // response has not arrived yet, capacityBean is still null.
        Gson gson = new Gson();
        Bundle bundle  = new Bundle();
        bundle.putString("info", gson.toJson(capacityBean));
        startActivity(TotalGradeActivity.class,bundle);
    }


    @Override
    public void initPresenter() {
        // Hands this activity and the model to the presenter, so it can fetch data and report back
        // through the contract methods.
        mPresenter.setVM(this,mModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capacity_value;
    }

    @OnClick({R.id.tv_capacity_value_activity_star_card, R.id.iv_capacity_value_activity_detail, R.id.tv_capacity_value_activity_evaluate,R.id.bt_capacity_value_fragment_trend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_capacity_value_activity_star_card://生涯卡
                Bundle bundle = new Bundle();
                Gson gson = new Gson();
            // Stored under the key json here, while the share path uses info, so each receiving
            // screen must read its own key.
            bundle.putString("json", gson.toJson(capacityBean));
                startActivity(SoccerCardBaseActivity.class,bundle);
                break;
            case R.id.iv_capacity_value_activity_detail://雷达图详情
                startActivity(RadarDetailActivity.class);
                break;
            case R.id.tv_capacity_value_activity_evaluate://评估
                break;
            case R.id.bt_capacity_value_fragment_trend:
                startActivity(TrendActivity.class);
                break;
        }
    }


    @Override
    public void responseUserCapacity(CapacityBean capacityBean) {
        this.capacityBean = capacityBean;
        //雷达图
        ArrayList<Float> values = new ArrayList<>();
        // Axis order matters because these six values pair by position with the labels below.
        // Shoot goes to SHT, pass to PAS, strength to PHY, dribble to DRI, run to SPD and defense
        // to DEF.
        Collections.addAll(values,
                new Float(capacityBean.getUserAbility().getShoot()),
                new Float(capacityBean.getUserAbility().getPass()),
                new Float(capacityBean.getUserAbility().getStrength()),
                new Float(capacityBean.getUserAbility().getDribble()),
                new Float(capacityBean.getUserAbility().getRun()),
                new Float(capacityBean.getUserAbility().getDefense())
        );
        RadarData mData0 = new RadarData(values);
        ArrayList<String> mTexts = new ArrayList<>();
        Collections.addAll(mTexts, "SHT", "PAS", "PHY", "DRI", "SPD", "DEF");
        radarCapacityValueActivityRadar.setVertexText(mTexts);
        mData0.setColor(Color.parseColor("#FFc42846"));
        radarCapacityValueActivityRadar
                .addData(mData0);
        radarCapacityValueActivityRadar.animeValue(1000);

        tvCapacityValueActivityMaxBallSpeed.setText("" + capacityBean.getTimesCount().getBallSpeed());
        tvCapacityValueActivityShoot.setText("" + capacityBean.getTimesCount().getShoot());
        tvCapacityValueActivityDistance.setText("" + capacityBean.getTimesCount().getDistance());
        tvCapacityValueActivityMaxSpeed.setText("" + capacityBean.getTimesCount().getSpeed());
        tvCapacityValueActivityPass.setText("" + capacityBean.getTimesCount().getPass());
        tvCapacityValueActivityTouch.setText("" + capacityBean.getTimesCount().getTouch());
        // The hint is set only for a nonzero total; otherwise the view keeps its layout text. For
        // a total of 12, the text is the sessions string, then 12, then the second string, and
        // "12" is passed to UiUtils to be colored #ff682f.
        if (capacityBean.getTimesCount().getTotal() != 0) {
            String soccerNum = getResources().getString(R.string.sessions) + capacityBean.getTimesCount().getTotal() + getResources().getString(R.string.second);
            tvCapacityValueActivitySoccerHint.setText(UiUtils.getSpannableStringBuilder(soccerNum, new String[]{"" + capacityBean.getTimesCount().getTotal()}, new int[]{Color.parseColor("#ff682f")}));
        }
        // Clearing first keeps a repeated response from stacking a second set of grade rows under
        // the first.
        llCapacityValueActivityShow.removeAllViews();
        for (int i = 0; i < capacityBean.getGrades().size(); i++) {
            // Inflated with the container as parent but not attached, so the container's layout
            // params apply and addView below attaches the row once.
            View view = LayoutInflater.from(this).inflate(R.layout.item_capacity, llCapacityValueActivityShow, false);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_capacity_item_title);
            ProgressBar pb_progress = (ProgressBar) view.findViewById(R.id.pb_capacity_item_progress);

            // 设置进度
            pb_progress.setProgress(capacityBean.getGrades().get(i).getSelf());
            //不同进度条颜色处理
            Drawable resoure = getResources().getDrawable(drawables[i]);
            // The bar's look comes from the drawables table by row index, so rows differ in color
            // by position, not by value.
            pb_progress.setProgressDrawable(resoure);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_capacity_item_num);
            tv_title.setText(capacityBean.getGrades().get(i).getName());
            // Shows the same self value that sets the progress bar, as text beside it.
            tv_value.setText("" + capacityBean.getGrades().get(i).getSelf());
            llCapacityValueActivityShow.addView(view);
        }
    }

}
