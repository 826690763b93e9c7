/*
 * Shows the matches for the user id stored in UserInfo as a paged list with pull-to-refresh and
 * load-more, and opens a match's detail screen when a row is tapped. initView builds the adapter
 * over the shared list, wires the refresh callbacks and requests the first page. Every request
 * goes through loadInfo to the presenter, and each reply arrives in responseMatchList. The page
 * number and the isRefresh and isLoadMore flags are set before a request and read when its reply
 * arrives. That is how the reply knows whether to stop a spinner, replace the rows or append to
 * them.
 */
package com.welvizo.magicsoccer.ui.match.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braravex.common.base.BaseFragment;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.match.activity.SoccerFieldDetailActivity;
import com.welvizo.magicsoccer.ui.match.bean.MatchItemBean;
import com.welvizo.magicsoccer.ui.match.contract.MatchItemFragmentContract;
import com.welvizo.magicsoccer.ui.match.model.MatchItemFragmentModel;
import com.welvizo.magicsoccer.ui.match.presenter.MatchItemFragmentPresenter;
import com.welvizo.magicsoccer.utils.Tools;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MatchItemFragment extends BaseFragment<MatchItemFragmentPresenter, MatchItemFragmentModel>
        implements MatchItemFragmentContract.View {

    @BindView(R.id.rv_match_item_fragment_show)
    RecyclerView rvMatchItemFragmentShow;
    @BindView(R.id.twl_match_item_fragment_refresh)
    TwinklingRefreshLayout twlMatchItemFragmentRefresh;
    @BindView(R.id.ll_match_item_fragment_no_match)
    LinearLayout llMatchItemFragmentNoMatch;
    /**
     * The adapter's backing list. Replies append to it and row clicks index into it, so it must
     * stay the same object the adapter was built with.
     */
    private ArrayList<MatchItemBean.MatchsBean.DataBean> list = new ArrayList<>();
    private CommonAdapter myAdapter;

    /**
     * Set just before a refresh or load-more request and cleared when the reply arrives, telling
     * responseMatchList which indicator to stop.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * One-based page to request; reset to 1 on refresh and raised by one on load-more.
     */
    private int page = 1;
    /**
     * Becomes false once a reply's page equals the server's last page; after that, load-more ends
     * without sending a request.
     */
    private boolean nextPage = true;
    /**
     * Passes this fragment as the view, together with the model, to the presenter.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        rvMatchItemFragmentShow.setLayoutManager(new LinearLayoutManager(mActivity));
        // Fills each item_match_fragment row with the match's start time, duration, court, foot,
        // grade and weather.
        myAdapter = new CommonAdapter<MatchItemBean.MatchsBean.DataBean>(mActivity, R.layout.item_match_fragment, list) {
            @Override
            protected void convert(ViewHolder holder, MatchItemBean.MatchsBean.DataBean dataBean, int position) {
                TextView tv_data = holder.getView(R.id.tv_match_fragment_item_date);
                TextView tv_court = holder.getView(R.id.tv_match_fragment_item_court);
                TextView tv_foot = holder.getView(R.id.tv_match_fragment_item_foot);
                TextView tv_grade = holder.getView(R.id.tv_match_fragment_item_grade);
                TextView tv_positioning = holder.getView(R.id.tv_match_fragment_item_positioning);
                ImageView iv_optimal = holder.getView(R.id.iv_match_fragment_item_optimal);
                TextView tv_time = holder.getView(R.id.tv_match_fragment_item_time);
                TextView tv_weather = holder.getView(R.id.tv_match_fragment_item_weather);

                tv_data.setText(dataBean.getTime_begin());
                // The raw time_length value is converted by Tools.secToTime before display.
                tv_time.setText(Tools.secToTime(dataBean.getTime_length()));
                tv_court.setText(dataBean.getCourtName());
                tv_foot.setText(getResources().getString(R.string.idiomatic_foot) + ":" + dataBean.getFoot());
                // Appending an empty string turns the value into text, so a numeric grade is not
                // taken by setText as a string resource id.
                tv_grade.setText(dataBean.getGrade() + "");
                // Weather text and temperature are joined directly, followed by a space and the
                // Celsius sign.
                tv_weather.setText(dataBean.getWeather() + dataBean.getTemperature() + " \u2103");
            }
        };
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes list directly, which holds because the adapter shows
                // exactly this list in order.
                bundle.putInt("matchId",list.get(position).getMatch_id());
                startActivity(SoccerFieldDetailActivity.class,bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rvMatchItemFragmentShow.setAdapter(myAdapter);
        twlMatchItemFragmentRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Restarts from page 1. The old rows stay on screen until the reply arrives and
                // clears them.
                isRefresh = true;
                page=1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example with a last page of 3: load-more raises page to 2 and then to 3. The
                // reply for page 3 sets nextPage to false, so the next pull only ends the spinner
                // and shows a toast.
                if (nextPage) {
                    isLoadMore = true;
                    page++;
                    loadInfo();
                } else {
                    twlMatchItemFragmentRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }

            }
        });
        loadInfo();
    }

    private void loadInfo() {
        // Always requests the current value of page, so callers set page before calling.
        mPresenter.requestMatchList(UserInfo.getIntMes(UserInfo.user_id),page);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_match_item;
    }

    @Override
    public void responseMatchList(MatchItemBean matchItemBean) {
        // Decided from each reply alone, so every response resets the flag.
        if (page==matchItemBean.getMatchs().getLast_page()){
            nextPage=false;
        }else {
            nextPage=true;
        }
        // Stops the indicator that started this request and clears its flag, so a later reply is
        // not mistaken for this one.
        if (isLoadMore){
            twlMatchItemFragmentRefresh.finishLoadmore();
            isLoadMore=false;
        }
        if (isRefresh){
            twlMatchItemFragmentRefresh.finishRefreshing();
            isRefresh=false;
            // The rows are emptied only here, just before the fresh first page is added, so the
            // screen does not go blank while waiting.
            list.clear();
        }
        // The empty placeholder appears only for an empty first page. An empty later page keeps
        // the rows already shown and hides the placeholder.
        if (page==1 && (matchItemBean.getMatchs().getData()==null || matchItemBean.getMatchs().getData().size()==0)){
            llMatchItemFragmentNoMatch.setVisibility(View.VISIBLE);
        }else {
            llMatchItemFragmentNoMatch.setVisibility(View.GONE);
        }
        // A null data list adds nothing instead of failing.
        if (matchItemBean.getMatchs().getData() != null) {
            list.addAll(matchItemBean.getMatchs().getData());
        }
        myAdapter.notifyDataSetChanged();
    }

}
