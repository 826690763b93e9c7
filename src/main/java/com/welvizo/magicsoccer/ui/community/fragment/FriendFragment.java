/*
 * Pages the user's friend list into a RecyclerView under a pull-to-refresh layout and opens a
 * friend's detail screen on tap. Pull-down, load-more and onResume each set page and one of two
 * flags, then call loadInfo. responseMyFriends reads those flags to stop the matching spinner and,
 * on a refresh, clears friendList before appending. friendList is the list given to the adapter,
 * so it is changed in place and followed by notifyDataSetChanged.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.FriendFragmentContract;
import com.welvizo.magicsoccer.ui.community.model.FriendFragmentModel;
import com.welvizo.magicsoccer.ui.community.presenter.FriendFragmentPresenter;
import com.welvizo.magicsoccer.v2.ui.me.activity.FriendDetailActivity;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 我的好友:下拉刷新、上拉分页,点一行打开该好友的资料
 */
public class FriendFragment extends BaseFragment<FriendFragmentPresenter, FriendFragmentModel> implements FriendFragmentContract.View {

    @BindView(R.id.rv_friend_fragment_show)
    RecyclerView rvFriendFragmentShow;
    @BindView(R.id.twl_friend_fragment_refresh)
    TwinklingRefreshLayout twlFriendFragmentRefresh;

    private CommonAdapter myAdapter;
    /**
     * Set before a page-1 load so the response clears friendList and ends the pull-down spinner;
     * reset once handled.
     */
    private boolean isRefresh = false;
    /**
     * Set only when a further page is requested, so the response ends the load-more spinner.
     */
    private boolean isLoadMore = false;
    /**
     * Page last requested, starting at 1, and compared with the server's last_page to decide
     * nextPage.
     */
    private int page = 1;
    /**
     * Becomes false once the last page has arrived; load-more then only ends its spinner and shows
     * a toast.
     */
    private boolean nextPage = true;
    private ArrayList<MyFriendBean.FriendsBean.DataBean> friendList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        myAdapter = new CommonAdapter<MyFriendBean.FriendsBean.DataBean>(mActivity, R.layout.item_friend, friendList) {
            @Override
            protected void convert(ViewHolder holder, MyFriendBean.FriendsBean.DataBean dataBean, int position) {
                CircleImageView civ_avatar = holder.getView(R.id.civ_friend_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_friend_item_nickname_position_grade);
                TextView tv_age = holder.getView(R.id.tv_friend_item_age);
                // Set on every bind, so the vs label is hidden in each row, recycled or not.
                holder.getView(R.id.tv_friend_item_vs).setVisibility(View.GONE);
                Glide.with(mContext).load(dataBean.getHead_img()).into(civ_avatar);
                tv_nickname.setText(dataBean.getNick_name() + "/" + dataBean.getRole() + "/" + getResources().getString(R.string.grade_colon) + dataBean.getGrade());
                tv_age.setText(getResources().getString(R.string.age) + ": " + dataBean.getAge() + "/" + dataBean.getHeight() + "cm" + "/" + dataBean.getWeight() + "kg" + "/" + getResources().getString(R.string.like_team) + ":" + dataBean.getTeam_name());
            }
        };
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes friendList, the list handed to the adapter, so it picks the
                // friend shown in the tapped row.
                bundle.putInt("userId", friendList.get(position).getFriend_user_id());
                startActivity(FriendDetailActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        rvFriendFragmentShow.setLayoutManager(new LinearLayoutManager(mActivity));
        rvFriendFragmentShow.setAdapter(myAdapter);

        twlFriendFragmentRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always restarts from page 1 and replaces the whole list when the
                // response arrives.
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (nextPage) {
                    isLoadMore = true;
                    // page is raised before the request, so the response compares last_page
                    // against the page just asked for.
                    page++;
                    loadInfo();
                } else {
                    // No request is made here, so the load-more animation the gesture started has
                    // to be ended directly.
                    twlFriendFragmentRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    private void loadInfo() {
        mPresenter.requestMyFriends(UserInfo.getIntMes(UserInfo.user_id), page, null);
    }

    /**
     * 每次回到本页从第一页重新加载,加了关注或同意了申请后列表随之更新
     */
    @Override
    public void onResume() {
        // initView makes no request of its own, so this call also loads the first page.
        super.onResume();
        isRefresh = true;
        page = 1;
        loadInfo();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_friend;
    }

    @Override
    public void responseMyFriends(MyFriendBean myFriendBean) {
        // Example: with last_page 3, pages 1 and 2 leave nextPage true and page 3 sets it false,
        // after which load-more only shows the toast.
        nextPage = page != myFriendBean.getFriends().getLast_page();
        if (isLoadMore) {
            twlFriendFragmentRefresh.finishLoadmore();
            isLoadMore = false;
        }
        // The list is cleared when the response arrives, not before the request, so the old rows
        // stay on screen while page 1 loads.
        if (isRefresh) {
            twlFriendFragmentRefresh.finishRefreshing();
            isRefresh = false;
            friendList.clear();
        }
        // Each response appends its page; on a refresh the list was emptied just above, so only
        // page 1 remains.
        friendList.addAll(myFriendBean.getFriends().getData());
        myAdapter.notifyDataSetChanged();
    }
}
