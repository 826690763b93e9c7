/*
 * Shows a friend's profile header and two swipeable tabs, ability and achievement, for the friend
 * whose id arrives in the launching intent. initView reads that id, passes it to both tab
 * fragments and asks the presenter to compare the current user's abilities with the friend's. The
 * presenter later calls responseUserGlobalAbilityCompare, which fills the avatar, name, foot and
 * position views from the friend part of the result. The tab highlight is kept in step from two
 * sides: page swipes go through the pager listener and title taps go through onViewClicked, and
 * both end in setTitles.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.adapter.MyViewPagerFragmentAdapter;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;
import com.welvizo.magicsoccer.ui.main.contract.FriendGlobalContract;
import com.welvizo.magicsoccer.ui.main.fragment.AchievementFragment;
import com.welvizo.magicsoccer.ui.main.fragment.FriendCapacityFragment;
import com.welvizo.magicsoccer.ui.main.model.FriendGlobalModel;
import com.welvizo.magicsoccer.ui.main.presenter.FriendGlobalPresenter;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.widget.CircleImageView;

import java.util.ArrayList;

//好友全局属性的详情界面
public class FriendGlobalActivity extends BaseActivity<FriendGlobalPresenter, FriendGlobalModel>
        implements FriendGlobalContract.View {

    /**
     * Friend's user id from the "friendUserId" extra; 0 is the default passed to getIntExtra, so
     * initView treats 0 as a missing or invalid id and closes the activity with a toast.
     */
    private int friendUserId;

    @BindView(R.id.civ_friend_global_avatar)
    CircleImageView civFriendGlobalAvatar;
    @BindView(R.id.tv_friend_global_nickname_age)
    TextView tvFriendGlobalNicknameAge;
    @BindView(R.id.tv_friend_global_foot)
    TextView tvFriendGlobalFoot;
    @BindView(R.id.tv_friend_global_location)
    TextView tvFriendGlobalLocation;
    @BindView(R.id.ll_friend_global_foot)
    LinearLayout llFriendGlobalFoot;
    /**
     * Index 0 is the ability title and index 1 the achievement title, matching the page order in
     * fragments and the positions used by setTitles and onViewClicked.
     */
    @BindViews({R.id.tv_friend_global_capacity, R.id.tv_friend_global_achievement})
    TextView[] titles;
    @BindView(R.id.vp_friend_global_show)
    ViewPager vpFriendGlobalShow;

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before initView sends its request through
        // mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        friendUserId = getIntent().getIntExtra("friendUserId", 0);
        if (friendUserId == 0) {
            ToastUitl.showShort(R.string.friend_id_error);
            finish();
        }

        //设置Fragment
        Bundle bundle = new Bundle();
        // Both fragments get the friend's id under "userId", so each loads data for the friend
        // rather than for the signed-in user.
        bundle.putInt("userId", friendUserId);
        FriendCapacityFragment friendCapacityFragment = new FriendCapacityFragment();
        friendCapacityFragment.setArguments(bundle);
        fragments.add(friendCapacityFragment);

        AchievementFragment achievementFragment = new AchievementFragment();
        achievementFragment.setArguments(bundle);
        fragments.add(achievementFragment);
        // The order in which fragments were added fixes the page positions: 0 is ability and 1 is
        // achievement.
        vpFriendGlobalShow.setAdapter(new MyViewPagerFragmentAdapter(getSupportFragmentManager(), fragments));

        // Highlights the first title because the pager starts on page 0 and the listener only
        // reacts to later page changes.
        setTitles(0);
        vpFriendGlobalShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title highlight in step when the user swipes between pages.
                setTitles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //获取当前用户的Id
        mPresenter.requestUserGlobalAbilityCompare(UserInfo.getIntMes(UserInfo.user_id), friendUserId, "friend");
    }

    /**
     * Highlights one title: the one whose index equals position gets the accent text colour and
     * rounded background, and every other title gets white text and an empty background. A
     * position outside 0 to titles.length-1 leaves no title highlighted.
     */
    private void setTitles(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (i == position) {
                titles[i].setTextColor(Color.parseColor("#FF00FFD6"));
                titles[i].setBackgroundResource(R.drawable.shape_ff36374c_4);
            } else {
                titles[i].setTextColor(Color.parseColor("#FFFFFFFF"));
                titles[i].setBackgroundResource(R.drawable.shape_null);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_global;
    }

    @Override
    public void responseUserGlobalAbilityCompare(UserGlobalAbilityCompareBean userGlobalAbilityCompareBean) {
        //显示的是好友的信息
        Glide.with(this).load(userGlobalAbilityCompareBean.getFriendInfo().getHeadImg()).into(civFriendGlobalAvatar);
        // Name and age are joined by one space; for example, nickname "Leo" and age 20 give "Leo
        // 20".
        tvFriendGlobalNicknameAge.setText(userGlobalAbilityCompareBean.getFriendInfo().getNickName()
                + " " + userGlobalAbilityCompareBean.getFriendInfo().getAge());

        // An empty or null foot shows the idiomatic_foot_null text. Otherwise the value is
        // compared with the left_foot string resource, and any other non-empty value is shown as
        // the right-foot text.
        if (!TextUtils.isEmpty(userGlobalAbilityCompareBean.getFriendInfo().getFoot())){
            if (userGlobalAbilityCompareBean.getFriendInfo().getFoot().equals(getResources().getString(R.string.left_foot))){
                tvFriendGlobalFoot.setText(R.string.idiomatic_foot_left);
            }else {
                tvFriendGlobalFoot.setText(R.string.idiomatic_foot_right);
            }
        }else {
            tvFriendGlobalFoot.setText(R.string.idiomatic_foot_null);
        }

        // Shows the location label and a full-width colon, then role1 alone when role2 is empty,
        // or "role1/role2" otherwise; for example, roles "ST" and "LW" give label + "：ST/LW".
        tvFriendGlobalLocation.setText(getResources().getString(R.string.location) + "：" +
                (TextUtils.isEmpty(userGlobalAbilityCompareBean.getFriendInfo().getRole2()) ?
                        userGlobalAbilityCompareBean.getFriendInfo().getRole1() :
                        userGlobalAbilityCompareBean.getFriendInfo().getRole1() + "/" + userGlobalAbilityCompareBean.getFriendInfo().getRole2()));
    }

    @OnClick({R.id.tv_friend_global_capacity, R.id.tv_friend_global_achievement})
    public void onViewClicked(View view) {
        // When ButtonUtils reports a too-fast repeat tap for this view id, a toast is shown and
        // the page stays unchanged.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_friend_global_capacity:
                    vpFriendGlobalShow.setCurrentItem(0);
                    // setTitles is called directly because setCurrentItem to the page already
                    // showing does not fire onPageSelected.
                    setTitles(0);
                    break;
                case R.id.tv_friend_global_achievement:
                    vpFriendGlobalShow.setCurrentItem(1);
                    setTitles(1);
                    break;
            }
        } else
            ToastUitl.showShort(R.string.fast_double_click);
    }

    @Override
    public void responseUserAchievement(AchievementBean achievementBean) {

    }
}
