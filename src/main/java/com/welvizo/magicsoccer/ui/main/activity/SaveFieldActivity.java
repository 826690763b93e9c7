/*
 * Shows the measured field's GPS points as markers on a satellite map, takes a field name, and
 * turns it into a match started on two Bluetooth devices. Saving asks the presenter to add the
 * court. That response stores the court id, shows a loading dialog the user cannot cancel, and
 * requests a match using the phone's location. The match response records match state in MatchInfo
 * and writes the same JSON start command to the left and right device addresses. A broadcast
 * receiver then collects each device's start result: when both succeed the screen moves to
 * real-time data and closes the earlier field screens, and when either fails the match is ended
 * through the presenter.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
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
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.AddCourtBean;
import com.welvizo.magicsoccer.ui.main.bean.SoccerFieldGpsBean;
import com.welvizo.magicsoccer.ui.main.contract.SaveFieldContract;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.main.model.SaveFieldModel;
import com.welvizo.magicsoccer.ui.main.presenter.SaveFieldPresenter;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.v2.ui.home.activity.ChooseFieldActivity;

import java.util.ArrayList;
import java.util.List;

public class SaveFieldActivity extends BaseActivity<SaveFieldPresenter, SaveFieldModel>
        implements SaveFieldContract.View {

    @BindView(R.id.mv_save_field_activity_map)
    MapView mvSaveFieldActivityMap;
    @BindView(R.id.et_save_field_activity_name)
    EditText etSaveFieldActivityName;
    //消息广播
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    private IntentFilter intentFilter;
    //百度地图对象
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private UiSettings mUiSettings;
    /**
     * Filled once by the location listener in getLocation; they stay 0.0 until that fix arrives,
     * and whatever they hold at that moment is sent with the match request.
     */
    private double latitude, longitude;

    private Dialog loadingDialog;
    private String name;
    private String gpsGroupId;
    private int courtId;
    //ble
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    /**
     * Both addresses are read once, when the activity instance is constructed, so values stored
     * later are not seen by this screen.
     */
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * One bean is reused for every device command; each send path sets cmd, step, time and id
     * before serialising, so no earlier values carry over.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();

    /**
     * Set by the start-success broadcasts and read together in checkStart; both are reset just
     * before a start command goes out, so results from an earlier attempt do not count.
     */
    private boolean isLeftStart = false, isRightStart = false;
    /**
     * Kept after the match is created because the Wi-Fi replies and cancelMatch both need its
     * match id.
     */
    private AddMatchBean addMatchBean;
    private Dialog deviceDisconnectDialog;

    private String timestamp;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_field;
    }

    @Override
    public void initView() {
        setRightImg(R.string.save_field, -1);
        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_start_success);
        intentFilter.addAction(BleInfo.right_start_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        intentFilter.addAction(BleInfo.left_start_fail);
        intentFilter.addAction(BleInfo.right_start_fail);
        // Registered here and unregistered in onDestroy, whichever way the screen is left.
        registerReceiver(bleConnectReceiver, intentFilter);

        mBaiduMap = mvSaveFieldActivityMap.getMap();
        // Satellite view with scrolling turned off keeps the map on the field points centred in
        // responseCourtGps.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        gpsGroupId = getIntent().getStringExtra("gpsGroupId");
        // The points arrive asynchronously in responseCourtGps.
        mPresenter.requesCourtGps(gpsGroupId);
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setScrollGesturesEnabled(false);
        getLocation();
    }

    /**
     * 获取手机当前位置经纬度
     */
    private void getLocation() {
        // Each call builds a new client; the listener stops it after the first result.
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                // With a scan span of 0 only one fix is requested, and stopping here releases the
                // client once it has been delivered.
                mLocationClient.stop();
            }
        });
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");
        //可选，设置返回的定位结果坐标
        int span = 0;
        option.setScanSpan(span);
        //可选，0即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);
        //可选，设置是否使用gps
        option.setLocationNotify(true);
        //可选，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(false);
        //可选，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);
        //可选，设置是否收集CRASH信息
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤gps仿真结果
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 展示地图小区域
     *
     * @param soccerFieldGpsBean
     */
    @Override
    public void responseCourtGps(SoccerFieldGpsBean soccerFieldGpsBean) {
        //通过getResource获取到bitmapdescriptor对象，详见：BitmapDescriptorFactory
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.red_point);
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();

        OverlayOptions option = null;
        // One marker per GPS point, all sharing the same red icon, added to the map in a single
        // batch below.
        for (int i = 0; i < soccerFieldGpsBean.getGps().size(); i++) {
            LatLng point = new LatLng(soccerFieldGpsBean.getGps().get(i).getLat(), soccerFieldGpsBean.getGps().get(i).getLon());
            option = new MarkerOptions().position(point).icon(bitmap)
                    .draggable(true)
                    .flat(true);
            options.add(option);

        }
        //将点添加到地图
        mBaiduMap.addOverlays(options);
        //设置地图状态,以第一个点为中心缩放
        LatLng cenpt = new LatLng(soccerFieldGpsBean.getGps().get(0).getLat(), soccerFieldGpsBean.getGps().get(0).getLon());
        // Expects at least one point, since the centre is taken from index 0; the map is centred
        // on that point at a close zoom.
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(26).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }

    /**
     * 添加场地成功
     *
     * @param addCourtBean
     */
    @Override
    public void responseAddCourt(AddCourtBean addCourtBean) {
        // Loading dialog is created on the first save and reused on later ones; it is only shown
        // again if it is not already visible.
        courtId = addCourtBean.getCourtId();
        if (loadingDialog == null) {
            loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.device_is_preheating)).show();
            loadingDialog.setCancelable(false);

        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // The device's double coordinates are narrowed to Float here, so they go to the server at
        // single precision.
        mPresenter.requestAddMatch(UserInfo.getIntMes(UserInfo.user_id), courtId, new Float(latitude), new Float(longitude));
    }

    @Override
    public void responseAddCourtError() {

    }

    /**
     * 开始比赛回调
     */
    @Override
    public void responseAddMatchBean(AddMatchBean bean) {
        // Marks a fresh match: the start timestamp is stored as a string, the match is flagged as
        // running and not paused, and the last resume and last time entries are cleared.
        addMatchBean = bean;
        //更新比赛id
        MatchInfo.setIntMes(MatchInfo.matchId, addMatchBean.getMatchId());
        timestamp = String.valueOf(addMatchBean.getTimestamp());
        MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, timestamp);
        MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
        MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, false);
        MatchInfo.setStringMes(MatchInfo.lastResumeMatching, "");
        MatchInfo.setStringMes(MatchInfo.lastMatingTime, "");
        bleWriteBean.setCmd(102);
        bleWriteBean.setStep(0);
        bleWriteBean.setTime(0);
        bleWriteBean.setId(addMatchBean.getMatchId());
        // Flags are cleared before the writes so that success broadcasts for this command start
        // from false.
        isLeftStart = false;
        isRightStart = false;
        // The same serialised command goes to both devices; neither write waits for the other.
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvSaveFieldActivityMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvSaveFieldActivityMap.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered first so no broadcast reaches the receiver while the dialogs below are
        // being torn down.
        unregisterReceiver(bleConnectReceiver);
        mvSaveFieldActivityMap.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so both are
        // closed and the references dropped.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        if (deviceDisconnectDialog != null) {
            deviceDisconnectDialog.cancel();
            deviceDisconnectDialog = null;
        }

    }

    @OnClick(R.id.bt_save_field_activity_save)
    public void onViewClicked() {
        // Repeated taps within the debounce window only show a toast.
        if (!ButtonUtils.isFastDoubleClick()) {
            name = etSaveFieldActivityName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUitl.showShort(R.string.please_input_court_name);
            } else {
                // Without a Bluetooth connection nothing is sent to the server; the connect dialog
                // is shown instead and the user must tap save again.
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(this);
                } else {
                    mPresenter.requestAddCourt(UserInfo.getIntMes(UserInfo.user_id), gpsGroupId, name, 0, "new");
                }
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    /**
     * ble数据回调
     */
    class BleConnectReceiver extends BroadcastReceiver {
        /**
         * Runs on broadcasts from the Bluetooth layer; each action is matched in turn, and a
         * connect_success broadcast is accepted but does nothing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.connect_success)) {

            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                // A side that reports it has opened Wi-Fi gets command 109 with the current match
                // id, and only its own address is written.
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
                // Each side sets only its own flag; checkStart acts only once both are set,
                // whichever arrives first.
                isLeftStart = true;
                checkStart();
            } else if (intent.getAction().equals(BleInfo.right_start_success)) {
                isRightStart = true;
                checkStart();
            } else if (intent.getAction().equals(BleInfo.left_start_fail)) {
                // A start failure on either side ends the whole match, not just that device.
                cancelMatch();
            } else if (intent.getAction().equals(BleInfo.right_start_fail)) {
                cancelMatch();
            } else if (intent.getAction().equals(BleInfo.left_connect_fail) || intent.getAction().equals(BleInfo.right_connect_fail)) {
                // On a lost connection an alert appears whose only button is the first one, and
                // that button closes this screen.
                deviceDisconnectDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.device_disconnect_dialog_body), new MyDialogListener() {

                    @Override
                    public void onFirst() {
                        if (deviceDisconnectDialog != null) {
                            deviceDisconnectDialog.dismiss();
                        }

                        finish();
                    }

                    @Override
                    public void onSecond() {
                        if (deviceDisconnectDialog != null) {
                            deviceDisconnectDialog.dismiss();
                        }

                    }

                    @Override
                    public void onThird() {

                    }
                }).setBtnText(getResources().getString(R.string.sure), null, null).show();
                // The match is ended only if one is marked running and was created on this screen;
                // otherwise only the alert appears.
                if (MatchInfo.getBooleanMes(MatchInfo.isMatching) && addMatchBean != null) {
                    cancelMatch();
                }
            }
        }
    }

    /**
     * Opens real-time data, then closes this screen and the measuring and field-choice screens so
     * back navigation skips them.
     */
    private synchronized void checkStart() {
        if (isLeftStart && isRightStart) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            startActivity(RealTimeDataActivity.class);
            finish();
            AppManager.getAppManager().finishActivity(MeasureSoccerFieldActivity.class);
            AppManager.getAppManager().finishActivity(ChooseFieldActivity.class);
        }
    }

    @Override
    public void responseFinishMatch(BaseResponse baseResponse) {
        // Only the running flag is cleared; the screen stays open so the user can try saving
        // again.
        MatchInfo.setBooleanMes(MatchInfo.isMatching, false);
    }

    /**
     * 取消比赛
     */
    private void cancelMatch() {
        // The server is told to finish the current match; responseFinishMatch then clears the
        // running flag.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        mPresenter.requestFinishMatch(addMatchBean.getMatchId(), 0);
    }
}
