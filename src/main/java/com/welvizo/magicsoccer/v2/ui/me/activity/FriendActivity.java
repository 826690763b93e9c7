/*
 * Shows the list of followed friends by placing a new FriendFragment into the activity's container
 * in initView. A tap handled by onRightClick opens AddFriendActivity.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.ui.community.activity.AddFriendActivity;
import com.welvizo.magicsoccer.ui.community.fragment.FriendFragment;

/**
 * 我的关注
 */
public class FriendActivity extends BaseActivity {
    @BindView(R.id.ll_friend_activity_contains)
    LinearLayout llFriendActivityContains;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    public void initView() {
        setRightImg(-1, R.mipmap.add_friend);
        FragmentManager beginTransaction = getSupportFragmentManager();
        FragmentTransaction transaction = beginTransaction.beginTransaction();
        // replace removes whatever fragment already sits in the container, so running this again
        // leaves one FriendFragment there rather than stacking copies.
        transaction.replace(R.id.ll_friend_activity_contains, new FriendFragment()).commit();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The base class handling runs first, then the add-friend screen opens.
        startActivity(AddFriendActivity.class);
    }
}
