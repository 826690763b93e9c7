/*
 * Shows an ability comparison between the signed-in user and another player. initView asks the
 * presenter for the comparison, and the presenter answers through
 * responseUserGlobalAbilityCompare. That method fills the header with the other player's avatar,
 * name, age and roles, then builds one row per ability.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.AchievementBean;
import com.welvizo.magicsoccer.ui.main.bean.UserGlobalAbilityCompareBean;
import com.welvizo.magicsoccer.ui.main.contract.FriendGlobalContract;
import com.welvizo.magicsoccer.ui.main.model.FriendGlobalModel;
import com.welvizo.magicsoccer.ui.main.presenter.FriendGlobalPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * VS：与好友或排行榜上的球员逐项对比能力；intent 里带 "type" 和 "friendId"
 */
public class VsActivity extends BaseActivity<FriendGlobalPresenter, FriendGlobalModel> implements FriendGlobalContract.View {
    @BindView(R.id.civ_vs_activity_avatar)
    CircleImageView civVsActivityAvatar;
    @BindView(R.id.tv_vs_activity_nickname)
    TextView tvVsActivityNickname;
    @BindView(R.id.tv_vs_activity_role)
    TextView tvVsActivityRole;
    @BindView(R.id.ll_vs_activity_data)
    LinearLayout llVsActivityData;

    @Override
    public void initPresenter() {
        // Gives the presenter this view to answer and the model to load data with.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vs;
    }

    @Override
    public void initView() {
        setRightImg(R.string.vs, -1);
        // A missing friendId extra becomes 0 and a missing type becomes null. Both go to the
        // request unchecked, along with the current user's id taken from UserInfo.
        mPresenter.requestUserGlobalAbilityCompare(UserInfo.getIntMes(UserInfo.user_id),
                getIntent().getIntExtra("friendId", 0), getIntent().getStringExtra("type"));
    }

    @Override
    public void responseUserGlobalAbilityCompare(UserGlobalAbilityCompareBean bean) {
        UserGlobalAbilityCompareBean.FriendInfoBean friendInfo = bean.getFriendInfo();
        Glide.with(this).load(friendInfo.getHeadImg()).into(civVsActivityAvatar);
        // For age 25, the text is the nickname, a space, 25, and then the age-unit string.
        tvVsActivityNickname.setText(friendInfo.getNickName() + " " + friendInfo.getAge() + getResources().getString(R.string.age_unit));
        // An empty or null role2 shows role1 alone; otherwise the two are joined with a slash, so
        // Forward and Winger give Forward/Winger.
        tvVsActivityRole.setText(TextUtils.isEmpty(friendInfo.getRole2()) ? friendInfo.getRole1() : friendInfo.getRole1() + "/" + friendInfo.getRole2());
        //逐项对比：名称、我的、对方的
        llVsActivityData.removeAllViews();
        // Adds one row per ability, in the order the server listed them. The container was emptied
        // just above, so a second response replaces the rows instead of duplicating them.
        for (UserGlobalAbilityCompareBean.DetailAbilityBean detail : bean.getDetailAbility()) {
            // Inflating with the container as parent, but not attached, gives the row the
            // container's layout params. addView attaches it afterwards.
            View row = LayoutInflater.from(this).inflate(R.layout.item_vs, llVsActivityData, false);
            ((TextView) row.findViewById(R.id.tv_vs_item_name)).setText(detail.getName());
            ((TextView) row.findViewById(R.id.tv_vs_item_self)).setText(detail.getSelf() + "");
            ((TextView) row.findViewById(R.id.tv_vs_item_friend)).setText(detail.getFriend() + "");
            llVsActivityData.addView(row);
        }
    }

    @Override
    public void responseUserAchievement(AchievementBean achievementBean) {
    }
}
