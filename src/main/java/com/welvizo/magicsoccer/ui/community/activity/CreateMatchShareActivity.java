/*
 * Requests the share configuration for one match when the screen opens, then shows the invite
 * button once the response arrives. Tapping the button starts ShareFriendActivity with the same
 * match id.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.MatchShareConfigBean;
import com.welvizo.magicsoccer.ui.community.contract.CreateMatchShareContract;
import com.welvizo.magicsoccer.ui.community.model.CreateMatchShareModel;
import com.welvizo.magicsoccer.ui.community.presenter.CraeteMatchSharePresenter;

/**
 * 分享社区比赛：取到比赛的分享配置后，可以邀请好友（ShareFriendActivity）参加
 */
public class CreateMatchShareActivity extends BaseActivity<CraeteMatchSharePresenter, CreateMatchShareModel> implements CreateMatchShareContract.View {
    @BindView(R.id.bt_create_match_share_activity_invite)
    Button btCreateMatchShareActivityInvite;

    /**
     * Read once in initView from the launching intent's "matchId" extra and passed on unchanged;
     * it is 0 when the extra is absent.
     */
    private int matchId;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so the presenter can call
        // responseMatchShareConfig back.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_match_share;
    }

    @Override
    public void initView() {
        setRightImg(R.string.share_match, -1);
        matchId = getIntent().getIntExtra("matchId", 0);
        // Sends the stored user id with the match id; a match id of 0 from a missing extra is sent
        // as is.
        mPresenter.requestMatchShareConfig(UserInfo.getIntMes(UserInfo.user_id), matchId);
    }

    /**
     * The bean's contents are not read; the arrival of a response alone is what shows the button.
     */
    @Override
    public void responseMatchShareConfig(MatchShareConfigBean bean) {
        //比赛可以分享，显示邀请按钮
        btCreateMatchShareActivityInvite.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bt_create_match_share_activity_invite)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("matchId", matchId);
        // The invite screen gets the match id under the same "matchId" key this screen was started
        // with.
        startActivity(ShareFriendActivity.class, bundle);
    }
}
