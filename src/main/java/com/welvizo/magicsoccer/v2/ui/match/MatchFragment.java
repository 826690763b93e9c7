/*
 * Lists community matches near the user in a pull-to-refresh RecyclerView. initView builds the
 * adapter, then starts a single location fix whose callback stores the coordinates and requests
 * page 1 through the presenter. Refresh, load-more, and successful join or quit responses change
 * page, isRefresh and isLoadMore before calling loadInfo. responseShequMatchList reads those flags
 * to clear or extend matchList and to stop the refresh animations. Tapping a row either warns that
 * the match is past or opens a MatchDialog, which is kept in dialog so the join and quit responses
 * can close it.
 */
package com.welvizo.magicsoccer.v2.ui.match;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.welvizo.magicsoccer.ui.community.dialog.MatchDialog;
import com.welvizo.magicsoccer.v2.ui.home.activity.VsListActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.OrderSoccerActivity;
import com.welvizo.magicsoccer.v2.ui.match.activity.RankingListActivity;
import com.welvizo.magicsoccer.v2.ui.match.contract.MatchFragmentContract;
import com.welvizo.magicsoccer.v2.ui.match.model.MatchFragmentModel;
import com.welvizo.magicsoccer.v2.ui.match.presenter.MatchFragmentPresenter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MatchFragment extends BaseFragment<MatchFragmentPresenter, MatchFragmentModel> implements MatchFragmentContract.View {
    @BindView(R.id.tv_match_fragment_order_soccer)
    TextView tvMatchFragmentOrderSoccer;
    @BindView(R.id.tv_match_fragment_ranking_list)
    TextView tvMatchFragmentRankingList;
    @BindView(R.id.tv_match_fragment_vs)
    TextView tvMatchFragmentVs;
    @BindView(R.id.rv_match_fragment_show)
    RecyclerView rvMatchFragmentShow;
    @BindView(R.id.twl_match_fragment_refresh)
    TwinklingRefreshLayout twlMatchFragmentRefresh;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * When true, the next list response clears matchList before adding the new page, so the page
     * replaces the list. The response resets it to false.
     */
    private boolean isRefresh = false;//是否刷新
    /**
     * When true, the next list response ends the load-more animation. The response resets it to
     * false.
     */
    private boolean isLoadMore = false;//是否加载更多
    private CommonAdapter<ShequMatchListBean.MatchesBean.DataBean> myAdapter;
    private Dialog dialog;
    /**
     * Sent with every request and compared against the server's last_page to decide nextPage.
     */
    private int page = 1;//加载的页面，默认第一页
    /**
     * Becomes false once a response's page equals last_page. After that, load-more shows a toast
     * instead of sending a request.
     */
    private boolean nextPage = true;//下一页
    //本地数据
    private ArrayList<ShequMatchListBean.MatchesBean.DataBean> matchList = new ArrayList<>();
    /**
     * Created in getLocation and stopped after its first location callback.
     */
    private LocationClient mLocationClient;
    /**
     * Both coordinates stay null until the first location callback, so a refresh before then sends
     * null coordinates.
     */
    private String longitude;
    private String latitude;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_match;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The adapter must exist before the location callback calls loadInfo, because the response
        // calls myAdapter.notifyDataSetChanged.
        initAdapter();
        //加载定位
        getLocation();
    }

    //开始定位
    private void getLocation() {
        //定位相关
        mLocationClient = new LocationClient(getActivity().getApplicationContext());

        //注册定位回调
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            // Coordinates are kept as strings by concatenation, so a latitude of 31.23 becomes
            // "31.23". loadInfo then requests the current page and the client is stopped, so later
            // reloads reuse this one fix.
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude() + "";//纬度
                longitude = bdLocation.getLongitude() + "";//经度
                float radius = bdLocation.getRadius();    //获取定位精度，默认值为0.0f
                String coorType = bdLocation.getCoorType();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                int errorCode = bdLocation.getLocType();
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                //加载信息
                loadInfo();
                //直接关闭定位服务
                mLocationClient.stop();

            }
        });
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置是否开启可以模拟gps报警开关,默认为false不开启
        option.setEnableSimulateGps(false);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
        //开启定位SDK
        mLocationClient.start();
    }

    /**
     * matchList is passed as the adapter's data. responseShequMatchList edits that same list and
     * then calls notifyDataSetChanged.
     */
    private void initAdapter() {
        //=======================================================数据显示============================================
        myAdapter = new CommonAdapter<ShequMatchListBean.MatchesBean.DataBean>(mActivity, R.layout.item_community_match, matchList) {
            // Called for each visible row. Rows are recycled, so every view that varies per match
            // must be set here.
            @Override
            protected void convert(ViewHolder viewHolder, ShequMatchListBean.MatchesBean.DataBean dataBean, int i) {

                //=======================================================初始化控件====================================================
                TextView tv_date = (TextView) viewHolder.getView(R.id.tv_community_match_item_date);//比赛日期
                TextView tv_location = (TextView) viewHolder.getView(R.id.tv_community_match_item_location);//比赛地点
                TextView tv_time = (TextView) viewHolder.getView(R.id.tv_community_match_item_time);//比赛时间
                TextView tv_grade = (TextView) viewHolder.getView(R.id.tv_community_match_item_grade);//比赛级别
                LinearLayout ll_members = (LinearLayout) viewHolder.getView(R.id.ll_community_match_item_members);//参与的人员
                TextView tv_numbers = (TextView) viewHolder.getView(R.id.tv_community_match_item_number);//参与的人数
                TextView tv_overdue = (TextView) viewHolder.getView(R.id.tv_community_match_item_overdue);//已经过期

                //=================================================给控件赋值==================================================
                tv_numbers.setText(dataBean.getJoined_num() + getResources().getString(R.string.people_join));
                tv_date.setText(getResources().getString(R.string.begin_date) + ": " + dataBean.getBegin_date());
                tv_time.setText(dataBean.getBegin_time());
                tv_location.setText(dataBean.getAddress());
                //判断比赛是否到期
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh-mm");
                // begin_date and begin_time are joined with a space and must fit "yyyy-MM-dd
                // HH:mm". On a ParseException, tv_overdue keeps whatever visibility the recycled
                // row had last.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date bt = simpleDateFormat1.parse(dataBean.getBegin_date() + " " + dataBean.getBegin_time());//开始时间
                    Date currentDate = new Date(System.currentTimeMillis());//当前时间
                    // A match whose start is before now shows the overdue label. The item click
                    // handler decides from that label's visibility.
                    if (bt.before(currentDate)) {
                        tv_overdue.setVisibility(View.VISIBLE);
                    } else {
                        tv_overdue.setVisibility(View.INVISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //等级
                tv_grade.setText(dataBean.getGrade() == 0 ? getResources().getString(R.string.unlimited) : getResources().getString(R.string.high_than) + dataBean.getGrade());
                //清空人员头像
                ll_members.removeAllViews();
            }
        };
        // The click handler does not parse the time again; it trusts the overdue label that
        // convert set.
        myAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TextView tv_overdue = (TextView) ((ViewHolder) holder).getView(R.id.tv_community_match_item_overdue);
                if (tv_overdue.getVisibility() == View.VISIBLE) {
                    ToastUitl.showShort(R.string.be_overdue);
                } else {
                    //点击事件  在这里显示dialog
                    MatchDialog matchDialog = new MatchDialog();
                    // The returned dialog is stored so responseJoinMatch and responseQuitMatch can
                    // dismiss it.
                    dialog = matchDialog.showDialogForCommunityMatchFragment(MatchFragment.this, matchList.get(position));
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rvMatchFragmentShow.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMatchFragmentShow.setAdapter(myAdapter);
        //==========================================================刷新更多===================================================================
        twlMatchFragmentRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // Resets to page 1 and marks a refresh, so the response replaces the list instead of
            // appending to it.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                page = 1;
                loadInfo();
            }

            // page is raised before the request. For example, if page 2 came back with last_page
            // 2, nextPage is false and no request is made.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (nextPage) {//有下一页
                    isLoadMore = true;
                    page++;
                    loadInfo();

                } else {//没有下一页
                    twlMatchFragmentRefresh.finishLoadmore();
                    ToastUitl.showShort(R.string.it_is_over);
                }
            }
        });
    }

    //请求社群比赛列表数据
    private void loadInfo() {
        // Sends the user id, the current page and the stored coordinates. The last two arguments
        // are fixed at null and 0.
        mPresenter.requestShequMatchList(UserInfo.getIntMes(UserInfo.user_id), page, latitude, longitude, null, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds views onto the root the base class inflated. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the view hierarchy is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_match_fragment_order_soccer, R.id.tv_match_fragment_ranking_list, R.id.tv_match_fragment_vs})
    public void onViewClicked(View view) {
        // Each of the three header buttons opens its own activity.
        switch (view.getId()) {
            case R.id.tv_match_fragment_order_soccer:
                startActivity(OrderSoccerActivity.class);
                break;
            case R.id.tv_match_fragment_ranking_list:
                startActivity(RankingListActivity.class);
                break;
            case R.id.tv_match_fragment_vs:
                startActivity(VsListActivity.class);
                break;
        }
    }

    /**
     * If page equals last_page (for example 3 and 3), nextPage becomes false; any other value
     * leaves more pages. A refresh clears matchList before the new data is added, while a
     * load-more simply appends.
     */
    @Override
    public void responseShequMatchList(ShequMatchListBean response) {
        //判断是否还有下一页
        if (page == response.getMatches().getLast_page()) {
            nextPage = false;
        } else {
            nextPage = true;
        }
        if (isLoadMore) {
            twlMatchFragmentRefresh.finishLoadmore();
            isLoadMore = false;
        }
        if (isRefresh) {
            twlMatchFragmentRefresh.finishRefreshing();
            isRefresh = false;
            matchList.clear();
        }
        matchList.addAll(response.getMatches().getData());
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Only code 200 has an effect. The dialog is dismissed and cleared, then page 1 is reloaded as
     * a refresh so the list shows the updated join state.
     */
    @Override
    public void responseJoinMatch(BaseResponse baseResponse) {
        int code = baseResponse.getCode();
        if (code == 200) {
            ToastUitl.showShort(R.string.join_match_success);
            //解除dialog
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            isRefresh = true;
            page = 1;
            loadInfo();

        }
    }

    /**
     * Mirrors responseJoinMatch: on code 200 it closes the dialog and reloads page 1 as a refresh.
     */
    @Override
    public void responseQuitMatch(BaseResponse baseResponse) {
        int code = baseResponse.getCode();
        if (code == 200) {
            ToastUitl.showShort(R.string.cancel_join_success);
            //解除dialog
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            isRefresh = true;
            page = 1;
            loadInfo();
        }
    }
}
