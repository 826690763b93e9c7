/*
 * Shows one court on a satellite map and lets the user either save a named copy of it or start a
 * match on it with a left and a right BLE device. initView registers a broadcast receiver, asks
 * the presenter for the court detail and starts a one-shot location request. responseCourtDetail
 * draws the court's points as markers. The "use" button sends the court and location to the
 * presenter. responseAddMatchBean then stores the match state and writes a start command to both
 * devices. The receiver answers device broadcasts, and checkStart opens the live-data screen only
 * once both devices have reported a successful start.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.braravex.common.base.AppManager;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.CourtDetailBean;
import com.welvizo.magicsoccer.ui.main.contract.ShowFieldContract;
import com.welvizo.magicsoccer.ui.main.model.ShowFieldModel;
import com.welvizo.magicsoccer.ui.main.presenter.ShowFieldPresenter;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.ui.home.activity.ChooseFieldActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to its presenter and model through the BaseActivity generics; the presenter calls back
 * into the response methods of ShowFieldContract.View.
 */
public class ShowFieldActivity extends BaseActivity<ShowFieldPresenter, ShowFieldModel> implements ShowFieldContract.View {


    @BindView(R.id.mv_show_field_activity_map)
    MapView mvShowFieldActivityMap;
    @BindView(R.id.et_show_field_activity_name)
    EditText etShowFieldActivityName;
    private BaiduMap mBaiduMap;
    private UiSettings mUiSettings;
    /**
     * Court being shown, read from the "courtId" intent extra; it is reused both for the detail
     * request and as the source court when saving or starting a match.
     */
    private int courtId;
    private Dialog loadingDialog;
    private String courtName;
    /**
     * Written by the location listener; as double fields they stay 0.0 until the first fix
     * arrives, and those values are what a match request sends before then.
     */
    private double latitude;
    private double longitude;
    private LocationClient mLocationClient;
    private String timestamp;
    /**
     * One command object is shared by every device write; its fields are overwritten before each
     * write and serialized to JSON right away, so the string sent reflects that call's values.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * Both MAC addresses are read once, when the activity object is constructed, not on each
     * write.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);  //左设备的mac
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);  //右设备的mac
    /**
     * Set by responseAddMatchBean; the receiver reads its match id when it answers a device's wifi
     * broadcast.
     */
    private AddMatchBean addMatchBean;
    private boolean isLeftStart = false;
    private boolean isRightStart = false;
    /**
     * Records that the receiver was already unregistered on a back action, so onDestroy does not
     * unregister it a second time, which Android rejects with an IllegalArgumentException.
     */
    private boolean isUnRegisterReceiver = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_field;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The receiver is registered before any request is made, so device broadcasts that follow
        // a match start can reach this screen.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_start_success);
        intentFilter.addAction(BleInfo.right_start_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        registerReceiver(bleConnectReceiver, intentFilter);
        mBaiduMap = mvShowFieldActivityMap.getMap();
        // 卫星地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Falls back to 0 when the extra is missing, and that value is passed unchanged to the
        // presenter.
        courtId = getIntent().getIntExtra("courtId", 0);

        mPresenter.requestCourtDetail(courtId);
        // 设置地图是否允许通过手势来移动
        mUiSettings = mBaiduMap.getUiSettings();
        // With scroll gestures off, the user cannot pan away from the court points that
        // responseCourtDetail centres on.
        mUiSettings.setScrollGesturesEnabled(false);

        getLocation();
    }

