/*
 * Shows a paged player ranking. A spinner picks one grade category, and each new choice,
 * pull-to-refresh or load-more asks the presenter for a page of that category through requestRank.
 * Replies arrive in responseRank: on page 1 it fills the three podium places, strips those entries
 * and shows the viewer's own rank, and the rest of the data goes into rankList, which the
 * RecyclerView renders from rank 4 onward. The fields page, nextPage, isRefresh, isLoadMore and
 * requestIndex are shared between the request side and the reply side, and they decide whether a
 * reply replaces or extends the list. Tapping a podium avatar or a row's vs button opens
 * VsActivity with that player's id.
 */
package com.welvizo.magicsoccer.v2.ui.match.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.v2.ui.match.bean.RankingListBean;
import com.welvizo.magicsoccer.v2.ui.match.contract.RankingListActivityContract;
import com.welvizo.magicsoccer.v2.ui.match.model.RankingListActivityModel;
import com.welvizo.magicsoccer.v2.ui.match.presenter.RankingListActivityPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：新版排行榜
 */

public class RankingListActivity extends BaseActivity<RankingListActivityPresenter, RankingListActivityModel> implements RankingListActivityContract.View {


    @BindView(R.id.iv_ranking_list_activity_back)
    ImageView ivRankingListActivityBack;
    @BindView(R.id.cv_ranking_list_activity_no2_avatar)
    CircleImageView cvRankingListActivityNo2Avatar;
    @BindView(R.id.tv_ranking_list_activity_no2_nickname)
    TextView tvRankingListActivityNo2Nickname;
    @BindView(R.id.tv_ranking_list_activity_no2_grade)
    TextView tvRankingListActivityNo2Grade;
    @BindView(R.id.cv_ranking_list_activity_no1_avatar)
    CircleImageView cvRankingListActivityNo1Avatar;
    @BindView(R.id.tv_ranking_list_activity_no1_nickname)
    TextView tvRankingListActivityNo1Nickname;
    @BindView(R.id.tv_ranking_list_activity_no1_grade)
    TextView tvRankingListActivityNo1Grade;
    @BindView(R.id.cv_ranking_list_activity_no3_avatar)
    CircleImageView cvRankingListActivityNo3Avatar;
    @BindView(R.id.tv_ranking_list_activity_no3_nickname)
    TextView tvRankingListActivityNo3Nickname;
    @BindView(R.id.tv_ranking_list_activity_no3_grade)
    TextView tvRankingListActivityNo3Grade;
    @BindView(R.id.rv_ranking_list_activity_show)
    RecyclerView rvRankingListActivityShow;
    @BindView(R.id.tv_ranking_list_activity_my_no)
    TextView tvRankingListActivityMyNo;
    @BindView(R.id.twl_ranking_list_activity_refresh)
    TwinklingRefreshLayout twlRankingListActivityRefresh;
    @BindView(R.id.sp_ranking_list_activity_spinner)
    Spinner spRankingListActivitySpinner;
    @BindView(R.id.tv_ranking_list_activity_title)
    TextView tvRankingListActivityTitle;

    /**
     * isRefresh and isLoadMore record which gesture issued the pending request, so responseRank
     * knows which refresh animation to stop. isRefresh also makes the reply replace rankList
     * instead of appending to it.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * page is the number of the page last asked for: it restarts at 1 on refresh or on a new
     * category and grows by one per load-more. nextPage becomes false once a reply's last_page
     * equals page.
     */
    private int page = 1;
    private boolean nextPage = true;

    /**
     * Backs the adapter directly, so it must be changed in place and followed by
     * notifyDataSetChanged. It holds entries from rank 4 onward.
     */
    private ArrayList<RankingListBean.UsersBean.DataBean> rankList = new ArrayList<>();
    /**
     * Podium entries in rank order, index 0 being rank 1. onViewClicked reads the player ids from
     * here.
     */
    private ArrayList<RankingListBean.UsersBean.DataBean> top3rankList = new ArrayList<>();
    private CommonAdapter<RankingListBean.UsersBean.DataBean> myAdapter;

