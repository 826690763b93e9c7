/*
 * Drives the home tab. initView builds two child pages, capacity and achievement, puts the stored
 * user id in the achievement page's arguments, links the title highlight to the pager and requests
 * the profile. On each resume it requests unfinished-match state and shows the lower of the two
 * stored foot battery levels. Presenter replies come back through responseUserInfo and
 * responseHasUnfinishedMatch, which forward to the methods that fill the header and write match
 * state into MatchInfo. The quick-match button reads that state, so where it leads depends on the
 * last reply received.
 */
package com.welvizo.magicsoccer.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.bumptech.glide.Glide;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.main.activity.RealTimeDataActivity;
import com.welvizo.magicsoccer.ui.main.bean.HasUnfinishedMatchBean;
import com.welvizo.magicsoccer.ui.main.callback.ToFragmentListener;
import com.welvizo.magicsoccer.ui.main.contract.MainFragmentContract;
import com.welvizo.magicsoccer.ui.main.model.MainFragmentModel;
import com.welvizo.magicsoccer.ui.main.presenter.MainFragmentPresenter;
import com.welvizo.magicsoccer.ui.match.activity.DataUploadActivity;
import com.welvizo.magicsoccer.ui.match.activity.SearchSatelliteActivity;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.ui.home.activity.ChooseFieldActivity;

import java.util.ArrayList;

/**
 * 首页：用户信息、设备电量、能力值/成绩两页，快速比赛、测量球场、上传数据
 */
