/*
 * Guides the user around six field corners, A to F, and records a GPS fix for each one from the
 * left Bluetooth device while the phone's own location runs alongside. Each OK press advances
 * pointIndex. From the first press, a handler asks the device for a fix every second; the device
 * answers by broadcast, and each fix goes to the presenter to be checked against the phone
 * position and the current corner letter. A is stored when a check is accepted, and B to F take
 * the fix that is current at the press. The seventh press (index 6, back at A) stops polling, and
 * later presses open SaveFieldActivity with gpsGroupId if Bluetooth is connected.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.bean.GpsPointBean;
import com.welvizo.magicsoccer.ui.main.bean.RemarkMesureCourtBean;
import com.welvizo.magicsoccer.ui.main.contract.MeasureActivityContract;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.main.model.MeasureActivityModel;
import com.welvizo.magicsoccer.ui.main.presenter.MeasureActivityPresenter;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;

import pl.droidsonroids.gif.GifImageView;

public class MeasureSoccerFieldActivity extends BaseActivity<MeasureActivityPresenter, MeasureActivityModel> implements MeasureActivityContract.View {
    private static final String TAG = "MeasureSoccerFieldActivity";
    @BindView(R.id.bt_measure_activity_ok)
    Button btMeasureActivityOk;
    @BindView(R.id.tv_measure_activity_distance_toast)
    TextView tvMeasureActivityDistanceToast;

    /**
     * arrows[k] is the only visible arrow while pointIndex is k (0 to 5); all arrows are hidden at
     * 6 and beyond.
     */
    @BindViews({R.id.gv_measure_activity_soccer_field_1, R.id.gv_measure_activity_soccer_field_2, R.id.gv_measure_activity_soccer_field_3,
            R.id.gv_measure_activity_soccer_field_4, R.id.gv_measure_activity_soccer_field_5, R.id.gv_measure_activity_soccer_field_6})
    GifImageView[] arrows;

    /**
     * While pointIndex is k, pointArounds[k + 1] marks the next corner, wrapping to
     * pointArounds[0] at 5; at -1, pointArounds[0] marks A.
     */
    @BindViews({R.id.gv_measure_activity_soccer_field_point_around_1, R.id.gv_measure_activity_soccer_field_point_around_2,
            R.id.gv_measure_activity_soccer_field_point_around_3, R.id.gv_measure_activity_soccer_field_point_around_4,
            R.id.gv_measure_activity_soccer_field_point_around_5, R.id.gv_measure_activity_soccer_field_point_around_6})
    GifImageView[] pointArounds;

    /**
     * Labels at an index up to pointIndex get oval_3b9de7 and dark text, later ones stay grey;
     * points[0] is relabelled while the walk returns to A.
     */
    @BindViews({R.id.tv_measure_activity_point_a, R.id.tv_measure_activity_point_b, R.id.tv_measure_activity_point_c,
            R.id.tv_measure_activity_point_d, R.id.tv_measure_activity_point_e, R.id.tv_measure_activity_point_f})
    TextView[] points;

    /**
     * "G" (back at A, no fix of its own) is sent only by the undo, which clamps to 6; the lookup in
     * the receiver clamps to 5.
     */
    String[] position = {"A","B","C","D","E","F","G"};

    /**
     * Null until responseRemarkMesureCourt runs; sent with every check and undo request and handed
     * to SaveFieldActivity.
     */
    private String gpsGroupId;
    private String gpsLat;
    private String gpsLon;
    /**
     * Last fix from the device broadcast; setPoint stores whatever is here at the press, which is
     * null if no fix has arrived yet.
     */
    private String currentHexGps;
    private Dialog inputDialog;
    private LocationClient mLocationClient;
    /**
     * Phone position from the location listener, 0 until the first callback; sent with every
     * check.
     */
    private float latitude;
    private float longitude;
    private Dialog deviceDisconnectDialog;
    private int courtId;
    private int matchId;
    private String timestamp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_soccer_field;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * These initializers run when the activity object is built, so both MACs are read once per
     * instance.
     */
    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * -1 before the first OK press; 0 to 5 are corners A to F, 6 means back at A, and 7 or more
     * opens the save screen.
     */
    private int pointIndex = -1;
    private GpsPointBean gpsPointBean = new GpsPointBean();
    /**
     * The polling handler tests this before each request and reschedule, so clearing it ends the
     * loop after at most one more message.
     */
    private boolean isStart = false;
    private boolean isLeftStart = false;
    private boolean isRightStart = false;


    @Override
    public void initView() {
        // The group id returned here is needed by every later check and undo request.
        mPresenter.requestRemarkMesureCourt(UserInfo.getIntMes(UserInfo.user_id));

        setRightImg(R.string.measure_soccer_filed, -1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_search_satellite);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        // Unregistered in onDestroy; the success action is received but triggers nothing.
        registerReceiver(bleConnectReceiver, intentFilter);
        // The phone location starts at once so that latitude and longitude are usually set before
        // the first device fix.
        getPhoneGps();
    }

    private void getPhoneGps() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                //获取纬度信息
                latitude = (float) location.getLatitude();
                //获取经度信息
                longitude = (float) location.getLongitude();
                //获取定位精度，默认值为0.0f
                float radius = location.getRadius();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                String coorType = location.getCoorType();
                //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
                int errorCode = location.getLocType();
            }
        });
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标系类型
        option.setCoorType("bd09ll");
        //定位间隔1秒
        option.setScanSpan(1000);
        //设置是否使用gps
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        //设置是否收集CRASH信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        // 5 * 60 * 1000 = 300000 ms, five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    /**
     * Recolours first, then stores the fix under the letter for pointIndex, e.g. 2 gives setC; at
     * 6 or more there is no setter, so only the recolour happens.
     */
    private void setPoint(String gpsPoint) {
        setPointColor();
        switch (pointIndex) {
            case 0:
                gpsPointBean.setA(gpsPoint);
                break;
            case 1:
                gpsPointBean.setB(gpsPoint);
                break;
            case 2:
                gpsPointBean.setC(gpsPoint);
                break;
            case 3:
                gpsPointBean.setD(gpsPoint);
                break;
            case 4:
                gpsPointBean.setE(gpsPoint);
                break;
            case 5:
                gpsPointBean.setF(gpsPoint);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseAddMatchBean(AddMatchBean addMatchBean) {
        matchId = addMatchBean.getMatchId();
        MatchInfo.setIntMes(MatchInfo.matchId,addMatchBean.getMatchId());
        timestamp = String.valueOf(addMatchBean.getTimestamp());
        MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, timestamp);
        MatchInfo.setBooleanMes(MatchInfo.isMatching,true);
        MatchInfo.setBooleanMes(MatchInfo.isPauseMatching,false);
        MatchInfo.setStringMes(MatchInfo.lastResumeMatching,"");
        MatchInfo.setStringMes(MatchInfo.lastMatingTime,"");
        bleWriteBean.setCmd(109);
        bleWriteBean.setStep(0);
        bleWriteBean.setTime(0);
        bleWriteBean.setId(matchId);
        // 开始比赛
        BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));
    }

    @OnClick({R.id.bt_measure_activity_ok, R.id.bt_measure_activity_back})
    public void onViewClicked(View view) {
        // A click on the same view too soon after the last one changes nothing and only shows a
        // toast.
        if (!ButtonUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.bt_measure_activity_back:
                    if (pointIndex != -1) {
                        // pointIndex is not changed here; it drops only when
                        // responseReturnBackLastPoint runs. At index 7 the request names "G".
                        mPresenter.requestReturnBackLastPoint(position[pointIndex<=6?pointIndex:6],gpsGroupId);
                        // This stops the polling loop, and the next OK press at an index of 0 to 5
                        // starts it again.
                        if (isStart) {
                            isStart = false;
                        }
                    }
                    break;
                case R.id.bt_measure_activity_ok:
                    // Increment first, so the press that moves pointIndex to k is the one that
                    // records corner k.
                    pointIndex++;
                    if (pointIndex >= 6) {
                        btMeasureActivityOk.setText(R.string.start_match);
                    }
                    switch (pointIndex) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            // Each handler message reschedules itself, so a second start would run
                            // two loops and double the request rate.
                            if (!isStart) {
                                isStart = true;
                                getGpsHandler.sendEmptyMessage(0);
                            }
                            // A is not stored on its press; responseCheckSingleGps stores it once
                            // a check for index 0 succeeds.
                            if (pointIndex != 0) {
                                setPoint(currentHexGps);
                            }
                            isStart = true;
                            break;
                        // Index 6 has no setter, so setPoint only recolours (all arrows hidden, A
                        // blue); clearing isStart ends the polling.
                        case 6:
                            if (pointIndex != 0) {
                                setPoint(currentHexGps);
                            }
                            isStart = false;
                            break;
                        // Reached on every press at index 7 or more; without a Bluetooth
                        // connection it shows the connect dialog instead.
                        default:
                            if (BluetoothUtils.isConnect()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("gpsGroupId",gpsGroupId);
                                startActivity(SaveFieldActivity.class,bundle);
                            } else {
                                new BleConnectDialog().showDialogForBle(this);
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }

    /**
     * The whole display is derived from pointIndex alone; e.g. at 2, arrows[2] and pointArounds[3]
     * show, A to C are blue with dark text, and D to F are grey.
     */
    private void setPointColor() {
        //说明 A还没有确定 且初始化
        if (pointIndex < 0) {
            arrows[0].setVisibility(View.INVISIBLE);
            pointArounds[1].setVisibility(View.INVISIBLE);
            pointArounds[0].setVisibility(View.VISIBLE);
            for (int i = 0; i < points.length; i++) {
                points[i].setTextColor(Color.parseColor("#FFFFFFFF"));
                points[i].setBackgroundResource(R.drawable.oval_6d7086);
            }
        } else {
            if (pointIndex < arrows.length) {
                for (int i = 0; i < arrows.length; i++) {
                    pointArounds[i].setVisibility(View.INVISIBLE);
                    arrows[i].setVisibility(View.INVISIBLE);
                }
                // At index 5 the next corner is A again, so the marker wraps to 0.
                pointArounds[pointIndex < pointArounds.length - 1 ? pointIndex + 1 : 0].setVisibility(View.VISIBLE);
                arrows[pointIndex].setVisibility(View.VISIBLE);
                Log.i("pointIndex", "setPointColor: pointIndex"+pointIndex);
            } else if (pointIndex >= arrows.length) {
                for (int i = 0; i < pointArounds.length; i++) {
                    pointArounds[i].setVisibility(View.INVISIBLE);
                    arrows[i].setVisibility(View.INVISIBLE);
                }
            }
            for (int i = 0; i < points.length; i++) {
                if (i > pointIndex) {
                    points[i].setTextColor(Color.parseColor("#FFFFFFFF"));
                    points[i].setBackgroundResource(R.drawable.oval_6d7086);
                } else {
                    points[i].setTextColor(Color.parseColor("#FF36374C"));
                    points[i].setBackgroundResource(R.drawable.oval_3b9de7);
                }
                // At 5, A is relabelled "G" on grey to ask for the walk back; at 6 or more it
                // turns blue. The "G" label stays until responseReturnBackLastPoint resets it.
                if (pointIndex == 5) {
                    points[0].setTextColor(Color.parseColor("#FF36374C"));
                    points[0].setText("G");
                    points[0].setBackgroundResource(R.drawable.oval_6d7086);
                } else if (pointIndex >= 6) {
                    points[0].setBackgroundResource(R.drawable.oval_3b9de7);
                }
            }
        }
    }

    @Override
    public void responseRemarkMesureCourt(RemarkMesureCourtBean remarkMesureCourtBean) {
        gpsGroupId = remarkMesureCourtBean.getGpsGroupId();
    }

    @Override
    public void responseCheckSingleGps(BaseResponse baseResponse) {
        tvMeasureActivityDistanceToast.setText(R.string.gps_is_check_please_wait);
        if (baseResponse.code == 200) {
            if (pointIndex == 0) {
                setPoint(currentHexGps);
            }
            tvMeasureActivityDistanceToast.setVisibility(View.GONE);
        } else {
            tvMeasureActivityDistanceToast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the one-second location callbacks started in getPhoneGps.
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        unregisterReceiver(bleConnectReceiver);
        if (deviceDisconnectDialog != null) {
            deviceDisconnectDialog.cancel();
            deviceDisconnectDialog = null;
        }
        // Queued messages are removed before the handler is nulled so that handleMessage cannot
        // run after destroy.
        if (getGpsHandler != null) {
            getGpsHandler.removeCallbacksAndMessages(null);
            getGpsHandler = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super, with the shared bean, so any id, step or time set earlier goes along
        // with cmd 103.
        bleWriteBean.setCmd(103);
        BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));

    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        bleWriteBean.setCmd(103);
        BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));

    }

    @Override
    public void responseReturnBackLastPoint(BaseResponse baseResponse) {
        pointIndex--;
        points[0].setText("A");
        setPointColor();
    }

    /**
     * Handles connection and fix broadcasts on the main thread, since the receiver is registered
     * without a handler.
     */
    class BleConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.connect_success)) {
                //左侧蓝牙连接成功
            } else if (intent.getAction().equals(BleInfo.left_search_satellite)) {

                currentHexGps = intent.getStringExtra("currentHexGps");
                gpsLat = intent.getStringExtra("gpsLat");
                gpsLon = intent.getStringExtra("gpsLon");

                // Fixes that arrive before the first OK press are kept but not checked.
                if(pointIndex>=0){
                    mPresenter.requestCheckSingleGps(UserInfo.getIntMes(UserInfo.user_id), gpsLat, gpsLon, position[pointIndex<=5?pointIndex:5], gpsGroupId,latitude,longitude);
                }
            } else if (intent.getAction().equals(BleInfo.left_connect_fail) || intent.getAction().equals(BleInfo.right_connect_fail)) {
                // Each failure broadcast builds a new dialog and overwrites the field, so
                // onDestroy cancels only the latest. Only the first button gets text; it dismisses
                // the dialog and finishes the activity.
                deviceDisconnectDialog = StyledDialog.buildIosAlert(MeasureSoccerFieldActivity.this.getResources().getString(R.string.hint),
                        MeasureSoccerFieldActivity.this.getResources().getString(R.string.device_disconnect_dialog_body), new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                if (deviceDisconnectDialog != null) {
                                    deviceDisconnectDialog.dismiss();
                                }
                                MeasureSoccerFieldActivity.this.finish();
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
                        }).setBtnText(MeasureSoccerFieldActivity.this.getResources().getString(R.string.sure), null, null).show();
            }
        }
    }

    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    private Gson mGsom = new Gson();
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * Created on the main looper during construction. While isStart holds, each message asks the
     * left device for a fix with cmd 107 and posts the next message 1000 ms later; once isStart is
     * false it returns without rescheduling.
     */
    private Handler getGpsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isStart) {
                // 开始读取GPS
                bleWriteBean.setCmd(107);
                BleWriteUtils.writeBle(mac_l, mGsom.toJson
                        (bleWriteBean));
                getGpsHandler.sendEmptyMessageDelayed(0, 1000);
            }
            return false;
        }
    });
}
