/*
 * Runs the satellite-search step before a match. It asks the paired left and right Bluetooth
 * devices to start, then moves the left device's GPS through a chain of broadcasts, server calls
 * and timed retries until the server accepts a fix, and then opens MeasureSoccerFieldActivity.
 * Control passes from BleConnectReceiver broadcasts to presenter requests. Their responses come
 * back through the SearchSatelliteContract.View methods and feed three main-thread Handlers that
 * poll every five seconds. The flags isGpsOk, getSatellite and isUnRegisterReceiver are shared by
 * the receiver, the handlers and the exit paths, and decide whether polling goes on.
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

import java.util.List;

public class SearchSatelliteActivity_1 extends BaseActivity<SearchSatellitePresenter, SearchSatelliteModel> implements SearchSatelliteContract.View {

    private static final String TAG = "SearchSatelliteActivity";
    @BindView(R.id.tv_search_satellite_activity_jump)
    TextView tvSearchSatelliteActivityJump;
    @BindView(R.id.tv_search_satellite_activity_progress)
    TextView tvSearchSatelliteActivityProgress;
    @BindView(R.id.wv_search_satellite_activity_center)
    WaveView wvSearchSatelliteActivityCenter;
    @BindView(R.id.tv_search_satellite_activity_current_time)
    TextView tvSearchSatelliteActivityCurrentTime;
    @BindView(R.id.tv_log)
    TextView tvLog;

    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();
    /**
     * Both MAC addresses are read from BleInfo once, when the activity object is built, and every
     * Bluetooth write in this class goes to one of them.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    private boolean isLeftBegin = false;
    private boolean isRightBegin = false;
    //是否开启gps成功
    private boolean isGpsOk = false;
    //是否开始获取卫星数
    private boolean getSatellite = false;
    //卫星数目
    private int satelliteNum = 0;
    //时间
    private int time = 0;
    //卫星信号强度假强度
    private int fakerSatelliteNum = 0;

    private List<String> strList;
    private Dialog dialog;

    /**
     * One request object is reused for every command, and callers change only the fields they
     * need. Values set for an earlier command, such as seq, data, type, time or id, stay in the
     * object and are serialized again in later writes.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();

    private String timestamp;
    private String currentHexGps;
    private String gpsLat;
    private String gpsLon;

    private AddMatchBean addMatchBean;
    /**
     * Set once the receiver has been unregistered. It stops later teardown from unregistering the
     * receiver again and makes the search and check handlers drop their messages.
     */
    private boolean isUnRegisterReceiver = false;
    private int seq;

    private float latitude;
    private float longitude;
    private LocationClient mLocationClient;
    private Dialog deviceDisconnectDialog;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        setRightImg(R.string.search_satellite, -1);
        //定时器
        timeHandler.sendEmptyMessage(0);
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered before any command is written below, so every reply the
        // devices broadcast from here on reaches it.
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_fail);
        intentFilter.addAction(BleInfo.left_open_gps);
        intentFilter.addAction(BleInfo.left_search_satellite);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.left_gps_mgaon);
        registerReceiver(bleConnectReceiver, intentFilter);

        tvLog.setMovementMethod(ScrollingMovementMethod.getInstance());
        //蓝牙是否连接
        if (!BluetoothUtils.isConnect()) {
            // When no device is connected, only the connect dialog is shown and no start command
            // is written, so the search chain does not begin from this method.
            BleConnectDialog bleConnectDialog = new BleConnectDialog();
            bleConnectDialog.showDialogForBle(SearchSatelliteActivity_1.this);
        } else {
            // Command 102 goes to both devices. Only the left device's broadcasts are listened for
            // afterwards, so they drive the rest of the search.
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
        }
        //波纹
        wvSearchSatelliteActivityCenter.setDuration(5000);
        wvSearchSatelliteActivityCenter.setStyle(Paint.Style.STROKE);
        wvSearchSatelliteActivityCenter.setColor(Color.parseColor("#00FFD6"));
        wvSearchSatelliteActivityCenter.setInterpolator(new LinearOutSlowInInterpolator());
        wvSearchSatelliteActivityCenter.setSpeed(1000);
        wvSearchSatelliteActivityCenter.start();

        //跳转帮助页
        if (AppInfo.getIntMes(AppInfo.is_hint_search_satellite) != 0) {
            startActivity(SearchSatelliteHintActivity.class);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_satellite;
    }

    @OnClick(R.id.tv_search_satellite_activity_jump)
    public void onViewClicked() {
        // Setting isGpsOk stops the one-second timer from queueing its next tick and the check
        // loop from writing again, even though the server has not confirmed a fix.
        isGpsOk = true;
        if (checkGpsHandler != null) {
            checkGpsHandler.removeCallbacksAndMessages(null);
            checkGpsHandler = null;
        }
        // The flag is set right after this call so that onDestroy skips unregistering.
        unregisterReceiver(bleConnectReceiver);
        isUnRegisterReceiver = true;
        finish();
        startActivity(MeasureSoccerFieldActivity.class);
    }


    @Override
    protected void onBackClick() {
        // Back navigation stops all three handlers, then writes command 106 and then command 103
        // to the left device. onBackPressed repeats the same steps.
        super.onBackClick();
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
    public void responseAddMatchBean(AddMatchBean addMatchBean) {
        //添加记录id+时间，写蓝牙断点数据匹配
        this.addMatchBean = addMatchBean;
        // The same match id and timestamp are saved here and sent to the device below. The
        // timestamp is stored as a string but sent as the bean's numeric time field.
        MatchInfo.setIntMes(MatchInfo.matchId, addMatchBean.getMatchId());
        timestamp = String.valueOf(addMatchBean.getTimestamp());
        MatchInfo.setStringMes(MatchInfo.matchStartTimeStamp, timestamp);
        //是否正在比赛
        MatchInfo.setBooleanMes(MatchInfo.isMatching, true);
        //是否暂停中
        MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, false);
        //上一个恢复比赛
        MatchInfo.setStringMes(MatchInfo.lastResumeMatching, "");
        //上一场比赛
        MatchInfo.setStringMes(MatchInfo.lastMatingTime, "");
        //正经写蓝牙
        bleWriteBean.setCmd(109);
        bleWriteBean.setStep(0);
        bleWriteBean.setTime(addMatchBean.getTimestamp());
        bleWriteBean.setId(addMatchBean.getMatchId());
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
    }

    @Override
    public void responseMgaonLine(MgaonLineBean mgaonLineBean) {
        // The server content is split by Tools.getStrList with 100 as the piece size, and each
        // piece is sent to the left device as its own command-200 write.
        strList = Tools.getStrList(mgaonLineBean.getContent(), 100);
        // seq counts from 1, so piece i is strList.get(i - 1). type is 1 only on the last piece:
        // three pieces go out as seq 1, 2, 3 with type 0, 0, 1. An empty list sends nothing.
        for (int i = 1; i <= strList.size(); i++) {
            bleWriteBean.setCmd(200);
            if (i == strList.size()) {
                bleWriteBean.setType(1);
            } else {
                bleWriteBean.setType(0);
            }
            bleWriteBean.setSeq(i);
            bleWriteBean.setData(strList.get(i - 1));
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        }
        // Arms the search handler five seconds later, using the current satellite count as the
        // message code. The handler is null once the search phase has ended, so a late response
        // starts nothing.
        if (searchSatelliteHandler != null) {
            searchSatelliteHandler.sendEmptyMessageDelayed(satelliteNum, 5000);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
    public void responseCheckSingleGps(BaseResponse baseResponse) {
        // The server message is shown for every response, whether or not it is accepted.
        ToastUitl.showShort(baseResponse.message);
        // Only code 200 ends the search, and only once; any other code just shows the message and
        // polling goes on.
        if (baseResponse.code == 200 && !isUnRegisterReceiver) {
            isGpsOk = true;
            if (checkGpsHandler != null) {
                checkGpsHandler.removeCallbacksAndMessages(null);
                checkGpsHandler = null;
            }
            unregisterReceiver(bleConnectReceiver);
            isUnRegisterReceiver = true;
            finish();
            startActivity(MeasureSoccerFieldActivity.class);
        }
    }

    /**
     * Each registered action moves the search one stage forward: starting the delayed command,
     * requesting data for the device, checking a satellite report with the server, or warning that
     * a device is disconnected.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // These two actions are accepted but need no work here.
            if (intent.getAction().equals(BleInfo.connect_success) || intent.getAction().equals(BleInfo.left_gps_mgaon)) {
                //蓝牙已连接
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                // Command 105 is written three seconds later from a new thread, so the sleep does
                // not block the main thread. The bean it writes is the same object the main-thread
                // code uses.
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
                // The response to this request arrives in responseMgaonLine, which forwards the
                // content to the device.
                mPresenter.requestMgaonLine(null, null);
            } else if (intent.getAction().equals(BleInfo.left_search_satellite)) {
                Log.i(TAG, "onReceive: -------------------------------------------");
                // Each report is appended to the scrolling log along with the wall-clock time in
                // milliseconds.
                tvLog.setText(tvLog.getText() + "\n时间：" + System.currentTimeMillis() + "   " + intent.getStringExtra("str"));
                // A missing extra counts as 0 satellites. The search handler is re-sent with this
                // count, so a value of 3 or more here ends its retry loop on its next run.
                satelliteNum = intent.getIntExtra("satellite", 0);
                Log.i(TAG, "onReceive: " + satelliteNum);
                // Any count above 2, for example 3, is enough to ask the server to check the
                // reported position. Every such report while isGpsOk is false sends another check,
                // until a response with code 200 ends the screen.
                if (satelliteNum > 2) {
                    currentHexGps = intent.getStringExtra("currentHexGps");
                    gpsLat = intent.getStringExtra("gpsLat");
                    gpsLon = intent.getStringExtra("gpsLon");
                    if (!isGpsOk) {
                        mPresenter.requestCheckSingleGps(UserInfo.getIntMes(UserInfo.user_id), gpsLat, gpsLon, null, null, 0, 0);
                    }
                }
            } else if (intent.getAction().equals(BleInfo.left_connect_fail) || intent.getAction().equals(BleInfo.right_connect_fail)) {
                // A connection failure from either device shows an alert. Its first button
                // dismisses the alert and closes this screen, and its second button only dismisses
                // it.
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


    /**
     * Ticks once a second from initView until isGpsOk is set. While at most 3 satellites are
     * reported, the progress text shows fakerSatelliteNum out of 3. That value rises by one every
     * 30 ticks but is capped at 2: time 30 shows 1/3, and time 60 and later show 2/3. At time 90
     * the slow-search hint appears once.
     */
    private Handler timeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (!isGpsOk) {
                        time++;
                        if (satelliteNum <= 3) {
                            if (time % 30 == 0) {
                                if (fakerSatelliteNum < 2) {
                                    fakerSatelliteNum++;
                                }
                            }
                            tvSearchSatelliteActivityProgress.setText(getResources().getString(R.string.current_positioning_schedule) + fakerSatelliteNum + "/3");
                        }
                        if (time == 90) {
                            ToastUitl.showLong(R.string.search_satellite_slow_hint);
                        }
                        tvSearchSatelliteActivityCurrentTime.setText(getResources().getString(R.string.current_search_satellite_time) + "：" + Tools.secToTime(time));
                        // The timer stops because the next tick is queued only inside the isGpsOk
                        // check. Once the flag is set, the pending tick does nothing and queues no
                        // more.
                        timeHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Retries the satellite query. Its message code holds the satellite count at the moment it was
     * scheduled. Below 3, command 107 is written and the next run is queued with the latest count.
     * At 3 or more, progress is fixed at 2/3, this handler is dropped, getSatellite is set, and
     * the five-second GPS check loop takes over.
     */
    private Handler searchSatelliteHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isUnRegisterReceiver) {
                if (!getSatellite) {
                    if (msg.what < 3) {
                        bleWriteBean.setCmd(107);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        searchSatelliteHandler.sendEmptyMessageDelayed(satelliteNum, 5000);
                    } else {
                        tvSearchSatelliteActivityProgress.setText(getResources().getString(R.string.current_positioning_schedule) + "2" + "/3");
                        if (searchSatelliteHandler != null) {
                            searchSatelliteHandler.removeCallbacksAndMessages(null);
                            searchSatelliteHandler = null;
                        }
                        getSatellite = true;
                        checkGpsHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                } else {
                    checkGpsHandler.sendEmptyMessageDelayed(0, 5000);
                }
            }
            return false;
        }
    });

    /**
     * Writes command 107 to the left device every five seconds while the receiver is registered
     * and isGpsOk is false. Once either changes, the loop ends because no further message is
     * queued.
     */
    private Handler checkGpsHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isUnRegisterReceiver) {
                if (!isGpsOk) {
                    if (msg.what == 0) {
                        bleWriteBean.setCmd(107);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        checkGpsHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                }
            }
            return false;
        }
    });


    @Override
    protected void onDestroy() {
        // Each teardown step is guarded, so it does nothing when onViewClicked,
        // responseCheckSingleGps or back navigation has already done it. The handlers are nulled
        // so that later code that checks them for null skips them.
        if (!isUnRegisterReceiver) {
            unregisterReceiver(bleConnectReceiver);
        }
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
