/*
 * Shows the user's friends in a paged list with pull-to-refresh and load-more, and each row's
 * button opens a match screen against that friend. onResume and onRefresh request page 1, while
 * onLoadMore requests the next page only when nextPage allows it. Each trigger sets isRefresh or
 * isLoadMore and page before calling loadInfo. responseMyFriends reads those flags to stop the
 * right spinner, decide whether to clear the list, and set nextPage from the last page the server
 * reports.
 */
package com.welvizo.magicsoccer.v2.ui.match.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.MyFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.FriendFragmentContract;
import com.welvizo.magicsoccer.ui.community.model.FriendFragmentModel;
import com.welvizo.magicsoccer.ui.community.presenter.FriendFragmentPresenter;
import com.welvizo.magicsoccer.v2.ui.match.activity.VsActivity;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class VsFriendFragment extends BaseFragment<FriendFragmentPresenter, FriendFragmentModel> implements FriendFragmentContract.View {

    @BindView(R.id.rv_vs_list_activity_show)
    RecyclerView rvVsListActivityShow;
    @BindView(R.id.twl_vs_list_activity_refresh)
    TwinklingRefreshLayout twlVsListActivityRefresh;
    Unbinder unbinder;

    private CommonAdapter myAdapter;
    /**
     * Set before each page-1 request; the response then stops the refresh spinner and drops the
     * old rows.
     */
    private boolean isRefresh = false;
    /**
     * Set before a next-page request, so the response closes the load-more footer.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent with every request.
     */
    private int page = 1;
    /**
     * Cleared when the page just received is the last page; this stops onLoadMore from sending
     * further requests.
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
            protected void convert(ViewHolder holder, final MyFriendBean.FriendsBean.DataBean dataBean, int position) {
                CircleImageView civ_avatar = holder.getView(R.id.civ_friend_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_friend_item_nickname_position_grade);
                TextView tv_age = holder.getView(R.id.tv_friend_item_age);
                TextView tv_vs = holder.getView(R.id.tv_friend_item_vs);
                Glide.with(mContext).load(dataBean.getHead_img())
                        .into(civ_avatar);
                // For example, nickname "Sam", role "GK" and grade 5 display as "Sam/GK/<grade
                // label>5".
                tv_nickname.setText(dataBean.getNick_name() + "/" + dataBean.getRole() + "/" + getResources().getString(R.string.grade_colon) + dataBean.getGrade());
                // Age, height, weight and favourite team are joined with slashes, with units added
                // to height and weight.
                tv_age.setText(getResources().getString(R.string.age) + ": " + dataBean.getAge() + "/" + dataBean.getHeight() + "cm" + "/" + dataBean.getWeight()+"kg"+"/"+getResources().getString(R.string.like_team)+":"+dataBean.getTeam_name());
                tv_vs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // VsActivity receives the type "friend" and the friend's user id from this
                        // row.
                        bundle.putString("type","friend");
                        bundle.putInt("friendId",dataBean.getFriend_user_id());
                        startActivity(VsActivity.class,bundle);
                    }
                });
            }
        };
        rvVsListActivityShow.setLayoutManager(new LinearLayoutManager(mActivity));
        rvVsListActivityShow.setAdapter(myAdapter);

        twlVsListActivityRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The flags and page are set before the request because responseMyFriends reads
                // them.
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // On the last page no request is sent, so the footer is closed here and a toast
                // tells the user the list has ended.
                if (nextPage) {
                    isLoadMore = true;
                    // The page advances before the request; after page 2 has loaded, page 3 is
                    // requested.
                    page++;
                    loadInfo();
                } else {
                    twlVsListActivityRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    private void loadInfo() {
        mPresenter.requestMyFriends(UserInfo.getIntMes(UserInfo.user_id), page,null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        page = 1;
        // Every resume reloads page 1 and replaces the rows, so the list is fresh after returning
        // from VsActivity.
        loadInfo();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_vs_friend;
    }

    @Override
    public void responseMyFriends(MyFriendBean myFriendBean) {
        // The page just requested is compared with last_page; page 3 of 3 clears nextPage, while
        // page 1 of 3 keeps it set.
        if (page == myFriendBean.getFriends().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }
        if (isLoadMore) {
            twlVsListActivityRefresh.finishLoadmore();
            isLoadMore = false;
        }
        if (isRefresh) {
            twlVsListActivityRefresh.finishRefreshing();
            isRefresh = false;
            // Rows are cleared only on refresh, so load-more pages are appended after the existing
            // rows.
            friendList.clear();
        }
        friendList.addAll(myFriendBean.getFriends().getData());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is stored so onDestroyView can release both bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
