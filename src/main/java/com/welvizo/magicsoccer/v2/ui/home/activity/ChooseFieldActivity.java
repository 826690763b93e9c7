/*
 * Shows the phone's position on a satellite map, asks the presenter for courts near the first
 * usable location fix and lists them, and opens a court's detail screen when one is tapped.
 * initView sets up the map and location client first and then the list adapter. The location
 * listener passes the fix to mPresenter.requestGetCourts, and the answer comes back through
 * responseGetCourts, which appends to the list the adapter shows. The measure button opens the
 * satellite search screen. Three dialog builders form a data-upload flow that checks both devices'
 * battery and then writes JSON commands to the left and right Bluetooth devices. Lifecycle calls
 * are forwarded to the MapView, and onDestroy releases the location client, the map and the
 * dialogs.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.activity.ShowFieldActivity;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldBean;
import com.welvizo.magicsoccer.ui.match.activity.DataUploadActivity;
import com.welvizo.magicsoccer.ui.match.activity.SearchSatelliteActivity;
import com.welvizo.magicsoccer.ui.more.activity.WifiListActivity;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.ui.home.contract.ChooseFieldContract;
import com.welvizo.magicsoccer.v2.ui.home.model.ChooseFieldModel;
import com.welvizo.magicsoccer.v2.ui.home.presenter.ChooseFieldPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 功能：选择球场主界面
 */


public class ChooseFieldActivity extends BaseActivity<ChooseFieldPresenter, ChooseFieldModel> implements ChooseFieldContract.View {
    /**
     * ButterKnife fills this from the layout given by getLayoutId, and initAdapter uses it as the
     * court list view.
     */
    @BindView(R.id.rv_choose_field_activity_show)
    RecyclerView rvChooseFieldActivityShow;
    /**
     * This map view needs onResume, onPause and onDestroy forwarded to it. onDestroy then sets the
     * field to null, and the location callback checks for that null before touching the map.
     */
    @BindView(R.id.mv_choose_field_activity_show)
    MapView mvChooseFieldActivityShow;
    private CommonAdapter<SoccerFieldBean.CourtsBean> commonAdapter;
    /**
     * Rows shown by commonAdapter. responseGetCourts appends to this list before notifying the
     * adapter, and the item click handler reads it by position, so both rely on the list matching
     * the adapter's rows.
     */
    private ArrayList<SoccerFieldBean.CourtsBean> list = new ArrayList<>();
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Last accepted fix, narrowed from double to float. Both stay 0 until the first fix arrives.
     * Near 121 degrees the float step is about 7.6e-6 degrees, so the value sent to the presenter
     * can differ slightly from the raw fix.
     */
    private float latitude;
    private float longitude;
    private UiSettings mUiSettings;
    private Dialog lowEnergyDialog;
    private Dialog noWifiDialog;
    private Dialog wifiHintDialog;

