/*
 * Shows the signed-in user's soccer card. initView keeps the "json" extra and asks the presenter
 * for the profile of the user id held in UserInfo. The presenter answers through responseUserInfo,
 * which fills the avatar, body stats, foot, position, team and star grade. The title bar's share
 * button forwards the kept json and the fetched profile to SoccerCardActivity, and the detail
 * image opens StarCardLevelActivity.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.login.bean.UserBean;
import com.welvizo.magicsoccer.ui.more.contract.MoreFragmentContract;
import com.welvizo.magicsoccer.ui.more.model.MoreFragmentModel;
import com.welvizo.magicsoccer.ui.more.presenter.MoreFragmentPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;

/**
 * The presenter and model types come from the "more" screen, so the profile request and its
 * callback are shared with that screen's contract.
 */
public class SoccerCardBaseActivity extends BaseActivity<MoreFragmentPresenter, MoreFragmentModel> implements MoreFragmentContract.View {
    @BindView(R.id.cv_soccer_card_base_activity_avatar)
    CircleImageView cvSoccerCardBaseActivityAvatar;
    @BindView(R.id.tv_soccer_card_base_activity_nickname)
    TextView tvSoccerCardBaseActivityNickname;
    @BindView(R.id.tv_soccer_card_base_activity_age)
    TextView tvSoccerCardBaseActivityAge;
    @BindView(R.id.tv_soccer_card_base_activity_foot)
    TextView tvSoccerCardBaseActivityFoot;
    @BindView(R.id.tv_soccer_card_base_activity_location)
    TextView tvSoccerCardBaseActivityLocation;
    @BindView(R.id.tv_soccer_card_base_activity_team)
    TextView tvSoccerCardBaseActivityTeam;
    @BindView(R.id.iv_soccer_card_base_activity_detail)
    ImageView ivSoccerCardBaseActivityDetail;
    @BindView(R.id.iv_soccer_card_base_activity_show)
    ImageView ivSoccerCardBaseActivityShow;
    @BindView(R.id.tv_soccer_card_activity_level)
    TextView tvSoccerCardActivityLevel;

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so the reply to requestUserInfo comes
        // back through responseUserInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soccer_card_base;
    }

    @Override
    public void initView() {
        setRightImg(-1, R.mipmap.share);

        // The extra is not parsed here; it is only kept so onRightClick can pass it on unchanged
        // under the same key.
        json = getIntent().getStringExtra("json");
        mPresenter.requestUserInfo(UserInfo.getIntMes(UserInfo.user_id));
    }

    private String json;
    /**
     * Set only by responseUserInfo, so it stays null until the profile reply arrives.
     */
    private UserBean userBean;

    @Override
    public void responseUserInfo(UserBean userBean) {
        // Kept so onRightClick can pass the whole profile on without asking for it again.
        this.userBean = userBean;
        Glide.with(this).load(userBean.getUserInfo().getHeadImg()).into(cvSoccerCardBaseActivityAvatar);
        tvSoccerCardBaseActivityNickname.setText(userBean.getUserInfo().getNickName());
        // Joins the three numbers with unit suffixes, where 岁 marks age in years; for age 24,
        // height 180 and weight 72 the text reads "24岁/180cm/72kg".
        tvSoccerCardBaseActivityAge.setText(userBean.getUserInfo().getAge() + "岁/" + userBean.getUserInfo().getHeight() + "cm/" + userBean.getUserInfo().getWeight() + "kg");
        // The foot label is joined straight to the value, while the position and team lines below
        // put a ":" between label and value.
        tvSoccerCardBaseActivityFoot.setText(getResources().getString(R.string.idiomatic_foot_null) + userBean.getUserInfo().getFoot());
        tvSoccerCardBaseActivityLocation.setText(getResources().getString(R.string.positioning) + ":" + userBean.getUserInfo().getRole1());
        tvSoccerCardBaseActivityTeam.setText(getResources().getString(R.string.team) + ":" + userBean.getUserInfo().getFootballTeamName());
        // The star grade gives both the badge image loaded here and the level name shown on the
        // next line.
        Glide.with(this).load(userBean.getUserInfo().getStarGrade().getImg()).into(ivSoccerCardBaseActivityShow);
        tvSoccerCardActivityLevel.setText(userBean.getUserInfo().getStarGrade().getName());
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        // Gson turns the profile back into a JSON string so it can travel in the Bundle. A tap
        // before the reply arrives serializes a null userBean.
        bundle.putString("userJson", new Gson().toJson(userBean));
        startActivity(SoccerCardActivity.class, bundle);

    }

    @OnClick(R.id.iv_soccer_card_base_activity_detail)
    public void onViewClicked() {
        // Opens the grade list with no extras; StarCardLevelActivity fetches its own data.
        startActivity(StarCardLevelActivity.class);
    }
}
