/*
 * Shows the current user's friends page by page in a pull-to-refresh list and lets each one be
 * invited to the match whose id arrives in the launching intent. initView builds the row adapter,
 * asks the presenter for page 1, then wires refresh and load-more. Those listeners, like the first
 * load, change the page and flag fields before calling loadInfo; the presenter answers through
 * responseMyFriends and responseInviteMatch. The flags tell the response handler which spinner to
 * stop and whether to drop the old rows before appending. Tapping a row opens FriendGlobalActivity
 * for that friend, and tapping its Invite button sends an invite request.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.ShareFriendActivityContract;
import com.welvizo.magicsoccer.ui.community.model.ShareFriendActivityModel;
import com.welvizo.magicsoccer.ui.community.presenter.ShareFriendActivityPresenter;
import com.welvizo.magicsoccer.ui.main.activity.FriendGlobalActivity;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ShareFriendActivity extends BaseActivity<ShareFriendActivityPresenter, ShareFriendActivityModel> implements ShareFriendActivityContract.View {

    @BindView(R.id.rv_share_friend_fragment_show)
    RecyclerView rvShareFriendFragmentShow;
    @BindView(R.id.twl_share_friend_fragment)
    TwinklingRefreshLayout twlShareFriendFragment;
    /**
     * Set by the refresh listener just before a request and cleared in responseMyFriends, which
     * uses it to stop the refresh spinner and replace the list instead of extending it.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and load-more adds
     * one before requesting.
     */
    private int page = 1;
    /**
     * Turns false when the page just loaded equals the server's last page; load-more then makes no
     * request.
     */
    private boolean nextPage = true;
    /**
     * Backing list handed to the adapter, so edits here show on screen after notifyDataSetChanged.
     */
    private ArrayList<MyFriendBean.FriendsBean.DataBean> friendList = new ArrayList<>();
    private CommonAdapter myAdapter;
    /**
     * 0 when the intent carries no "matchId" extra.
     */
    private int matchId;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; it must run before loadInfo or invite
        // use mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        matchId = getIntent().getIntExtra("matchId", 0);
        // Rows are recycled, so convert rebinds every view and sets a new Invite listener each
        // time, keeping the button tied to the friend the row currently shows.
        myAdapter = new CommonAdapter<MyFriendBean.FriendsBean.DataBean>(mContext, R.layout.item_friend_share, friendList) {
            @Override
            protected void convert(ViewHolder holder, MyFriendBean.FriendsBean.DataBean dataBean, int position) {
                CircleImageView civ_avatar = holder.getView(R.id.civ_share_friend_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_share_friend_item_nickname);
                TextView tv_age = holder.getView(R.id.tv_share_friend_item_age);
                TextView tv_character = holder.getView(R.id.tv_share_friend_item_character);
                TextView tv_grade = holder.getView(R.id.tv_share_friend_item_grade);

                Glide.with(mContext).load(dataBean.getHead_img()).into(civ_avatar);
                tv_nickname.setText(dataBean.getNick_name());
                // Age and grade get a localised label prefix followed by ": " and the raw value.
                tv_age.setText(getResources().getString(R.string.age) + ": " + dataBean.getAge());
                tv_character.setText("/" + dataBean.getRole());
                tv_grade.setText(getResources().getString(R.string.grade) + ": " + dataBean.getGrade());

                Button bt_invite = holder.getView(R.id.bt_share_share_friend_item_invite);
                bt_invite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the bound row's friend id rather than looking up a position at
                        // click time.
                        invite(dataBean.getFriend_user_id());
                    }
                });
            }
        };
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The adapter's position indexes friendList directly because that list is the
                // adapter's data.
                bundle.putInt("friendUserId", friendList.get(position).getFriend_user_id());
                startActivity(FriendGlobalActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvShareFriendFragmentShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvShareFriendFragmentShow.setAdapter(myAdapter);
        // The first page is requested with both flags false, so its rows are simply appended to
        // the empty list.
        loadInfo();
        twlShareFriendFragment.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // Old rows stay visible until the response arrives; responseMyFriends clears them
                // then.
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (nextPage) {
                    isLoadMore = true;
                    page++;
                    loadInfo();
                } else {
                    // Without this call the load-more spinner would keep running, since no
                    // response will arrive to stop it.
                    twlShareFriendFragment.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    private void invite(int friend_user_id) {
        // Sends the current user's id, the match id, the fixed "system" value and the chosen
        // friend's id, with the last two arguments null.
        mPresenter.requestInviteMatch(UserInfo.getIntMes(UserInfo.user_id), matchId, "system", friend_user_id, null, null);
    }

    /**
     * Called when the screen opens and on each refresh or load-more; reads the page field.
     */
    private void loadInfo() {
        // Reads page as it stands, so callers must set it first.
        mPresenter.requestMyFriends(UserInfo.getIntMes(UserInfo.user_id), page, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_friend;
    }

    @Override
    public void responseMyFriends(MyFriendBean myFriendBean) {
        // With a last page of 3, loading pages 1 and 2 leaves nextPage true, and loading page 3
        // sets it false.
        if (page == myFriendBean.getFriends().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }
        if (isLoadMore) {
            twlShareFriendFragment.finishLoadmore();
            isLoadMore = false;
        }
        if (isRefresh) {
            twlShareFriendFragment.finishRefreshing();
            isRefresh = false;
            friendList.clear();
        }
        // Appends on both first load and load-more; after a refresh the list was emptied just
        // above, so only the new page shows.
        friendList.addAll(myFriendBean.getFriends().getData());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseInviteMatch(BaseResponse baseResponse) {
        // Only shows a confirmation toast; the response body is not read.
        ToastUitl.showShort(R.string.invitation_message_has_been_sent);
    }
}