    //发送给硬件的消息
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();
    /**
     * Read once when the activity is built. The upload path reads both addresses again before
     * writing, so it targets the devices stored at that moment.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);

    @Override
    public void initPresenter() {
        // The location callback calls mPresenter, so the presenter must have its view and model
        // before a fix arrives.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The map and the location client are set up first. The adapter that responseGetCourts
        // notifies is created right after.
        initMap();
        initAdapter();
    }

    /**
     * 功能：初始化RecyclerView，Adapter
     */
    private void initAdapter() {
        // Each row shows the court name. The "often" tag is hidden for public courts.
        commonAdapter = new CommonAdapter<SoccerFieldBean.CourtsBean>(mContext, R.layout.item_soccer_field, list) {
            @Override
            protected void convert(ViewHolder holder, final SoccerFieldBean.CourtsBean dataBean, int position) {
                TextView tv_name = holder.getView(R.id.tv_soccer_field_item_name);
                TextView tv_often = holder.getView(R.id.tv_soccer_field_item_often);
                // Any value other than 1 shows the tag. For example, getPublicX() returning 0
                // makes tv_often visible.
                if (dataBean.getPublicX() == 1) {//是否为公开球场：1是
                    tv_often.setVisibility(View.GONE);
                } else {
                    tv_often.setVisibility(View.VISIBLE);
                }
                tv_name.setText(dataBean.getCourt_name());
            }
        };
        rvChooseFieldActivityShow.setLayoutManager(new LinearLayoutManager(mContext));
        rvChooseFieldActivityShow.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes the same list the adapter shows, and its court id is
                // passed under the key "courtId".
                bundle.putInt("courtId", list.get(position).getCourt_id());
                startActivity(ShowFieldActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long click unhandled.
                return false;
            }
        });
    }

    /**
     * 功能：初始化地图
     */
    private void initMap() {
        mBaiduMap = mvChooseFieldActivityShow.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);//用于设置地图的显示模式
        // Starting zoom before any fix. The first accepted fix recentres the map at zoom 18.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));//用于地图的放大级别
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setScrollGesturesEnabled(true);//滑动、地图移动
        mBaiduMap.setMyLocationEnabled(true);//定位图层可用
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//是否打开GPS
        option.setCoorType("bd09ll");//设置返回值的坐标类型。
        // Asks for a fix every 1000 ms. This polling only goes on until the listener accepts a fix
        // and stops the client.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Only GPS, network and offline fixes are used. Any other location type is ignored
                // and polling continues. The map-view null check drops callbacks that arrive after
                // onDestroy has cleared the field.
                if (bdLocation != null && mvChooseFieldActivityShow != null
                        && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude()).build();
                    mBaiduMap.setMyLocationData(locData);
                    // Centres the camera on the fix at zoom 18, closer than the starting zoom of
                    // 16.
                    MapStatus mMapStatus = new MapStatus.Builder().target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).zoom(18F).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                    latitude = (float) bdLocation.getLatitude();
                    longitude = (float) bdLocation.getLongitude();
                    bdLocation.getRadius();
                    bdLocation.getCoorType();
                    bdLocation.getLocType();
                    // The float coordinates go to the presenter as strings. For example, 31.23f
                    // becomes "31.23".
                    mPresenter.requestGetCourts(UserInfo.getIntMes(UserInfo.user_id), latitude + "", longitude + "");
                    // Stopping after the first accepted fix means the courts are requested only
                    // once per activity. onResume does not start the client again.
                    mLocationClient.stop();
                }
            }
        });
        mLocationClient.start();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_field;
    }

    @OnClick({R.id.bt_choose_field_activity_measure, R.id.bt_choose_field_activity_analysis})
    public void onViewClicked(View view) {
        // The fast-double-click check is keyed by view id. A repeated tap shows a toast instead of
        // acting.
        if (!ButtonUtils.isFastDoubleClick(view.getId())){
            switch (view.getId()) {
                //点击界面按钮，进入测量界面
                case R.id.bt_choose_field_activity_measure:
                    startActivity(SearchSatelliteActivity.class);
                    break;
                case R.id.bt_choose_field_activity_analysis:
                    break;
            }
        }else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    /**
     * 获取球场
     *
     * @param soccerFieldBean
     */
    @Override
    public void responseGetCourts(SoccerFieldBean soccerFieldBean) {
        // A response with null courts changes nothing. Courts are appended, not replaced, so a
        // later response would add its rows after the ones already shown.
        if (soccerFieldBean.getCourts() != null) {
            list.addAll(soccerFieldBean.getCourts());
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Battery warning with a single button that only closes it. The upload flow opens it when
     * either device is under 30.
     */
    private void showEnergyDialog() {
        lowEnergyDialog = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.low_power_dialog_body)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (lowEnergyDialog != null) {
                            lowEnergyDialog.dismiss();
                        }
                    }
                })
                .create();
        lowEnergyDialog.show();
    }

    /**
     * 功能：显示wifi配置提示的对话框
     */
    private void showNoWifiDialog() {
        // "Go set" closes the dialog and opens the WiFi list. "Do not upload" only closes it.
        noWifiDialog = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.no_wifi_dialog_body)
                .setPositiveButton(R.string.go_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (noWifiDialog != null) {
                            noWifiDialog.dismiss();
                        }
                        startActivity(WifiListActivity.class);
                    }
                })
                .setNegativeButton(R.string.do_not_upload, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (noWifiDialog != null) {
                            noWifiDialog.dismiss();
                        }
                    }
                })
                .create();
        noWifiDialog.show();
    }


    /**
     * 功能：显示确认WiFi可用并上传数据的对话框
     */
    private void showWifiHintDialog() {
        // Confirms that WiFi is usable before upload. The confirm button either warns about
        // battery or sends the upload commands to both devices and opens the upload screen.
        wifiHintDialog = new AlertDialog.Builder(this)
                .setIcon(R.mipmap.logo)
                .setTitle(R.string.hint)
                .setMessage(R.string.make_sure_wifi_useful_dialog_body)
                .setPositiveButton(R.string.upload, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (wifiHintDialog != null) {
                            wifiHintDialog.dismiss();
                        }
                        // Both sides must be at 30 or above. For example, left 25 and right 80
                        // shows the battery dialog and sends nothing.
                        if (BleInfo.getIntMes(BleInfo.left_energy) < 30 || BleInfo.getIntMes(BleInfo.right_energy) < 30) {
                            showEnergyDialog();
                        } else {
                            mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
                            mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
                            // Command 102 is serialised with Gson and written to the left and then
                            // the right address.
                            bleWriteBean.setCmd(102);
                            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                            // Records in MatchInfo that match data is being uploaded. The check
                            // skips the write only when the flag is already true.
                            if (MatchInfo.getBooleanMes(MatchInfo.isUpMatchData) == false) {
                                MatchInfo.setBooleanMes(MatchInfo.isUpMatchData, true);
                            }
                            // The second command goes out 2000 ms later on a separate thread, so
                            // the UI thread does not sleep. It carries command 112, id -1 and the
                            // stored user id. After this, the shared bean keeps those values.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(2000);
                                        bleWriteBean.setCmd(112);
                                        bleWriteBean.setId(-1);
                                        bleWriteBean.setUser(UserInfo.getIntMes(UserInfo.user_id));
                                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                                    } catch (InterruptedException e) {
                                        // If the sleep is interrupted, only the stack trace is
                                        // printed and command 112 is not sent.
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                            // The toast and the upload screen come up at once, before the delayed
                            // second command is written.
                            ToastUitl.showShort(R.string.upload_send_success);
                            startActivity(DataUploadActivity.class);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (wifiHintDialog != null) {
                            wifiHintDialog.dismiss();
                        }
                    }
                })
                .create();
        wifiHintDialog.show();
    }

    @Override
    protected void onResume() {
        // Forwards the lifecycle to the map view, which needs its own resume and pause calls.
        mvChooseFieldActivityShow.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mvChooseFieldActivityShow.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates and releases the map. The map view field is then nulled, so any
        // late location callback fails its null check and does nothing.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mvChooseFieldActivityShow.onDestroy();
        mvChooseFieldActivityShow = null;
        super.onDestroy();
        // Any dialog still showing is dismissed and its reference dropped, so no dialog window
        // outlives the activity.
        if (lowEnergyDialog != null) {
            if (lowEnergyDialog.isShowing()) {
                lowEnergyDialog.dismiss();
            }
            lowEnergyDialog = null;
        }
        if (noWifiDialog != null) {
            if (noWifiDialog.isShowing()) {
                noWifiDialog.dismiss();
            }
            noWifiDialog = null;
        }
        if (wifiHintDialog != null) {
            if (wifiHintDialog.isShowing()) {
                wifiHintDialog.dismiss();
            }
            wifiHintDialog = null;
        }


    }
}
