/*
 * Searches other users by keyword and pages through the results. The keyboard search action or a
 * pull-down requests page 1 and marks a refresh. A pull-up advances the page only while the last
 * response said more pages exist. Every request goes through search with the current page and
 * keywords. responseSearchFriends uses the isRefresh and isLoadMore flags to stop the matching
 * spinner, clear the list on a refresh and append the page. The shared title bar is hidden, and
 * the back image finishes the activity.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.SearchFriendBean;
import com.welvizo.magicsoccer.ui.community.contract.SearchFriendActivityContract;
import com.welvizo.magicsoccer.ui.community.model.SearchFriendActivityModel;
import com.welvizo.magicsoccer.ui.community.presenter.SearchFriendActivityPresenter;
import com.welvizo.magicsoccer.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 搜索好友
 */

public class SearchFriendActivity extends BaseActivity<SearchFriendActivityPresenter, SearchFriendActivityModel> implements SearchFriendActivityContract.View {

    @BindView(R.id.iv_search_friend_activity_back)
    ImageView ivSearchFriendActivityBack;
    @BindView(R.id.et_search_friend_activity_search)
    EditText etSearchFriendActivitySearch;
    @BindView(R.id.tv_search_friend_activity_title)
    TextView tvSearchFriendActivityTitle;
    @BindView(R.id.rv_search_friend_activity_show)
    RecyclerView rvSearchFriendActivityShow;
    @BindView(R.id.twl_search_friend_activity_refresh)
    TwinklingRefreshLayout twlSearchFriendActivityRefresh;

    private CommonAdapter myAdapter;
    /**
     * Trimmed text of the last submitted search; pulls reuse it, so a refresh repeats that search
     * and ignores later edits in the field.
     */
    private String keywords;
    /**
     * Set by the pull gestures and a new search, and cleared once the matching response arrives, so
     * responseSearchFriends knows which spinner to stop and whether to clear the list.
     */
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * 1-based page of the most recent request, set before the request is sent.
     */
    private int page = 1;
    /**
     * Whether the last response was for a page before last_page; it starts true so the first
     * pull-up is allowed.
     */
    private boolean nextPage = true;
    private ArrayList<SearchFriendBean.FriendsBean.DataBean> searchLists = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setHeadTopVisible(View.GONE);
        // The search action together with a plain text type makes the keyboard show a search key,
        // which fires the editor listener below.
        etSearchFriendActivitySearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchFriendActivitySearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearchFriendActivitySearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean flag = false;
                // Accepts either the IME search action or a hardware Enter key-down; keyEvent is
                // null for soft-keyboard actions, hence the null check.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction
                        () == KeyEvent.ACTION_DOWN)) {//判断是否是“SEARCH”键|得到EditView的字符串
                    flag = true;
                    keywords = textView.getText().toString().trim();
                    //对该字符串进行判断
                    if (TextUtils.isEmpty(keywords)) {
                        // Whitespace-only input trims to empty and is rejected without a request.
                        ToastUitl.showShort(R.string.please_input_keywords);
                    } else {
                        //不为空，则进行查询操作;新的关键字替换掉上次的结果
                        isRefresh = true;
                        page = 1;
                        search();
                    }
                }
                // Returns true only when the action was a search, consuming it; other actions fall
                // through to default handling.
                return flag;
            }
        });

        myAdapter = new CommonAdapter<SearchFriendBean.FriendsBean.DataBean>(mContext, R.layout.item_friend, searchLists) {
            @Override
            protected void convert(ViewHolder holder, SearchFriendBean.FriendsBean.DataBean dataBean, int position) {
                CircleImageView civ_avatar;
                civ_avatar = holder.getView(R.id.civ_friend_item_avatar);
                TextView tv_nickname;
                tv_nickname = holder.getView(R.id.tv_friend_item_nickname_position_grade);
                TextView tv_age;
                tv_age = holder.getView(R.id.tv_friend_item_age);
                Glide.with(mContext).load(dataBean.getHead_img()).into(civ_avatar);
                // One line joins nickname, role and grade with slashes, with the grade after the
                // grade_colon label.
                tv_nickname.setText(dataBean.getNick_name() + "/" + dataBean.getRole() + "/"+getResources().getString(R.string.grade_colon)  + dataBean.getGrade());
            }
        };
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });

        rvSearchFriendActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchFriendActivityShow.setAdapter(myAdapter);

        twlSearchFriendActivityRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down restarts at page 1, and the response then replaces the list instead
                // of appending to it.
                isRefresh = true;
                page = 1;
                search();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // When the last response was the final page, the spinner is closed at once and no
                // request goes out, so page is not advanced past the end.
                if (nextPage) {
                    isLoadMore = true;
                    page++;
                    search();
                } else {
                    twlSearchFriendActivityRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    private void search() {
        mPresenter.requestSearchFriends(UserInfo.getIntMes(UserInfo.user_id), page, keywords);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @OnClick(R.id.iv_search_friend_activity_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void responseSearchFriends(SearchFriendBean searchFriendBean) {
        // Example: with last_page 3, after page 3 loads nextPage becomes false, and after page 2
        // it stays true; a single-page result (last_page 1) disables load-more right away.
        if (page == searchFriendBean.getFriends().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }
        // Each flag is reset once its spinner is finished, so the next response is not taken for
        // the same gesture.
        if (isLoadMore) {
            twlSearchFriendActivityRefresh.finishLoadmore();
            isLoadMore = false;
        }
        if (isRefresh) {
            twlSearchFriendActivityRefresh.finishRefreshing();
            isRefresh = false;
            // Clearing only when the reply arrives keeps the old results on screen until the new
            // page 1 is ready.
            searchLists.clear();
        }

        // The header depends only on whether this response had rows; INVISIBLE keeps its layout
        // space so the list does not shift.
        if (searchFriendBean.getFriends().getData().size() != 0) {
            tvSearchFriendActivityTitle.setVisibility(View.VISIBLE);
        } else {
            tvSearchFriendActivityTitle.setVisibility(View.INVISIBLE);
        }
        // Rows are appended: after a clear this is page 1, otherwise the new page follows the
        // earlier ones.
        searchLists.addAll(searchFriendBean.getFriends().getData());
        myAdapter.notifyDataSetChanged();
    }
}
