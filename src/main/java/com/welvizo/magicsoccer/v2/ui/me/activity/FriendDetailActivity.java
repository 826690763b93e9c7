/*
 * Shows another user's profile and ability stats. initView reads userId from the intent and asks
 * the presenter for that user's capacity data and profile. The presenter's replies come back
 * through responseUserCapacity and responseUserInfo. responseUserInfo fills the avatar, nickname,
 * age line and signature. responseUserCapacity draws a six-axis radar chart, fills the count
 * fields and rebuilds one progress row per grade. The two replies touch separate views, so their
 * arrival order does not change the result.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.bean.CapacityBean;
import com.welvizo.magicsoccer.utils.UiUtils;
import com.welvizo.magicsoccer.v2.ui.me.contract.FriendDetailContract;
import com.welvizo.magicsoccer.v2.ui.me.model.FriendDetailModel;
import com.welvizo.magicsoccer.v2.ui.me.presenter.FriendDetailPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * 用户详细信息
 */
public class FriendDetailActivity extends BaseActivity<FriendDetailPresenter, FriendDetailModel>
        implements FriendDetailContract.View {
    @BindView(R.id.cv_friend_detail_activity_avatar)
    CircleImageView cvFriendDetailActivityAvatar;
    @BindView(R.id.tv_friend_detail_activity_nickname)
    TextView tvFriendDetailActivityNickname;
    @BindView(R.id.tv_friend_detail_activity_age)
    TextView tvFriendDetailActivityAge;
    @BindView(R.id.tv_friend_detail_activity_sign)
    TextView tvFriendDetailActivitySign;
    @BindView(R.id.tv_friend_detail_activity_friend_num)
    TextView tvFriendDetailActivityFriendNum;
    @BindView(R.id.tv_friend_detail_activity_credit)
    TextView tvFriendDetailActivityCredit;
    @BindView(R.id.tv_capacity_value_activity_total_soccer)
    TextView tvCapacityValueActivityTotalSoccer;
    @BindView(R.id.tv_capacity_value_activity_soccer_hint)
    TextView tvCapacityValueActivitySoccerHint;
    @BindView(R.id.radar_capacity_value_activity_radar)
    RadarView radarCapacityValueActivityRadar;
    @BindView(R.id.tv_capacity_value_activity_star_card)
    TextView tvCapacityValueActivityStarCard;
    @BindView(R.id.tv_capacity_value_activity_evaluate)
    TextView tvCapacityValueActivityEvaluate;
    @BindView(R.id.iv_capacity_value_activity_detail)
    ImageView ivCapacityValueActivityDetail;
    @BindView(R.id.tv_capacity_value_activity_shoot)
    TextView tvCapacityValueActivityShoot;
    @BindView(R.id.tv_capacity_value_activity_pass)
    TextView tvCapacityValueActivityPass;
    @BindView(R.id.tv_capacity_value_activity_touch)
    TextView tvCapacityValueActivityTouch;
    @BindView(R.id.tv_capacity_value_activity_max_ball_speed)
    TextView tvCapacityValueActivityMaxBallSpeed;
    @BindView(R.id.tv_capacity_value_activity_max_speed)
    TextView tvCapacityValueActivityMaxSpeed;
    @BindView(R.id.tv_capacity_value_activity_distance)
    TextView tvCapacityValueActivityDistance;
    @BindView(R.id.ll_capacity_value_activity_show)
    LinearLayout llCapacityValueActivityShow;//展开后能力值
    @BindView(R.id.bt_capacity_value_fragment_trend)
    Button btCapacityValueFragmentTrend;

    /**
     * Whose profile is shown. It is 0 when the launching intent carries no userId extra.
     */
    private int userId;

    /**
     * Progress drawables chosen by grade position: grade row i uses drawables[i], so reordering
     * this array recolors the rows.
     */
    private int[]  drawables=
            {
                    R.drawable.ccccce_progress,R.drawable.e9334c_progress,R.drawable.ccccce_progress,
                    R.drawable.ff682f_progress,R.drawable.e9334c_progress,R.drawable.ccccce_progress,
                    R.drawable.e9334c_progress,R.drawable.ff682f_progress,R.drawable.ccccce_progress
            };

    @Override
    public void initPresenter() {
        // Links the presenter to this view and to the model; the requests made in initView go
        // through mPresenter and rely on this link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    public void initView() {
        userId = getIntent().getIntExtra("userId", 0);
        // Both requests use the same id, so the profile and the stats describe one user.
        mPresenter.requestUserCapacity(userId);
        mPresenter.requestUserInfo(userId);
    }

    @Override
    public void responseUserInfo(UserBean userBean) {
        Glide.with(this).load(userBean.getUserInfo().getHeadImg()).into(cvFriendDetailActivityAvatar);
        tvFriendDetailActivityNickname.setText(userBean.getUserInfo().getNickName());
        // Builds one line from the age, the age_year string, the role and the foot, joined by two
        // spaces. For age 20 the line starts with "20" followed directly by the age_year text.
        tvFriendDetailActivityAge.setText(userBean.getUserInfo().getAge() + getResources().getString(R.string.age_year) + "  "+
        userBean.getUserInfo().getRole1() + "  " + userBean.getUserInfo().getFoot());
        tvFriendDetailActivitySign.setText(userBean.getUserInfo().getDescription());
    }

    @Override
    public void responseUserCapacity(CapacityBean capacityBean) {
        // The six values follow the order of the vertex labels below: shoot, pass, strength,
        // dribble, run, defense. They pair with SHT through DEF by position, so changing one list
        // without the other mislabels the axes.
        List<Float> values = new ArrayList<>();
        Collections.addAll(values, (float) capacityBean.getUserAbility().getShoot(),
                (float) capacityBean.getUserAbility().getPass(),
                (float) capacityBean.getUserAbility().getStrength(),
                (float) capacityBean.getUserAbility().getDribble(),
                (float) capacityBean.getUserAbility().getRun(),
                (float) capacityBean.getUserAbility().getDefense());
        RadarData data = new RadarData(values);
        List<String> vertexText = new ArrayList<>();
        Collections.addAll(vertexText, "SHT", "PAS", "PHY", "DRI", "SPD", "DEF");
        radarCapacityValueActivityRadar.setVertexText(vertexText);
        // The color is set on the data before the data is handed to the chart.
        data.setColor(Color.parseColor("#FFc42846"));
        radarCapacityValueActivityRadar.addData(data);
        radarCapacityValueActivityRadar.animeValue(1000);
        // Appending "" turns each number into a String, so setText receives a CharSequence and
        // shows the number as text.
        tvCapacityValueActivityShoot.setText(capacityBean.getTimesCount().getShoot() + "");
        tvCapacityValueActivityDistance.setText(capacityBean.getTimesCount().getDistance() + "");
        tvCapacityValueActivityMaxSpeed.setText(capacityBean.getTimesCount().getSpeed() + "");
        tvCapacityValueActivityPass.setText(capacityBean.getTimesCount().getPass() + "");
        tvCapacityValueActivityTouch.setText(capacityBean.getTimesCount().getTouch() + "");
        // With a total of 0 the hint keeps whatever text the layout gave it. For a total of 12,
        // the text is the sessions string, then "12", then the second string. That text, "12" and
        // one color are passed to UiUtils.getSpannableStringBuilder.
        if (capacityBean.getTimesCount().getTotal() != 0) {
            String string = getResources().getString(R.string.sessions) + capacityBean.getTimesCount().getTotal() + getResources().getString(R.string.second);
            tvCapacityValueActivitySoccerHint.setText(
                    UiUtils.getSpannableStringBuilder(string, new String[]{capacityBean.getTimesCount().getTotal() + ""},
                            new int[]{Color.parseColor("#ff682f")}));
        }
        // Old rows are removed first, so a repeated capacity reply replaces the rows instead of
        // adding a second set.
        llCapacityValueActivityShow.removeAllViews();
        for (int i = 0; i < capacityBean.getGrades().size(); i++) {
            // Inflating with the container as parent but without attaching gives the row the
            // container's layout params, and addView below does the attaching.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_capacity, llCapacityValueActivityShow, false);
            TextView tv_title = (TextView) inflate.findViewById(R.id.tv_capacity_item_title);
            ProgressBar pb_progress = (ProgressBar) inflate.findViewById(R.id.pb_capacity_item_progress);
            // The same getSelf value sets the bar's progress and its number label, so the bar and
            // the text always agree.
            pb_progress.setProgress(capacityBean.getGrades().get(i).getSelf());
            // The bar's look is picked by row position; the second row, for example, uses
            // e9334c_progress.
            Drawable drawable=getResources().getDrawable(drawables[i]);
            pb_progress.setProgressDrawable(drawable);
            TextView tv_value = (TextView) inflate.findViewById(R.id.tv_capacity_item_num);
            tv_title.setText(capacityBean.getGrades().get(i).getName());
            tv_value.setText(capacityBean.getGrades().get(i).getSelf() + "");
            llCapacityValueActivityShow.addView(inflate);
        }
    }
}
