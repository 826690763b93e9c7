/*
 * Shows community matches near the user in a pull-to-refresh list, paging through results from the
 * presenter. initView sets up the adapter, the refresh and load-more listener, and a one-shot
 * location request. The first location fix stores latitude and longitude and issues the first page
 * request. Every request goes through loadInfo with the current page and coordinates.
 * responseShequMatchList closes whichever gesture is pending, replaces the list on refresh or
 * appends otherwise, and sets nextPage from last_page. A successful join or quit reply reloads
 * from page 1 as a refresh.
 */
package com.welvizo.magicsoccer.ui.community.fragment;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.braravex.common.base.BaseFragment;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.community.bean.ShequMatchListBean;
import com.welvizo.magicsoccer.ui.community.contract.CommunityItemFragmentContract;
import com.welvizo.magicsoccer.ui.community.dialog.MatchDialog;
import com.welvizo.magicsoccer.ui.community.model.CommunityItemFragmentModel;
import com.welvizo.magicsoccer.ui.community.presenter.CommunityItemFragmentPresenter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 社区=》社区
 */
public class CommunityItemFragment extends BaseFragment<CommunityItemFragmentPresenter, CommunityItemFragmentModel> implements CommunityItemFragmentContract.View {
    @BindView(R.id.rv_community_item_fragment_show)
    RecyclerView rvCommunityItemFragmentShow;
    @BindView(R.id.twl_community_item_fragment_refresh)
    TwinklingRefreshLayout twlCommunityItemFragmentRefresh;
    private CommonAdapter myAdapter;
    /**
     * Backing list shared with the adapter; it changes only in responseShequMatchList, which then
     * calls notifyDataSetChanged.
     */
    private ArrayList<ShequMatchListBean.MatchesBean.DataBean> matchList = new ArrayList<>();
    private Dialog dialog;
    /**
     * Location client used for a single fix; it is stopped inside its own callback once the first
     * result arrives.
     */
    private LocationClient mLocationClient;
    /**
     * These flags record which gesture is waiting, so the response closes the right indicator.
     * isRefresh also decides between clearing the list and appending to it.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * 1-based page of the latest request; reset to 1 on refresh and incremented on load more.
     */
    private int page = 1;
    /**
     * Turns false when the page just loaded equals the last page, and then blocks load more.
     */
    private boolean nextPage = true;
    /**
     * Null until the first location fix arrives; loadInfo sends whatever they hold at the time.
     */
    private String latitude;
    private String longitude;


    @Override
    protected void initView() {
        // Binds each match row; the adapter reads straight from matchList, so the list and the
        // adapter must change together.
        myAdapter = new CommonAdapter<ShequMatchListBean.MatchesBean.DataBean>(mActivity, R.layout.item_community_match, matchList) {
            @Override
            protected void convert(ViewHolder holder, ShequMatchListBean.MatchesBean.DataBean itemData, int position) {
                TextView tv_date = holder.getView(R.id.tv_community_match_item_date);
                TextView tv_location = holder.getView(R.id.tv_community_match_item_location);
                TextView tv_time = holder.getView(R.id.tv_community_match_item_time);
                TextView tv_grade = holder.getView(R.id.tv_community_match_item_grade);
                LinearLayout ll_members = holder.getView(R.id.ll_community_match_item_members);
                TextView tv_numbers = holder.getView(R.id.tv_community_match_item_number);
                // The join count is put directly in front of the label string, so 3 gives "3"
                // followed by the label.
                tv_numbers.setText(itemData.getJoined_num() + getResources().getString(R.string.people_join));
                tv_date.setText(getResources().getString(R.string.create_date) + ": " + itemData.getBegin_date());


                tv_time.setText(itemData.getBegin_time());
                tv_location.setText(itemData.getAddress());
                // A grade of 0 shows the unlimited string. Any other grade is appended to the
                // high_than string, so 5 gives that label followed by "5".
                tv_grade.setText(itemData.getGrade() == 0 ? getResources().getString(R.string.unlimited) : getResources().getString(R.string.high_than) + itemData.getGrade());

                //用户头像
                ll_members.removeAllViews();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 5, 0);
            }
        };
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                new MatchDialog();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvCommunityItemFragmentShow.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCommunityItemFragmentShow.setAdapter(myAdapter);

        // Pull down restarts from page 1; pull up fetches the next page only while nextPage is
        // true.
        twlCommunityItemFragmentRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // isRefresh must be set before the request so the response clears the old rows
                // instead of appending to them.
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (nextPage) {
                    isLoadMore = true;
                    // Page is advanced before the request, so 2 becomes 3 and page 3 is asked for.
                    page++;
                    loadInfo();
                } else {
                    // No request is made here, so the load-more indicator is closed at once and
                    // the end-of-list toast is shown.
                    twlCommunityItemFragmentRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });


        // Uses the application context, so the client holds no reference to the activity.
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Coordinates are kept as strings by joining them to "", so 22.5 becomes "22.5".
                latitude = "" + location.getLatitude();
                longitude = "" + location.getLongitude();


                location.getRadius();
                location.getCoorType();
                location.getLocType();

                // The list's first request is made here, once coordinates are known.
                loadInfo();

                //只要定位一次，并请求
                mLocationClient.stop();
            }
        });
        // A scan span of 0 makes the client deliver a single fix instead of periodic updates.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//0即仅定位一次
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setWifiCacheTimeOut(5 * 60 * 1000);//设置wifi缓存时间，单位ms
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
        // Starts the request; the fix arrives later in onReceiveLocation, which triggers the first
        // load.
        mLocationClient.start();

    }

    private void loadInfo() {
        // Sends the stored user id, the current page and the coordinates, with null and 0 for the
        // last two arguments.
        mPresenter.requestShequMatchList(UserInfo.getIntMes(UserInfo.user_id), page, latitude, longitude, null, 0);
    }


    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, which loadInfo relies on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_community_item;
    }


    @Override
    public void responseShequMatchList(ShequMatchListBean response) {
        // Reaching the last page ends paging. For example, page 3 with last_page 3 sets nextPage
        // false, and page 2 of 3 sets it true.
        if (page == response.getMatches().getLast_page())
            nextPage = false;
        else {
            nextPage = true;
        }
        // Indicators are closed before the rows change. On refresh the list is cleared first, so
        // only the new page is shown.
        if (isLoadMore) {
            twlCommunityItemFragmentRefresh.finishLoadmore();
            isLoadMore = false;
        }
        if (isRefresh) {
            twlCommunityItemFragmentRefresh.finishRefreshing();
            isRefresh = false;
            matchList.clear();
        }


        // Appends the page; after a load more the earlier rows stay above the new ones.
        matchList.addAll(response.getMatches().getData());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void responseJoinMatch(BaseResponse baseResponse) {
        // Only code 200 triggers the toast and the reload; any other code is ignored here.
        if (baseResponse.getCode() == 200) {
            ToastUitl.showShort(R.string.join_match_success);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // Reloads from page 1 as a refresh so the changed join state and counts are shown.
            isRefresh = true;
            page = 1;
            loadInfo();
        }
    }

    @Override
    public void responseQuitMatch(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 200) {
            ToastUitl.showShort(R.string.cancel_join_success);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            // Same reload path as a successful join.
            isRefresh = true;
            page = 1;
            loadInfo();
        }
    }
}
