/*
 * Waits for the left ball device to report a GPS fix before a match, then opens
 * MeasureSoccerFieldActivity. initView starts a one-second elapsed-time timer and registers
 * BleConnectReceiver. It sends command 102 to both devices if Bluetooth is connected, and
 * otherwise shows a connect dialog. Broadcasts drive the search: left_open_gps starts a
 * five-second satellite poll, which passes to a five-second GPS poll once three or more satellites
 * are counted, and each satellite report above two sends the coordinates to the presenter. A 200
 * reply stops everything and moves on, and the back and destroy paths tear down the receiver and
 * all three handlers.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.activity.MeasureSoccerFieldActivity;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.match.bean.AddMatchBean;
import com.welvizo.magicsoccer.ui.match.bean.MgaonLineBean;
import com.welvizo.magicsoccer.ui.match.contract.SearchSatelliteContract;
import com.welvizo.magicsoccer.ui.match.model.SearchSatelliteModel;
import com.welvizo.magicsoccer.ui.match.presenter.SearchSatellitePresenter;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.Tools;
import com.welvizo.magicsoccer.widget.WaveView;

import pl.droidsonroids.gif.GifImageView;

public class SearchSatelliteActivity extends BaseActivity<SearchSatellitePresenter, SearchSatelliteModel> implements SearchSatelliteContract.View {
    private static final String TAG = "SearchSatelliteActivity";

    //蓝牙
    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();
    //左球出蓝牙硬件ID
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    //右球蓝牙硬件ID
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    private Dialog dialog;

    //接收蓝牙断开的广播
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    //对悟空是否左右扫描完成或者开始的监听
    //对卫星数量是否大于0的监听
    //是否找到GPS信号
    private boolean isLeftBegin = false;
    /**
     * Not read anywhere in this class, unlike isGpsOk and getSatellite below.
     */
    private boolean isRightBegin = false;
    /**
     * Set only by a 200 reply in responseCheckSingleGps; it stops the timer, the GPS poll and any
     * further server checks.
     */
    private boolean isGpsOk = false;
    /**
     * Becomes true when searchSatelliteHandler sees a count of 3 or more, at the same moment that
     * handler is nulled.
     */
    private boolean getSatellite = false;
    /**
     * The last count from a left_search_satellite broadcast, or 0 if the extra is missing; it is
     * also used as the what of each queued satellite poll message.
     */
    private int satelliteNum = 0;
    //获取GPS数量的匀速时间
    private int time = 0;
    /**
     * The progress step shown by the timer, raised every 30 seconds and capped at 2, so the timer
     * alone never shows more than 2/3.
     */
    private int fakerSatelliteNum = 0;

    //手机定位信息
    private LocationClient mLocationClient;
    private float latitude;
    private float longitude;
    //当前GPS定位hex
    private String currentHexGps;
    /**
     * Taken from the broadcast's string extras and passed to requestCheckSingleGps as they arrive.
     */
    private String gpsLon;
    private String gpsLat;

    //硬件单片机型发送信息
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * Turns bleWriteBean into the JSON payload of every device write.
     */
    private Gson mGson = new Gson();

    //蓝牙断开dialog
    private Dialog deviceDisconnectDialog;
    //提交比赛获得的比赛数据bean
    private AddMatchBean addMatchBean;
    //时间戳
    private String timestamp;

    //是否取消了蓝牙注册
    private boolean isUnRegisterReceiver = false;
    @BindView(R.id.tv_search_satellite_activity_current_time)
    TextView tvSearchSatelliteActivityCurrentTime;
    @BindView(R.id.tv_search_satellite_activity_progress)
    TextView tvSearchSatelliteActivityProgress;
    @BindView(R.id.pb_search_satellite_activity_progress)
    ProgressBar pbSearchSatelliteActivityProgress;
    @BindView(R.id.tv_search_satellite_activity_jump)
    TextView tvSearchSatelliteActivityJump;
    @BindView(R.id.gv_search_satellite_activity_earth)
    GifImageView gvSearchSatelliteActivityEarth;
    @BindView(R.id.wv_search_satellite_activity_center)
    WaveView wvSearchSatelliteActivityCenter;
    /**
     * A running log of satellite broadcasts, made scrollable in initView.
     */
    @BindView(R.id.tv_log)
    TextView tvLog;

    //搜星定时器
    private Handler timeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 0 is handled; initView posts it, and it then re-posts itself.
            switch (msg.what) {
                case 0:
                    //GPS定位成功后停止计时
                    if (isGpsOk)
                        return false;
                    // Counts one per delivered tick, so time holds the seconds spent searching.
                    time++;
                    if (satelliteNum <= 3) {
                        // Worked example: at 30 s the step becomes 1, at 60 s it becomes 2, and
                        // from 90 s on it stays 2 while the count is 3 or less.
                        if (time % 30 == 0 && fakerSatelliteNum < 2) {
                            fakerSatelliteNum++;
                        }
                        pbSearchSatelliteActivityProgress.setProgress(fakerSatelliteNum);
                        tvSearchSatelliteActivityProgress.setText(getResources().getString(R.string.current_positioning_schedule) + fakerSatelliteNum + "/3");
                    }
                    // Fires once, at exactly 90 seconds of searching.
                    if (time == 90) {
                        ToastUitl.showLong(R.string.search_satellite_slow_hint);
                    }
                    tvSearchSatelliteActivityCurrentTime.setText(getResources().getString(R.string.current_search_satellite_time) + "：" + Tools.secToTime(time));
                    // The chain ends when isGpsOk is set or when a teardown path removes the
                    // pending message.
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
            return false;
        }
    });


    //获取卫星情况的handler,每5秒发送一次
    private Handler searchSatelliteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once a teardown path has run, a late message is ignored and not re-posted, which
            // ends the loop.
            if (isUnRegisterReceiver)
                return false;
            if (!getSatellite) {
                //为获取到卫星信息时
                if (msg.what < 3) {
                    //获取卫星信息会传回当前卫星数量，每次传回数量进行比较
                    //如果有获取到卫星信息，则取消循环定时操作
                    //如果没有获取到卫星信息，则继续循环定时操作
                    bleWriteBean.setCmd(107);
                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                    // The posted what is the count at posting time, so the switch happens on the
                    // next round. For example, a report of 4 satellites makes the next post carry
                    // 4, and five seconds later the else branch runs.
                    searchSatelliteHandler.sendEmptyMessageDelayed(satelliteNum, 5000);
                } else {
                    //可以获取卫星信息
                    tvSearchSatelliteActivityProgress.setText(getResources().getString(R.string.current_positioning_schedule) + "2/3");
                    pbSearchSatelliteActivityProgress.setProgress(2);
                    if (searchSatelliteHandler != null) {
                        // Dropping and nulling the handler ends this poll for good; the receiver's
                        // left_open_gps branch checks for null before it posts.
                        searchSatelliteHandler.removeCallbacksAndMessages(null);
                        searchSatelliteHandler = null;
                    }
                    getSatellite = true;
                    //可以获取卫星信息后，开启定位成功的监听
                    checkGpsHandler.sendEmptyMessageDelayed(0, 5000);
                }
            } else {
                //定位已经开了
                checkGpsHandler.sendEmptyMessageDelayed(0, 5000);
            }
            return false;
        }
    });
    //GPS定位循环查询的handler,每5秒发送一次。
    private Handler checkGpsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isUnRegisterReceiver)
                return false;
            /**
             *  定位信息错误时，继续延时发送另一条信息
             */
            if (!isGpsOk) {
                // Every post in this class uses what 0, so each delivered message sends command
                // 107 and schedules the next one five seconds later.
                if (msg.what == 0) {
                    //定位成功之前，为获得定位信息
                    bleWriteBean.setCmd(107);
                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                    checkGpsHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }
            return false;
        }
    });


    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter before any request such as
        // requestCheckSingleGps can be made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //嵌套标题
        setRightImg(R.string.search_satellite, -1);
        // Starts the elapsed-time display at once, before the receiver or the device writes.
        timeHandler.sendEmptyMessage(0);
        //注册蓝牙连接断开的广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        intentFilter.addAction(BleInfo.left_open_gps);
        intentFilter.addAction(BleInfo.left_search_satellite);
        intentFilter.addAction(BleInfo.left_open_wifi);
        // Unregistered at most once, through the isUnRegisterReceiver checks in the back and
        // destroy paths, because unregistering a receiver that is not registered throws.
        registerReceiver(bleConnectReceiver, intentFilter);
        tvLog.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Without a connection only the dialog is shown; command 102 then goes out from the
        // receiver's connect_success branch.
        if (!BluetoothUtils.isConnect()) {
            //当未连接蓝牙时,展示dialog 让其先去连接蓝牙
            BleConnectDialog bleConnectDialog = new BleConnectDialog();
            bleConnectDialog.showDialogForBle(this);
        } else {
            //如果已经连接了蓝牙
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
        }
        //波动扩散
        wvSearchSatelliteActivityCenter.setDuration(5000);
        wvSearchSatelliteActivityCenter.setStyle(Paint.Style.STROKE);
        wvSearchSatelliteActivityCenter.setColor(Color.parseColor("#00FFD6"));
        wvSearchSatelliteActivityCenter.setInterpolator(new LinearOutSlowInInterpolator());
        wvSearchSatelliteActivityCenter.setSpeed(1000);
        wvSearchSatelliteActivityCenter.start();

        // The hint screen opens on top of this one whenever the stored flag is nonzero.
        if (AppInfo.getIntMes(AppInfo.is_hint_search_satellite) != 0)
            startActivity(SearchSatelliteHintActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_satellite;
    }


    @Override
    protected void onBackClick() {
        super.onBackClick();
        // The flag is checked first and then set, so onDestroy skips its own unregister later.
        if (!isUnRegisterReceiver) {
            unregisterReceiver(bleConnectReceiver);
        }
        isUnRegisterReceiver = true;
        // All three loops are stopped before the final writes, so no poll command 107 can follow
        // them.
        if (checkGpsHandler != null) {
            checkGpsHandler.removeCallbacksAndMessages(null);
            checkGpsHandler = null;
        }
        if (searchSatelliteHandler != null) {
            searchSatelliteHandler.removeCallbacksAndMessages(null);
            searchSatelliteHandler = null;
        }
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
        // Commands 106 and then 103 go to the left device only, in that order, reusing the shared
        // bean.
        bleWriteBean.setCmd(106);
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        bleWriteBean.setCmd(103);
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
    }

    @OnClick({R.id.tv_search_satellite_activity_jump})
    public void onViewClicked() {

    }

    /**
     * Stores the new match locally: its id, its start timestamp, matching on and not paused, and
     * the last resume and match times reset to empty. It then sends command 109 with step 0, the
     * match timestamp and the match id to the left device.
     */
    @Override
    public void responseAddMatchBean(AddMatchBean addMatchBean) {
        //当返回提交比赛的成功信息时，
        //保存比赛ID
        this.addMatchBean = addMatchBean;
        //保存到本地，用于下次调用showMatch接口使用
        MatchInfo.setIntMes(MatchInfo.matchId, addMatchBean.getMatchId());
        // Kept as a string because MatchInfo stores the start time with setStringMes.
        timestamp = String.valueOf(addMatchBean.getTimestamp());
        //记录最初开赛时间时间戳
        MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, timestamp);
        //正在开赛
        MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
        //未暂停
        MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, false);
        MatchInfo.setStringMes(MatchInfo.lastResumeMatching, "");
        MatchInfo.setStringMes(MatchInfo.lastMatingTime, "");

        //首次给左球开始时间戳
        bleWriteBean.setCmd(109);
        bleWriteBean.setStep(0);
        bleWriteBean.setTime(addMatchBean.getTimestamp());
        bleWriteBean.setId(addMatchBean.getMatchId());
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));

    }

    @Override
    public void responseMgaonLine(MgaonLineBean mgaonLineBean) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same teardown as onBackClick: unregister at most once, stop the three loops, then
        // send commands 106 and 103 to the left device.
        if (!isUnRegisterReceiver) {
            unregisterReceiver(bleConnectReceiver);
        }
        isUnRegisterReceiver = true;
        if (checkGpsHandler != null) {
            checkGpsHandler.removeCallbacksAndMessages(null);
            checkGpsHandler = null;
        }
        if (searchSatelliteHandler != null) {
            searchSatelliteHandler.removeCallbacksAndMessages(null);
            searchSatelliteHandler = null;
        }
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
        bleWriteBean.setCmd(106);
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        bleWriteBean.setCmd(103);
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
    }

    @Override
    public void responseCheckSingleGps(BaseResponse response) {
        // The server message is shown whatever the reply code is.
        ToastUitl.showShort(response.message);
        // Only a 200 reply while the receiver is still registered moves on; any other code leaves
        // the polls and broadcasts running, so a later report can trigger another check.
        if (response.code == 200 && !isUnRegisterReceiver) {
            /**
             *  如果此次GPS信息发送成功，则停止发送GPS指令，避免发送太多次
             */
            isGpsOk = true;
            if (checkGpsHandler != null) {
                checkGpsHandler.removeCallbacksAndMessages(null);
                checkGpsHandler = null;
            }
            // Guarded by isUnRegisterReceiver in the check above, like the other paths.
            unregisterReceiver(bleConnectReceiver);
            // Setting the flag makes onDestroy skip its unregister, and any handler message still
            // delivered returns early.
            isUnRegisterReceiver = true;
            finish();
            startActivity(MeasureSoccerFieldActivity.class);
        }
    }


    /**
     * Dispatches on the broadcast action; each branch runs on the main thread except the delayed
     * write in the left_open_wifi branch.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A new connection repeats the command 102 that initView sends to both devices.
            if (intent.getAction().equals(BleInfo.connect_success)) {
                bleWriteBean.setCmd(102);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                // A new thread waits three seconds and then sends command 105 to the left device,
                // so the main thread is not blocked during the wait.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(3000);
                            bleWriteBean.setCmd(105);
                            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else if (intent.getAction().equals(BleInfo.left_open_gps)) {
                //卫星已获取后该handler已释放
                if (searchSatelliteHandler != null)
                    searchSatelliteHandler.sendEmptyMessageDelayed(satelliteNum, 5000);
            } else if (intent.getAction().equals(BleInfo.left_search_satellite)) {
                Log.i(TAG, "onReceive: -------------------------------------------");
                // Appends a line with the current millisecond time and the raw "str" extra to the
                // on-screen log.
                tvLog.setText(tvLog.getText() + "\n时间：" + System.currentTimeMillis() + "   " + intent.getStringExtra("str"));
                satelliteNum = intent.getIntExtra("satellite", 0);
                Log.i(TAG, "onReceive: " + satelliteNum);
                // A count of 3 or more also fills the coordinate fields from this broadcast and
                // asks the server to check them.
                if (satelliteNum > 2) {
                    currentHexGps = intent.getStringExtra("currentHexGps");
                    gpsLat = intent.getStringExtra("gpsLat");
                    gpsLon = intent.getStringExtra("gpsLon");
                    // Skipped once a 200 reply has set isGpsOk, so no checks are sent after
                    // success.
                    if (!isGpsOk) {
                        mPresenter.requestCheckSingleGps(UserInfo.getIntMes(UserInfo.user_id), gpsLat, gpsLon, null, null, 0, 0);
                    }
                }

            } else if (intent.getAction().equals(BleInfo.left_connect_fail) || intent.getAction().equals(BleInfo.right_connect_fail)) {
                // Shown when either device disconnects: onFirst dismisses the alert and finishes
                // the activity, while onSecond only dismisses it.
                deviceDisconnectDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.device_disconnect_dialog_body), new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        if (deviceDisconnectDialog != null)
                            deviceDisconnectDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onSecond() {
                        if (deviceDisconnectDialog != null)
                            deviceDisconnectDialog.dismiss();
                    }

                    @Override
                    public void onThird() {

                    }
                }).setBtnText(getResources().getString(R.string.sure), null, null).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Covers exits that did not pass through the back paths; the flag check avoids a second
        // unregister.
        if (!isUnRegisterReceiver) {
            unregisterReceiver(bleConnectReceiver);
        }
        // Pending messages are removed before super.onDestroy, so no queued callback touches views
        // or writes to the device afterwards.
        if (checkGpsHandler != null) {
            checkGpsHandler.removeCallbacksAndMessages(null);
            checkGpsHandler = null;
        }
        if (searchSatelliteHandler != null) {
            searchSatelliteHandler.removeCallbacksAndMessages(null);
            searchSatelliteHandler = null;
        }
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }



        super.onDestroy();
    }
}