    /**
     * Requests a single location fix; the listener keeps the coordinates and then stops the
     * client, so no further updates are delivered.
     */
    private void getLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                // Stopping inside the callback ends location updates after the first result.
                mLocationClient.stop();
            }
        });

        LocationClientOption locOption = new LocationClientOption();

        locOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locOption.setCoorType("bd09ll");  //设置返回值的坐标类型
        locOption.setScanSpan(0); //设置发起定位请求的间隔时间,单位为毫秒
        locOption.setOpenGps(true);  //不设置，默认为false
        locOption.setLocationNotify(true);

        locOption.setIgnoreKillProcess(false);
        locOption.SetIgnoreCacheException(false);
        locOption.setWifiCacheTimeOut(5 * 60 * 1000);  //5分钟
        locOption.setEnableSimulateGps(false);
        mLocationClient.setLocOption(locOption);  //设置定位参数
        mLocationClient.start();
    }

    //请求开启设备成功
    @Override
    public void responseAddMatchBean(AddMatchBean addMatchBean) {
        // Kept so the receiver can put the same match id into later wifi commands.
        this.addMatchBean = addMatchBean;
        MatchInfo.setIntMes(MatchInfo.matchId, addMatchBean.getMatchId());  //保存用户比赛id--这里是每次比赛生成的唯一标识
        timestamp = String.valueOf(addMatchBean.getTimestamp());
        MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, timestamp); //开始比赛的时间戳
        // Marks a match as running and not paused; the resume and elapsed-time values are cleared
        // so no values carry over from an earlier match.
        MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
        MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, false);
        MatchInfo.setStringMes(MatchInfo.lastResumeMatching, ""); //最近继续比赛的时间--最开始的时候为空
        MatchInfo.setStringMes(MatchInfo.lastMatingTime, ""); //最后一次比赛的耗时--最开始的时候为空
        // Command 102 goes out with step and time 0, tagged with the new match id; the same JSON
        // is written to both devices.
        bleWriteBean.setCmd(102);
        bleWriteBean.setStep(0);
        bleWriteBean.setTime(0);
        bleWriteBean.setId(addMatchBean.getMatchId());
        // Both flags are cleared before the writes, so only start confirmations that arrive after
        // this request can open the next screen.
        isLeftStart = false;
        isRightStart = false;
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));

    }

    //设置场地地图
    @Override
    public void responseCourtDetail(CourtDetailBean courtDetailBean) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.red_point);

        List<OverlayOptions> options = new ArrayList<>();

        // Each GPS entry is split on the comma; the first part is parsed as latitude and the
        // second as longitude, for example "31.2,121.5" becomes LatLng(31.2, 121.5).
        for (int i = 0; i < courtDetailBean.getCourt().getGps().size(); i++) {
            String[] gps = courtDetailBean.getCourt().getGps().get(i).split(",");
            // 经纬度
            LatLng point = new LatLng(Double.parseDouble(gps[0]), Double.parseDouble(gps[1]));
            // 图标
            OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).draggable(true)
                    .flat(true);
            options.add(option);

        }

        // All markers are added in a single call, after the whole list has been built.
        mBaiduMap.addOverlays(options);

        // The map is centred on the first GPS point; an empty point list leaves the map where it is.
        // Each entry must be "lat,lng".
        if (courtDetailBean.getCourt().getGps().isEmpty()) {
            return;
        }
        String[] gps = courtDetailBean.getCourt().getGps().get(0).split(",");
        LatLng cenpt = new LatLng(Double.parseDouble(gps[0]), Double.parseDouble(gps[1]));

        // 定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(26).build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        // The map jumps to the first court point at zoom 26, with no animation.
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvShowFieldActivityMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvShowFieldActivityMap.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isUnRegisterReceiver = true;
        // The flag is set alongside the unregister call so that onDestroy skips its own
        // unregister.
        unregisterReceiver(bleConnectReceiver);
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        isUnRegisterReceiver = true;
        unregisterReceiver(bleConnectReceiver);
    }

    @Override
    public void responseAddCourt(AddCourtBean addCourtBean) {
        // A non-zero court id counts as a successful save and closes the screen; for any other
        // result the screen stays open and shows no message.
        if (addCourtBean.getCourtId() != 0) {
            ToastUitl.showShort(R.string.save_court_success);
            finish();
        }
    }

    @OnClick({R.id.bt_show_field_activity_save, R.id.bt_show_field_activity_use})
    public void onViewClicked(View view) {
        // Repeated taps on the same button id within the double-click window only show a toast and
        // send no request.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
        } else {
            switch (view.getId()) {
                case R.id.bt_show_field_activity_save:
                    courtName = etShowFieldActivityName.getText().toString().trim();
                    if (TextUtils.isEmpty(courtName)) {
                        ToastUitl.showShort(R.string.please_input_court_name);
                        return;
                    }
                    // Saves a copy of the current court under the trimmed name, using the "copy"
                    // mode and null for the second argument; an empty or whitespace-only name
                    // stops here with a prompt.
                    mPresenter.requestAddCourt(UserInfo.getIntMes(UserInfo.user_id), null, courtName, courtId, "copy");
                    break;
                case R.id.bt_show_field_activity_use:
                    //开启设备
                    if (loadingDialog == null) {
                        // The first tap builds and shows the loading dialog; later taps reuse the
                        // same instance.
                        loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.device_is_preheating)).show();
                    } else {
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.setCancelable(false);
                        }
                    }
                    // The current coordinates are narrowed to Float; if no fix has arrived yet,
                    // they are sent as 0.0.
                    mPresenter.requestAddMatch(UserInfo.getIntMes(UserInfo.user_id), courtId, new Float(latitude), new Float(longitude));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvShowFieldActivityMap.onDestroy();
        // Unregisters only when no back action has done it already, so the receiver is
        // unregistered once.
        if (!isUnRegisterReceiver) {
            unregisterReceiver(bleConnectReceiver);
        }

        // The dialog is dismissed if it is still visible and the reference is dropped, so nothing
        // keeps a dialog tied to the finished activity.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * Navigates only after both flags are true, whatever order the broadcasts arrive in. For
     * example, a left success sets isLeftStart and returns here without effect; a later right
     * success sets isRightStart, and this call dismisses the dialog and opens
     * RealTimeDataActivity.
     */
    private synchronized void checkStart() {
        if (isLeftStart && isRightStart) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(RealTimeDataActivity.class);
            finish();
            // Also closes ChooseFieldActivity, so the back stack does not lead to the field picker
            // or to this screen.
            AppManager.getAppManager().finishActivity(ChooseFieldActivity.class);
        }
    }

    //监听开启设备的广播
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Each action is compared with the BleInfo constants; a wifi broadcast from one side
            // sends command 109 with the match id to that side's MAC only.
            if (intent.getAction().equals(BleInfo.connect_success)) {

            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                bleWriteBean.setCmd(109);
                bleWriteBean.setStep(0);
                bleWriteBean.setTime(0);
                bleWriteBean.setId(addMatchBean.getMatchId());
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {
                bleWriteBean.setCmd(109);
                bleWriteBean.setStep(0);
                bleWriteBean.setTime(0);
                bleWriteBean.setId(addMatchBean.getMatchId());
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.left_start_success)) {
                // Each start-success broadcast sets only its own side's flag; checkStart decides
                // whether both sides are ready.
                isLeftStart = true;
                checkStart();
            } else if (intent.getAction().equals(BleInfo.right_start_success)) {
                isRightStart = true;
                checkStart();
            } else if (intent.getAction().equals(BleInfo.left_connect_fail)) {

            } else if (intent.getAction().equals(BleInfo.right_connect_fail)) {

            }
        }
    }

}
