/*
 * Guides the user through marking the corner points of a field, one at a time, using GPS fixes
 * from a paired Bluetooth device. Each OK tap advances pointIndex. The first tap starts
 * getGpsHandler, which writes command 107 to the left device every second. Fixes arrive as
 * left_search_satellite broadcasts and go to the presenter for checking, together with the phone's
 * own location. Each fix is then stored in gpsPointBean under the current point. The back button
 * asks the presenter to undo a point, and its response moves pointIndex back and redraws;
 * pointIndex, isStart and currentHexGps are shared by these click, broadcast and presenter
 * callbacks.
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

public class MeasureSoccerFieldActivity_1 extends BaseActivity<MeasureActivityPresenter, MeasureActivityModel> implements MeasureActivityContract.View {
    private static final String TAG = "MeasureSoccerFieldActivity";
    /**
     * Labels sent to the server for each index. The receiver clamps to "F", so "G" is only ever
     * sent by the back button.
     */
    String[] position = new String[]{"A", "B", "C", "D", "E", "F", "G"};
    @BindView(R.id.bt_measure_activity_ok)
    Button btMeasureActivityOk;
    @BindView(R.id.tv_measure_activity_distance_toast)
    TextView tvMeasureActivityDistanceToast;
    @BindViews({R.id.tv_measure_activity_point_a, R.id.tv_measure_activity_point_b, R.id.tv_measure_activity_point_c
            , R.id.tv_measure_activity_point_d, R.id.tv_measure_activity_point_e, R.id.tv_measure_activity_point_f})
    TextView[] points;
    @BindViews({R.id.gv_measure_activity_soccer_field_1, R.id.gv_measure_activity_soccer_field_2,
            R.id.gv_measure_activity_soccer_field_3, R.id.gv_measure_activity_soccer_field_4,
            R.id.gv_measure_activity_soccer_field_5, R.id.gv_measure_activity_soccer_field_6,
    })
    GifImageView[] arrows;
    @BindViews({R.id.gv_measure_activity_soccer_field_point_around_1, R.id.gv_measure_activity_soccer_field_point_around_2,
            R.id.gv_measure_activity_soccer_field_point_around_3, R.id.gv_measure_activity_soccer_field_point_around_4,
            R.id.gv_measure_activity_soccer_field_point_around_5, R.id.gv_measure_activity_soccer_field_point_around_6,
    })
    GifImageView[] pointArounds;
    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();//蓝牙单例

    /**
     * Read once when the activity is built. Every Bluetooth write in this class goes to mac_l.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * -1 means no point is marked yet. Values 0 to 5 stand for points A to F, 6 is the final
     * stage, and 7 or more leads to the save screen. OK taps raise it here; only the undo response
     * lowers it.
     */
    private int pointIndex = -1;    //点集合的指针

    private GpsPointBean gpsPointBean = new GpsPointBean();//标记的gps点
    /**
     * Gates the polling loop in getGpsHandler. Setting it false stops the loop at its next tick,
     * because the tick then does not reschedule itself.
     */
    private boolean isStart;
    private boolean isLeftStart;
    private boolean isRightStart;
    private Dialog inputDialog;
    private String gpsGroupId;
    private Gson mGsom = new Gson();
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * Latest fix string from the left device's broadcast. It stays null until the first broadcast
     * arrives.
     */
    private String currentHexGps;
    private int matchId;
    private String timestamp;

    private LocationClient mLocationClient;
    /**
     * Phone location, refreshed by the location listener and sent along with every GPS check.
     */
    private float latitude;
    private float longitude;
    private Dialog deviceDisconnectDialog;
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    private int courtId;
    private String gpsLat;
    private String gpsLon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_soccer_field;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The response fills gpsGroupId, which the check, undo and save steps all send. Until it
        // arrives, those steps carry null.
        mPresenter.requestRemarkMesureCourt(UserInfo.getIntMes(UserInfo.user_id));
        setRightImg(R.string.measure_soccer_filed, -1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_search_satellite);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        // Registered here and unregistered in onDestroy, so it is live for the whole visible life
        // of the screen.
        registerReceiver(bleConnectReceiver, intentFilter);
        getPhoneGps();

    }

    private void getPhoneGps() {
        mLocationClient = new LocationClient(getApplicationContext());
        // 声明LocationClient类
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

                final double latitude = location.getLatitude();    //获取纬度信息
                final double longitude = location.getLongitude();    //获取经度信息
                MeasureSoccerFieldActivity_1.this.latitude = (float) latitude;
                MeasureSoccerFieldActivity_1.this.longitude = (float) longitude;
                final float radius = location.getRadius();    //获取定位精度

                final String coorType = location.getCoorType();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准

                final int errorCode = location.getLocType();
            }
        });


        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式为高精度

        option.setCoorType("bd09ll");
        //返回的定位结果是百度经纬度

        option.setScanSpan(1000);
        //设置发起定位请求的间隔，单位ms

        option.setOpenGps(true);
        //设置使用gps

        option.setLocationNotify(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setWifiCacheTimeOut(5 * 60 * 1000);

        option.setEnableSimulateGps(false);
        //设置过滤GPS仿真结果

        mLocationClient.setLocOption(option);

        // Reports every 1000 ms per the option set above, until onDestroy stops it.
        mLocationClient.start();
        //发起定位请求


    }

    /**
     * Redraws the markers for the current pointIndex, then stores the fix string in the matching
     * field: 0 to A through 5 to F. Any other index, such as 6, only redraws.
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
        }
    }


    @OnClick({R.id.bt_measure_activity_ok, R.id.bt_measure_activity_back})
    public void onViewClicked(View view) {
        // The repeat-tap guard is checked per view id before any state changes, so a rejected tap
        // leaves pointIndex untouched.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }
        switch (view.getId()) {
            case R.id.bt_measure_activity_ok:
                // Trace: the first tap moves -1 to 0 and starts polling. Taps to 1 through 5 store
                // the latest fix as B through F. The tap to 6 redraws, stops polling and relabels
                // the button. Any later tap opens the save screen.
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
                        // Starting only when not already running keeps repeated taps from queuing
                        // several parallel polling loops.
                        if (!isStart) {
                            isStart = true;
                            getGpsHandler.sendEmptyMessage(0);
                        }
                        // At index 0 nothing is stored here; point A is stored only when the
                        // server check succeeds in responseCheckSingleGps.
                        if (pointIndex != 0) {
                            setPoint(currentHexGps);
                        }
                        isStart = true;
                        break;
                    case 6:
                        if (pointIndex != 0) {
                            setPoint(currentHexGps);
                        }

                        // Ends polling, because the next handler tick sees false and does not
                        // schedule another.
                        isStart = false;

                        break;
                    default:
                        // Saving needs a live device connection; otherwise the connect dialog is
                        // shown and pointIndex keeps growing with each tap.
                        if (BluetoothUtils.isConnect()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("gpsGroupId", gpsGroupId);
                            startActivity(SaveFieldActivity.class, bundle);
                        } else {
                            new BleConnectDialog().showDialogForBle(this);
                        }
                        break;
                }
                break;
            case R.id.bt_measure_activity_back:
                // At -1 there is nothing to undo. pointIndex itself is lowered only when the undo
                // response arrives.
                if (pointIndex != -1) {
                    // pointIndex reaches 7 or more once the save step is tapped; position has 7
                    // entries (A to G), so the label is clamped to G (index 6).
                    mPresenter.requestReturnBackLastPoint(position[Math.min(pointIndex, position.length - 1)], gpsGroupId);
                    // Clearing isStart stops polling, and it also lets the next OK tap below index
                    // 6 start the loop again.
                    if (isStart) {
                        isStart = false;
                    }
                }
                break;
        }
    }


    /**
     * At -1, every point is reset to the unmarked style and only the first ring is shown. For 0 to
     * 5, one arrow and one ring are shown and points up to pointIndex are highlighted. At 6 or
     * more, all arrows and rings are hidden.
     */
    private void setPointColor() {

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
                // The ring marks the next point to measure and wraps to the first at the end. For
                // example, pointIndex 2 shows arrow 3 and ring 4, while pointIndex 5 shows arrow 6
                // and ring 1.
                int aroundIndex = pointIndex < pointArounds.length - 1 ? pointIndex + 1 : 0;
                pointArounds[aroundIndex].setVisibility(View.VISIBLE);
                arrows[pointIndex].setVisibility(View.VISIBLE);
                Log.i("pointIndex", "setPointColor: pointIndex" + pointIndex);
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
                // At 5, the first point is relabelled "G" and drawn unmarked, as the closing point
                // still to reach. At 6 or more, it is drawn marked again. The label returns to "A"
                // only in responseReturnBackLastPoint.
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


    /**
     * While isStart holds, each tick writes command 107 as JSON to the left device and schedules
     * the next tick 1000 ms later. The message what value is always 0.
     */
    private Handler getGpsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (isStart) {
                bleWriteBean.setCmd(107);
                BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));
                getGpsHandler.sendEmptyMessageDelayed(0, 1000);
            }
            return false;
        }
    });

    @Override
    public void responseAddMatchBean(AddMatchBean addMatchBean) {
        matchId = addMatchBean.getMatchId();
        MatchInfo.setIntMes(MatchInfo.matchId, addMatchBean.getMatchId());
        timestamp = String.valueOf(addMatchBean.getTimestamp());
        MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, timestamp);
        MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
        MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, false);//刚开始的时候，不是暂停状态
        MatchInfo.setStringMes(MatchInfo.lastResumeMatching, "");//刚开始的时候，最后一次开始比赛的时间为空
        MatchInfo.setStringMes(MatchInfo.lastMatingTime, "");//最后一次比赛时间
        bleWriteBean.setCmd(109);

        bleWriteBean.setStep(0);
        bleWriteBean.setTime(0);
        bleWriteBean.setId(matchId);
        BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));
    }

    @Override
    public void responseRemarkMesureCourt(RemarkMesureCourtBean remarkMesureCourtBean) {
        gpsGroupId = remarkMesureCourtBean.getGpsGroupId();
    }


    @Override
    public void responseCheckSingleGps(BaseResponse baseResponse) {
        // The waiting text is set on every response. It stays visible only when the check fails
        // with a code other than 200.
        tvMeasureActivityDistanceToast.setText(R.string.gps_is_check_please_wait);
        if (baseResponse.code == 200) {
            // Only point A is stored on a successful check; B to F are stored by OK taps instead.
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
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        unregisterReceiver(bleConnectReceiver);

        if (deviceDisconnectDialog != null) {
            deviceDisconnectDialog.cancel();
            deviceDisconnectDialog = null;
        }
        if (getGpsHandler != null) {
            getGpsHandler.removeCallbacksAndMessages(null);
            getGpsHandler = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both back paths write command 103 to the left device after the screen starts closing.
        bleWriteBean.setCmd(103);
        BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
        bleWriteBean.setCmd(103);
        BleWriteUtils.writeBle(mac_l, mGsom.toJson(bleWriteBean));
    }

    /**
     * connect_success is accepted but does nothing. left_search_satellite carries fixes, and
     * either device's connect failure raises a disconnect alert.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.connect_success)) {

            } else if (intent.getAction().equals(BleInfo.left_search_satellite)) {
                // gpsLat and gpsLon go to the server check, while currentHexGps is the value later
                // stored into gpsPointBean.
                currentHexGps = intent.getStringExtra("currentHexGps");
                gpsLat = intent.getStringExtra("gpsLat");//截取的经纬度
                gpsLon = intent.getStringExtra("gpsLon");//截取的经纬度
                // The label is clamped to F (index 5) so that index 6 and above still map to a
                // valid entry. At index -1 no point is being marked, so the fix is not checked.
                if (pointIndex >= 0) {
                    mPresenter.requestCheckSingleGps(UserInfo.getIntMes(UserInfo.user_id), gpsLat, gpsLon, position[pointIndex > 5 ? 5 : pointIndex], gpsGroupId, latitude, longitude);
                }

            } else if (intent.getAction().equals(BleInfo.left_connect_fail)
                    || intent.getAction().equals(BleInfo.right_connect_fail)) {
                // Only the first button has text. It dismisses the alert and closes the screen;
                // onSecond just dismisses. A repeated failure broadcast replaces the field with a
                // new dialog.
                deviceDisconnectDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint),
                        getResources().getString(R.string.device_disconnect_dialog_body), new MyDialogListener() {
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
                        }).setBtnText(getResources().getString(R.string.sure), null, null)
                        .show();
            }
        }
    }

    @Override
    public void responseReturnBackLastPoint(BaseResponse baseResponse) {
        // Lowers the index whatever the response code is. Resetting the label before redrawing
        // matters: going from 6 to 5 sets "A", then setPointColor sets "G" again, while going from
        // 5 to 4 leaves "A".
        pointIndex--;
        points[0].setText("A");
        setPointColor();
    }
}
