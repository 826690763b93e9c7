/*
 * Lists the user's courts in a RecyclerView and opens a court's detail screen when a row is
 * tapped. Each onResume asks the court presenter for the courts of the stored user id, with both
 * coordinates set to "0". The presenter answers through responseGetCourts, which refills the list
 * the adapter was built over and redraws it. Because the reload runs on every resume, coming back
 * from the detail screen after a delete shows the updated list.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.v2.ui.home.contract.ChooseFieldContract;
import com.welvizo.magicsoccer.v2.ui.home.model.ChooseFieldModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.ChooseFieldPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MyCourtActivity extends BaseActivity<ChooseFieldPresenter, ChooseFieldModel> implements ChooseFieldContract.View {

    @BindView(R.id.rv_my_court_activity_show)
    RecyclerView rvMyCourtActivityShow;
    private CommonAdapter<SoccerFieldBean.CourtsBean> commonAdapter;
    /**
     * One list object is shared by the adapter and the click handler. It is refilled in place and
     * never reassigned, so both always read the current rows.
     */
    private ArrayList<SoccerFieldBean.CourtsBean> list = new ArrayList<SoccerFieldBean.CourtsBean>();
    private LocationClient mLocationClient;
    private String latitude;
    private String longitude;

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; mPresenter must be wired before onResume
        // makes its first request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_court;
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start, so changes made on another screen show
        // up. The "0", "0" pair fills the slots where the location-based call passes latitude and
        // longitude.
        mPresenter.requestGetCourts(UserInfo.getIntMes(UserInfo.user_id), "0", "0");
    }

    private void getLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude() + "";
                longitude = bdLocation.getLongitude() + "";

                bdLocation.getRadius();//获取定位精度

                bdLocation.getCoorType();//获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准

                bdLocation.getLocType();//获取定位类型、定位错误返回码

                mPresenter.requestGetCourts(UserInfo.getIntMes(UserInfo.user_id), "" + latitude, "" + longitude);


                mLocationClient.stop();
            }
        });
        //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);        //设置定位模式     高精度定位模式

        option.setCoorType("bd09ll");                    //设置返回的定位结果坐标系

        option.setScanSpan(0);                //0 即仅定位一次

        option.setOpenGps(true);                //设置是否使用gps

        option.setLocationNotify(true);                //设置是否当gps有效时按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false);            //设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);                //设置是否收集Crash信息
        option.setWifiCacheTimeOut(5 * 60 * 1000);            //首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);                //设置是否需要过滤GPS仿真结果

        mLocationClient.setLocOption(option);

        mLocationClient.start();
    }

    @Override
    public void responseGetCourts(SoccerFieldBean soccerFieldBean) {
        // Clearing first makes a reload replace the rows instead of appending duplicates; a null
        // court list leaves the screen empty rather than failing.
        list.clear();
        if (soccerFieldBean.getCourts() != null) {
            list.addAll(soccerFieldBean.getCourts());
        }
        commonAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<SoccerFieldBean.CourtsBean>(mContext, R.layout.item_soccer_field, list) {
            @Override
            protected void convert(ViewHolder holder, SoccerFieldBean.CourtsBean dataBean, int position) {
                TextView tv_name = holder.getView(R.id.tv_soccer_field_item_name);
                TextView tv_often = holder.getView(R.id.tv_soccer_field_item_often);
                // A publicX of 1 hides the "often" label, and any other value, such as 0, shows
                // it. Visibility is set in both branches because rows are recycled and would
                // otherwise keep a previous row's state.
                if (dataBean.getPublicX() == 1) {
                    tv_often.setVisibility(View.GONE);
                } else {
                    tv_often.setVisibility(View.VISIBLE);
                }
                tv_name.setText(dataBean.getCourt_name());
            }
        };
        // RecyclerView lays out no rows until it has a layout manager, so a vertical linear one is
        // set before the adapter.
        rvMyCourtActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyCourtActivityShow.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // Position indexes the same list the adapter displays. The keys courtId and
                // courtName must match the extras MyCourtDetailActivity reads, where a missing
                // courtId falls back to 0.
                bundle.putInt("courtId", list.get(position).getCourt_id());
                bundle.putString("courtName", list.get(position).getCourt_name());
                startActivity(MyCourtDetailActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they do nothing here.
                return false;
            }
        });
    }
}