    //spinner
    private ArrayList<String> list;
    /**
     * Request keys, index-aligned with the labels in list: spinner position i sends
     * requestList.get(i), so both lists must gain or lose items together.
     */
    private ArrayList<String> requestList;
    /**
     * Spinner position of the current category. loadInfo reuses it so that refresh and load-more
     * stay on the selected category.
     */
    private int requestIndex = 0;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; this must happen before any
        // requestRank call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initView() {
        setHeadTopVisible(View.GONE);
        // initAdapter runs before initSpinner because the spinner's selection listener clears
        // rankList and notifies myAdapter, which must already exist by then.
        initAdapter();
        initSpinner();
    }

    private void initSpinner() {
        list = new ArrayList<>();
        list.add(getResources().getString(R.string.total_grade));
        list.add(getResources().getString(R.string.grade_shoot));
        list.add(getResources().getString(R.string.grade_pass));
        list.add(getResources().getString(R.string.grade_strength));
        list.add(getResources().getString(R.string.grade_dribble));
        list.add(getResources().getString(R.string.grade_defense));
        list.add(getResources().getString(R.string.grade_run));
        list.add(getResources().getString(R.string.grade_speed));

        requestList = new ArrayList<>();
        requestList.add("grade");
        requestList.add("grade_shoot");
        requestList.add("grade_pass");
        requestList.add("grade_strength");
        requestList.add("grade_dribble");
        requestList.add("grade_defense");
        requestList.add("grade_run");
        requestList.add("grade_speed");
        //数据
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, list) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Every drop-down position gets a freshly inflated item_spinner row labelled from
                // list, with convertView not reused. The closed spinner shows spinner_layout
                // through the ArrayAdapter's own view.
                View view = LayoutInflater.from(RankingListActivity.this).inflate(R.layout.item_spinner, parent, false);
                TextView label = (TextView) view.findViewById(R.id.spinner_item_label);
                label.setText(list.get(position));
                return view;
            }
        };

        //绑定 Adapter到控件
        spRankingListActivitySpinner.setAdapter(adapter);
        spRankingListActivitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new category starts over: page goes back to 1 and rankList is emptied and
                // redrawn at once. Page 1's reply, with isRefresh false, is then appended to the
                // empty list.
                page = 1;
                requestIndex = i;
                tvRankingListActivityTitle.setText(list.get(i));
                isRefresh = false;
                rankList.clear();
                myAdapter.notifyDataSetChanged();
                mPresenter.requestRank(UserInfo.getIntMes(UserInfo.user_id), requestList.get(i), page, 0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Makes the total grade at index 0 the starting category. initView sends no request
        // itself, so the first load depends on onItemSelected.
        spRankingListActivitySpinner.setSelection(0);
    }

    private void initAdapter() {
        // Rows are bound by position from rankList, which the adapter shares with this activity,
        // so responseRank's changes appear after notifyDataSetChanged.
        myAdapter = new CommonAdapter<RankingListBean.UsersBean.DataBean>(this, R.layout.item_ranking_list, rankList) {
            @Override
            protected void convert(ViewHolder holder, final RankingListBean.UsersBean.DataBean dataBean, int position) {
                CircleImageView cv_avatar = holder.getView(R.id.cv_ranking_list_item_avatar);
                TextView tv_nickname = holder.getView(R.id.tv_ranking_list_item_nickname);
                TextView tv_city = holder.getView(R.id.tv_ranking_list_item_city);
                TextView tv_grade = holder.getView(R.id.tv_ranking_list_item_grade);
                TextView tv_no = holder.getView(R.id.tv_ranking_list_item_no);
                TextView tv_vs = holder.getView(R.id.tv_ranking_list_item_vs);
                Glide.with(RankingListActivity.this).load(dataBean.getHead_img()).into(cv_avatar);
                tv_nickname.setText(dataBean.getNick_name());
                // Shows the city when it is non-empty, otherwise the country.
                tv_city.setText(TextUtils.isEmpty(dataBean.getCity()) ? dataBean.getCountry() : dataBean.getCity());
                tv_grade.setText(dataBean.getGrade() + "");
                // Row numbers start at 4 because the top three are taken off page 1 for the
                // podium: position 0 shows NO.4 and position 10 shows NO.14. Later pages are
                // appended to the same list, so numbering continues across pages.
                tv_no.setText("NO." + (position + 4));
                // The listener is set again on each bind, and it captures the final dataBean, so
                // it always uses the id of the row currently bound to this holder.
                tv_vs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "friend");
                        bundle.putInt("friendId", dataBean.getId());
                        startActivity(VsActivity.class, bundle);
                    }
                });
            }
        };
        // XLinearLayoutManager logs an IndexOutOfBoundsException raised during layout instead of
        // letting it propagate.
        rvRankingListActivityShow.setLayoutManager(new XLinearLayoutManager(this));
        rvRankingListActivityShow.setAdapter(myAdapter);
        twlRankingListActivityRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh reloads page 1 of the current category. The old rows stay visible until
                // responseRank clears them when the reply arrives.
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // nextPage comes from the last reply. When it is false, no request is made: the
                // load-more indicator is closed here and a short toast is shown.
                if (nextPage) {
                    isLoadMore = true;
                    page += 1;
                    loadInfo();
                } else {
                    twlRankingListActivityRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    private void loadInfo() {
        // Requests the current page of the category chosen in the spinner; the reply arrives in
        // responseRank.
        mPresenter.requestRank(UserInfo.getIntMes(UserInfo.user_id), requestList.get(requestIndex), page, 0);
    }

    /**
     * The first page feeds the podium: its first three entries go to the header and top3rankList
     * and are removed from the data, so the list starts at rank 4. With fewer than three entries
     * the podium places left over stay empty.
     */
    @Override
    public void responseRank(RankingListBean rankingListBean) {
        if (page == 1) {
            // setNo3 must run before the loop below, which removes the first three entries from
            // this same list.
            setNo3(rankingListBean);
            top3rankList.clear();
            // Takes up to three entries from the front and stops early if the page runs out. For
            // example, with 2 entries the loop adds both and ends, leaving the data empty.
            for (int i = 0; i < 3 && !rankingListBean.getUsers().getData().isEmpty(); i++) {
                top3rankList.add(rankingListBean.getUsers().getData().get(0));
                rankingListBean.getUsers().getData().remove(0);
            }
            // The viewer's rank comes from the reply and is appended to the localized label.
            tvRankingListActivityMyNo.setText(getResources().getString(R.string.my_ranking) + rankingListBean.getMyRank());
        }
        // Example: with last_page 3, the reply to page 3 sets nextPage to false, so the next
        // load-more only shows the end toast. Any other page sets it back to true.
        if (page == rankingListBean.getUsers().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }
        if (isLoadMore) {
            twlRankingListActivityRefresh.finishLoadmore();
            isLoadMore = false;
        }
        // A refresh reply replaces the list: rankList is cleared only at this point and then
        // refilled below. Load-more and category replies skip this step and are appended.
        if (isRefresh) {
            twlRankingListActivityRefresh.finishRefreshing();
            isRefresh = false;
            rankList.clear();
        }
        rankList.addAll(rankingListBean.getUsers().getData());
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Index 0 is rank 1; a place with no entry on the page is left empty.
     */
    private void setNo3(RankingListBean rankingListBean) {
        // Receives the full page-1 data before the podium entries are removed from it.
        List<RankingListBean.UsersBean.DataBean> data = rankingListBean.getUsers().getData();
        TextView[] nicknames = {tvRankingListActivityNo1Nickname, tvRankingListActivityNo2Nickname, tvRankingListActivityNo3Nickname};
        TextView[] grades = {tvRankingListActivityNo1Grade, tvRankingListActivityNo2Grade, tvRankingListActivityNo3Grade};
        CircleImageView[] avatars = {cvRankingListActivityNo1Avatar, cvRankingListActivityNo2Avatar, cvRankingListActivityNo3Avatar};
        for (int i = 0; i < 3; i++) {
            nicknames[i].setText(i < data.size() ? data.get(i).getNick_name() : "");
            grades[i].setText(i < data.size() ? data.get(i).getGrade() + "" : "");
            Glide.with(this).load(i < data.size() ? data.get(i).getHead_img() : null).into(avatars[i]);
        }
    }

    /**
     * Back closes the activity. Each podium avatar opens VsActivity against the player in that
     * place, using top3rankList index 0, 1 or 2 for places 1, 2 and 3.
     */
    @OnClick({R.id.iv_ranking_list_activity_back, R.id.cv_ranking_list_activity_no2_avatar, R.id.cv_ranking_list_activity_no1_avatar, R.id.cv_ranking_list_activity_no3_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ranking_list_activity_back:
                finish();
                break;
            case R.id.cv_ranking_list_activity_no2_avatar:
                // Every podium case first checks that its place was filled. With only two players
                // on page 1, a tap on the third avatar does nothing.
                if (top3rankList.size() < 2) break;
                Bundle bundle = new Bundle();
                bundle.putString("type", "friend");
                // Before the first reply top3rankList is empty, so the click is ignored above.
                bundle.putInt("friendId", top3rankList.get(1).getId());
                startActivity(VsActivity.class, bundle);
                break;
            case R.id.cv_ranking_list_activity_no1_avatar:
                if (top3rankList.size() < 1) break;
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "friend");
                bundle1.putInt("friendId", top3rankList.get(0).getId());
                startActivity(VsActivity.class, bundle1);
                break;
            case R.id.cv_ranking_list_activity_no3_avatar:
                if (top3rankList.size() < 3) break;
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "friend");
                bundle2.putInt("friendId", top3rankList.get(2).getId());
                startActivity(VsActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    /**
     * A LinearLayoutManager that catches an IndexOutOfBoundsException thrown during a layout pass,
     * logs it and returns, so the exception does not propagate out of layout.
     */
    public class XLinearLayoutManager extends LinearLayoutManager {
        public XLinearLayoutManager(Context context) {
            super(context);
        }

        public XLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * Mirrors LinearLayoutManager's attribute-set constructor; this file only uses the
         * one-argument constructor.
         */
        public XLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("bug", "crash in RecyclerView");
            }
        }
    }
}