public class MainFragment extends BaseFragment<MainFragmentPresenter, MainFragmentModel> implements MainFragmentContract.View, ToFragmentListener {
    @BindView(R.id.vp_main_fragment_show)
    ViewPager vpMainFragmentShow;
    @BindView(R.id.civ_main_fragment_avatar)
    ImageView civMainFragmentAvatar;
    @BindView(R.id.tv_main_fragment_nickname)
    TextView tvMainFragmentNickname;
    @BindView(R.id.tv_main_fragment_foot)
    TextView tvMainFragmentFoot;
    @BindView(R.id.tv_main_fragment_age)
    TextView tvMainFragmentAge;
    @BindView(R.id.tv_main_fragment_high)
    TextView tvMainFragmentHigh;
    @BindView(R.id.tv_main_fragment_grade)
    TextView tvMainFragmentGrade;
    @BindView(R.id.tv_main_fragment_location)
    TextView tvMainFragmentLocation;
    @BindView(R.id.iv_main_fragment_battery)
    ImageView ivMainFragmentBattery;
    @BindView(R.id.bt_main_fragment_quick_match)
    TextView btMainFragmentQuickMatch;
    @BindView(R.id.tv_main_fragment_battery)
    TextView tvMainFragmentBattery;
    //0:能力值，1：成绩
    @BindViews({R.id.tv_main_fragment_capacity, R.id.tv_main_fragment_achievement})
    TextView[] titles;
    /**
     * Index 0 is the capacity page and 1 is the achievement page, matching the titles array and
     * the setCurrentItem calls in onViewClicked.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    public void initPresenter() {
        // The presenter needs its view and model before any request, including the one at the end
        // of initView.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Pages are added without clearing the list first, so this relies on initView running once
        // per fragment instance.
        fragments.add(new CapacityFragment());
        AchievementFragment achievementFragment = new AchievementFragment();
        Bundle bundle = new Bundle();
        // AchievementFragment receives the user id under the key "userId"; CapacityFragment gets
        // no arguments.
        bundle.putInt("userId", UserInfo.getIntMes(UserInfo.user_id));
        achievementFragment.setArguments(bundle);
        fragments.add(achievementFragment);
        // getChildFragmentManager ties the pages to this fragment rather than to the activity.
        vpMainFragmentShow.setAdapter(new MyViewPagerFragmentAdapter(getChildFragmentManager(), fragments));
        // The page listener is added only after this, so the starting title color has to be set
        // directly.
        setTitles(0);
        vpMainFragmentShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted title in step when the user swipes, not only when a title
                // is tapped.
                setTitles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The profile is fetched once per initView, whereas the unfinished-match state is fetched
        // on every onResume.
        mPresenter.requestUserInfo(UserInfo.getIntMes(UserInfo.user_id));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so MatchInfo and the button label reflect changes
        // made while another screen was in front.
        mPresenter.requestHasUnfinishedMatch(UserInfo.getIntMes(UserInfo.user_id));
        //两只脚中较低的电量
        int leftEnergy = BleInfo.getIntMes(BleInfo.left_energy);
        int rightEnergy = BleInfo.getIntMes(BleInfo.right_energy);
        // For example, left 80 and right 45 give 45, which is set as the image level and shown as
        // "45%".
        int energy = leftEnergy > rightEnergy ? rightEnergy : leftEnergy;
        ivMainFragmentBattery.setImageLevel(energy);
        tvMainFragmentBattery.setText(energy + "%");
    }

    /**
     * Highlights titles[index] and resets every other title; an index outside 0..1 leaves all
     * titles unhighlighted.
     */
    private void setTitles(int index) {
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(Color.parseColor(i == index ? "#FF00FFD6" : "#FFFFFFFF"));
        }
    }

    @OnClick({R.id.bt_main_fragment_quick_match, R.id.bt_main_fragment_measure_upload, R.id.tv_main_fragment_achievement,
            R.id.tv_main_fragment_capacity, R.id.bt_main_fragment_upload})
    public void onViewClicked(View view) {
        // A tap flagged as a fast repeat for the same view id is dropped here, before the switch,
        // so it neither changes the page nor starts an activity.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_main_fragment_capacity:
                setTitles(0);
                // When the page actually changes, onPageSelected calls setTitles again with the
                // same index; the direct call above updates the color at once.
                vpMainFragmentShow.setCurrentItem(0);
                break;
            case R.id.tv_main_fragment_achievement:
                setTitles(1);
                vpMainFragmentShow.setCurrentItem(1);
                break;
            case R.id.bt_main_fragment_quick_match://快速比赛，有未结束的比赛时回到比赛
                // onHasUnfinishedMatch writes isMatching, so if the reply for this resume has not
                // arrived yet, the earlier stored value decides.
                if (MatchInfo.getBooleanMes(MatchInfo.isMatching)) {
                    startActivity(RealTimeDataActivity.class);
                } else {
                    startActivity(ChooseFieldActivity.class);
                }
                break;
            case R.id.bt_main_fragment_measure_upload://测量球场
                startActivity(SearchSatelliteActivity.class);
                break;
            case R.id.bt_main_fragment_upload://上传数据
                startActivity(DataUploadActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseUserInfo(UserBean userBean) {
        onUserInfoGet(userBean);
    }

    @Override
    public void responseHasUnfinishedMatch(HasUnfinishedMatchBean unfinishedMatchBean) {
        onHasUnfinishedMatch(unfinishedMatchBean);
    }

    @Override
    public void onUserInfoGet(UserBean userBean) {
        // getUserInfo() is used without a null check, so the response must carry userInfo.
        UserBean.UserInfoBean info = userBean.getUserInfo();
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(info.getHeadImg()).into(civMainFragmentAvatar);
        tvMainFragmentNickname.setText(info.getNickName());
        tvMainFragmentFoot.setText(TextUtils.isEmpty(info.getFoot()) ? getResources().getString(R.string.idiomatic_foot_null) : info.getFoot());
        // Age, height and grade are passed as int format arguments, and the string resources
        // supply the wording around each number.
        tvMainFragmentAge.setText(getResources().getString(R.string.main_age, info.getAge()));
        tvMainFragmentHigh.setText(getResources().getString(R.string.main_height, info.getHeight()));
        tvMainFragmentGrade.setText(getResources().getString(R.string.main_grade, info.getGrade()));
        // If role1 is null and role2 is empty, setText receives null and the view shows nothing.
        tvMainFragmentLocation.setText(TextUtils.isEmpty(info.getRole2()) ? info.getRole1() : info.getRole1() + "/" + info.getRole2());
    }

    @Override
    public void onHasUnfinishedMatch(HasUnfinishedMatchBean unfinishedMatchBean) {
        // A non-null matchInfo means a match is running: its id, pause state and start time are
        // stored, and the button offers to return to it.
        if (unfinishedMatchBean.getMatchInfo() != null) {
            MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
            // An isPause of 1 stores true; any other value, including a missing 0, stores false.
            MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, unfinishedMatchBean.getMatchInfo().getIsPause() == 1);
            MatchInfo.setIntMes(MatchInfo.matchId, unfinishedMatchBean.getMatchInfo().getMatch_id());
            // The long is stored as a decimal string, so 123456789 becomes "123456789".
            MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, unfinishedMatchBean.getMatchInfo().getTime_begin() + "");
            btMainFragmentQuickMatch.setText(R.string.main_back_to_match);
        } else {
            // With no running match, only isMatching and hasUnUploadMatch are written;
            // isPauseMatching, matchId and the start time keep their previous stored values.
            MatchInfo.setBooleanMes(MatchInfo.isMatching, false);
            MatchInfo.setIntMes(MatchInfo.hasUnUploadMatch, unfinishedMatchBean.getHasUnUpload());
            btMainFragmentQuickMatch.setText(R.string.main_quick_match);
        }
    }
}
