/*
 * Runs the live screen for a match recorded by two paired Bluetooth devices, a left and a right
 * one. A background thread posts a message every second, and the handler rebuilds the elapsed
 * active time from timestamps kept in MatchInfo, shows the lower battery level, and stores the run
 * time and a calorie estimate. Clicking stop or pause/continue writes a JSON command to both
 * devices and shows a loading dialog that cannot be cancelled. BleConnectReceiver records each
 * device's success broadcast, and the check methods call the presenter once both sides have
 * answered (for stop, a low-power flag is also enough). Presenter responses then flip the pause
 * state and its timestamps, or clear the upload counters and close the screen, while the step
 * field tells later open-wifi broadcasts which action is in progress.
 */
package com.welvizo.magicsoccer.ui.main.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.welvizo.magicsoccer.info.UpLoadInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.contract.RealTimeDataContract;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.main.model.RealTimeDataModel;
import com.welvizo.magicsoccer.ui.main.presenter.RealTimeDataPresenter;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;
import com.welvizo.magicsoccer.utils.DoubleUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Formatter;
import java.util.Locale;

public class RealTimeDataActivity extends BaseActivity<RealTimeDataPresenter, RealTimeDataModel> implements RealTimeDataContract.View {

    private static final String TAG = "RealTimeDataActivity";
    @BindView(R.id.iv_real_time_data_activity_stop)
    ImageView ivRealTimeDataActivityStop;
    private Thread thread;
    private long matchTime;
    @BindView(R.id.tv_real_time_data_activity_time)
    TextView tvRealTimeDataActivityTime;
    @BindView(R.id.iv_real_time_data_activity_pause)
    ImageView ivRealTimeDataActivityPause;
    @BindView(R.id.tv_real_time_date_status)
    TextView tvRealTimeDateStatus;
    @BindView(R.id.iv_real_time_data_battery)
    ImageView ivRealTimeDataBattery;
    @BindView(R.id.tv_real_time_data_activity_stop)
    TextView tvRealTimeDataActivityStop;
    @BindView(R.id.tv_real_time_data_activity_pause)
    TextView tvRealTimeDataActivityPause;
    @BindView(R.id.tv_real_time_data_activity_weather)
    TextView tvRealTimeDataActivityWeather;
    @BindView(R.id.tv_real_time_data_activity_temperature)
    TextView tvRealTimeDataActivityTemperature;
    @BindView(R.id.tv_real_time_data_activity_wind)
    TextView tvRealTimeDataActivityWind;
    @BindView(R.id.tv_real_time_data_activity_battery)
    TextView tvRealTimeDataActivityBattery;
    private Formatter mFormatter;
    private StringBuilder mFormatBuilder;
    private int step = 0;

    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * Parsed when the activity is constructed, so a match start timestamp must already be stored;
     * Long.parseLong throws NumberFormatException on an empty string.
     */
    private long timeStartStamp = Long.parseLong(MatchInfo.getStringMes(MatchInfo.matchStartTimeStamp));
    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();
    /**
     * Both addresses are read once at construction; onViewClicked reads them again if either is
     * empty at click time.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * Starts from the persisted flag, so reopening the screen during a paused match shows the
     * paused time and the Continue label.
     */
    private boolean isPauseMatch = MatchInfo.getBooleanMes(MatchInfo.isPauseMatching);
    private Dialog dialog; //结束比赛的确认弹窗
    private Dialog stopDialog;  //点击结束比赛发送命令停止收集数据，弹出正在整理数据的弹窗
    private Dialog pauseDialog;  //点击暂停发送命令暂停收集数据之后，弹出正在整理数据的弹窗
    private Dialog resumeDialog;  //点击继续之后，弹出准备恢复上传数据的弹窗
    private Dialog noPowerStateDialog; //设备电量不足结束比赛时的弹窗
    private Dialog inputDialog;
    /**
     * Loop condition for MyThread; responseFinishMatch and onDestroy set it false, and the thread
     * then leaves after its current sleep and at most one more message.
     */
    private boolean isMatching = true;
    /**
     * Used only in the calorie estimate; initView sets it, falling back to 60 when no positive
     * weight is stored.
     */
    private int weight; //体重
    /**
     * Every write serialises this one bean as it stands, so a command sent without setStep, such
     * as 103, 121 or 124, carries whichever step the bean last held.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();

    /**
     * Set when a device broadcasts match state 4 and cleared in onResume; checkStop and the
     * low-power dialog decide how to end the match from these two flags.
     */
    private boolean isLeftDeviceEndByNoPower = false;
    private boolean isRightDeviceEndByNoPower = false;

    /**
     * Each left/right pair of success flags is set by the receiver and reset to false only by its
     * check method, after both sides have reported.
     */
    private boolean isLeftStop = false;
    private boolean isLeftPause = false;
    private boolean isLeftRecover = false;

    private boolean isRightStop = false;
    private boolean isRightPause = false;
    private boolean isRightRecover = false;


    /**
     * Built without an explicit Looper, so it binds to the thread that constructs the activity;
     * the view updates below therefore run there and not on MyThread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Shows active time only, with paused spans left out. Example: start at 0, pause
                // at 10 min (lastMatingTime = 600000), resume at 15 min; at 20 min the running
                // branch gives 5 min + 10 min = 900000 ms, shown as 00:15:00.
                case 1:
                    matchTime = 0;
                    //比赛处于暂停状态
                    if (isPauseMatch) {
                        //第一次暂停
                        if (TextUtils.isEmpty(MatchInfo.getStringMes(MatchInfo.lastMatingTime))) {
                            // The first paused tick with no saved time freezes the value now, so
                            // later paused ticks and the next resume both read the same stored
                            // number.
                            MatchInfo.setStringMes(MatchInfo.lastMatingTime, String.valueOf(System.currentTimeMillis() - timeStartStamp));
                            matchTime = Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime));
                            tvRealTimeDataActivityTime.setText(stringForTime(matchTime - 0));
                        } else {
                            matchTime = Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime));
                            tvRealTimeDataActivityTime.setText(stringForTime(matchTime - 0));
                        }
                    } else {  //比赛处于运动或者继续状态
                        //第一次开始
                        if (TextUtils.isEmpty(MatchInfo.getStringMes(MatchInfo.lastResumeMatching))) {
                            // No resume has been recorded yet, so the whole span since the start
                            // timestamp counts as active.
                            matchTime = System.currentTimeMillis() - timeStartStamp;
                            tvRealTimeDataActivityTime.setText(stringForTime(matchTime - 0));
                        } else { //第二次及以后点击继续
                            // Time since the last resume plus the active time saved at the last
                            // pause.
                            matchTime = System.currentTimeMillis() - Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastResumeMatching)) + Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime));
                            tvRealTimeDataActivityTime.setText(stringForTime(matchTime - 0));
                        }
                    }
                    //存储比赛进行时间
                    MatchInfo.setIntMes(MatchInfo.runTime, (int) matchTime);
                    //获取电量
                    int left_energy = BleInfo.getIntMes(BleInfo.left_energy);
                    int right_energy = BleInfo.getIntMes(BleInfo.right_energy);
                    // Uses the smaller of the two levels, and passes the percentage itself to the
                    // drawable as its level.
                    ivRealTimeDataBattery.getDrawable().setLevel(left_energy > right_energy ? right_energy : left_energy);
                    tvRealTimeDataActivityBattery.setText((left_energy > right_energy ? right_energy : left_energy) + "%");
                    // Estimate is minutes × 0.2 × weight, where minutes is DoubleUtil.divide of
                    // the milliseconds by 60000. A quotient of 30 with weight 60 gives 360.0,
                    // which is stored as the string "360.0".
                    double noGpsCalorie = roundToTwoDecimals((DoubleUtil.divide((double) matchTime, 60000 * 1.0)) * 0.2 * weight);
                    MatchInfo.setStringMes(MatchInfo.calorie, noGpsCalorie + "");

                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which this anonymous
            // handler leaves as the default.
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_time_data;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //获取体质信息
        weight = UserInfo.getIntMes(UserInfo.weight) > 0 ? UserInfo.getIntMes(UserInfo.weight) : 60;

        // These eleven actions are everything BleConnectReceiver handles; the receiver is
        // registered here and unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_stop_success);
        intentFilter.addAction(BleInfo.left_pause_success);
        intentFilter.addAction(BleInfo.left_recovery_success);
        intentFilter.addAction(BleInfo.right_stop_success);
        intentFilter.addAction(BleInfo.right_pause_success);
        intentFilter.addAction(BleInfo.right_recovery_success);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        intentFilter.addAction(BleInfo.left_match_state);
        intentFilter.addAction(BleInfo.right_match_state);

        registerReceiver(bleConnectReceiver, intentFilter);

        // The dialog is shown when disconnected, but the rest of the setup still runs, including
        // the timer thread.
        if (!BluetoothUtils.isConnect()) {
            new BleConnectDialog().showDialogForBle(this);
        }
        //设置暂停按钮的状态
        ivRealTimeDataActivityPause.setSelected(isPauseMatch);
        tvRealTimeDateStatus.setText(isPauseMatch ? R.string.already_pause : R.string.already_exercise);
        tvRealTimeDataActivityPause.setText(isPauseMatch ? getResources().getString(R.string.Continue) : getResources().getString(R.string.pause));
        // Created before the thread starts, because every tick calls stringForTime, which writes
        // through this formatter into the builder.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // The thread sleeps before its first post, so the time label first updates about one
        // second after the screen opens.
        thread = new Thread(new MyThread());
        thread.start();

        setRightImg(R.string.real_time_data_title, -1);
    }


    @Override
    public void responseFinishMatch(BaseResponse result) {
        ToastUitl.showShort(R.string.end_match_success);
        // Clears the persisted matching flag and zeroes the upload counters listed below and the
        // upload progress, so the next match starts from empty counts.
        MatchInfo.setBooleanMes(MatchInfo.isMatching,false);
        //停止上传sensor和gps文件，数集全部清零
        UpLoadInfo.setIntMes(UpLoadInfo.left_sensor_num, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.left_sensor_count, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.left_gps_num, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.left_gps_count, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.right_sensor_num, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.right_sensor_count, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.left_compass_num, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.left_compass_count, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.right_gps_num, 0);
        UpLoadInfo.setIntMes(UpLoadInfo.right_gps_count, 0);
        //设置上传速度的进度条为0
        AppInfo.setIntMes(AppInfo.uoload_Progress, 0);
        // Ends the MyThread loop before finish() closes the screen.
        isMatching = false;
        if(stopDialog != null && stopDialog.isShowing()){
            stopDialog.dismiss();
        }
        finish();
    }

    @Override
    public void responseLogMatchStatus(BaseResponse result) {
        // Only code 200 changes state. On any other code the button, the labels and the stored
        // timestamps stay as they were, although the loading dialog was already dismissed by
        // checkPause or checkRecover.
        if (result.code == 200) {
            ToastUitl.showShort(R.string.operation_success);
            // The button still shows the state before this action, so negating it gives the new
            // state. A selected (paused) button yields isPauseMatch false, meaning the match is
            // running again.
            isPauseMatch = !ivRealTimeDataActivityPause.isSelected();
            MatchInfo.setBooleanMes(MatchInfo.isPauseMatching, !ivRealTimeDataActivityPause.isSelected());
            tvRealTimeDateStatus.setText(isPauseMatch ? R.string.already_pause : R.string.already_exercise);
            // Resuming records the wall-clock resume time. Pausing instead saves the active time
            // so far into lastMatingTime, which is what the ticker adds back after the next
            // resume.
            if (ivRealTimeDataActivityPause.isSelected()) {
                ivRealTimeDataActivityPause.setSelected(false);
                MatchInfo.setStringMes(MatchInfo.lastResumeMatching, String.valueOf(System.currentTimeMillis()));
            } else {
                ivRealTimeDataActivityPause.setSelected(true);
                if (TextUtils.isEmpty(MatchInfo.getStringMes(MatchInfo.lastResumeMatching))) {
                    // First pause with no resume recorded: active time is simply now minus the
                    // match start.
                    MatchInfo.setStringMes(MatchInfo.lastMatingTime, String.valueOf(System.currentTimeMillis() - timeStartStamp));
                } else {
                    // Later pauses add the span since the last resume to the stored total.
                    // Example: 600000 stored, resumed at 15 min, paused at 25 min, giving 600000 +
                    // 600000 = 1200000.
                    MatchInfo.setStringMes(MatchInfo.lastMatingTime, String.valueOf(System.currentTimeMillis() - Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastResumeMatching)) + Long.parseLong(MatchInfo.getStringMes(MatchInfo.lastMatingTime))));
                }
            }
            tvRealTimeDataActivityPause.setText(isPauseMatch ? getResources().getString(R.string.Continue) : getResources().getString(R.string.pause));
        }
    }

    /**
     * Ids that match neither case below reach the switch and do nothing.
     */
    @OnClick({2131755536, 2131755541, 2131755543})
    public void onViewClicked(View view) {
        // Reloads the addresses if either was empty when the activity was constructed, so commands
        // are not written to an empty address.
        if (TextUtils.isEmpty(mac_l) || TextUtils.isEmpty(mac_r)) {
            mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
            mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
        }
        // Debounced per view id; a rejected click only shows a toast.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_real_time_data_activity_stop:
                //点击结束比赛
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(this);
                } else {
                    // Only the first button (End) sends anything. It shows the loading dialog and
                    // writes command 102 with step 3 to both devices; step is kept at 3 so
                    // open-wifi broadcasts send the matching follow-up.
                    dialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.end_match_dialog_body), new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Each loading dialog is built once and shown again on later clicks.
                            // Making it non-cancelable keeps it on screen until the check method
                            // or a response dismisses it.
                            if (stopDialog == null) {
                                stopDialog = StyledDialog.buildLoading(getResources().getString(R.string.device_is_collating_data)).show();
                                stopDialog.setCancelable(false);
                            } else if (!stopDialog.isShowing()) {
                                stopDialog.show();
                            }
                            bleWriteBean.setCmd(102);
                            step = 3;
                            bleWriteBean.setStep(3);
                            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        }

                        @Override
                        public void onSecond() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnText(getResources().getString(R.string.end), getResources().getString(R.string.cancel), null).show();
                }

                break;
            case R.id.iv_real_time_data_activity_pause:
                //点击暂停标志，成为继续
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(this);
                } else {
                    // Selected means paused, so this click resumes with step 2; the else branch
                    // pauses with step 1. Both send command 102 to both devices.
                    if (ivRealTimeDataActivityPause.isSelected()) {
                        //暂停状态下 开始继续
                        if (resumeDialog == null) {
                            resumeDialog = StyledDialog.buildLoading(getResources().getString(R.string.device_is_being_restored)).show();
                            resumeDialog.setCancelable(false);
                        } else if (!resumeDialog.isShowing()) {
                            resumeDialog.show();
                        }
                        bleWriteBean.setCmd(102);
                        // bleWriteBean is shared and keeps its last step value, so the step is
                        // set on the bean before each write.
                        step = 2;
                        bleWriteBean.setStep(2);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                    } else {
                        //运动状态下，开始暂停
                        if (pauseDialog == null) {
                            pauseDialog = StyledDialog.buildLoading(getResources().getString(R.string.device_is_collating_data)).show();
                            pauseDialog.setCancelable(false);
                        } else if (!pauseDialog.isShowing()) {
                            pauseDialog.show();
                        }
                        bleWriteBean.setCmd(102);
                        step = 1;
                        bleWriteBean.setStep(1);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                    }
                }
                break;
        }
    }


    /**
     * 保留两位小数
     */
    private double roundToTwoDecimals(double value) {
        // Fixing US symbols makes the decimal separator '.', which Double.parseDouble needs even
        // where the default locale uses a comma. Example: 12.3456 gives "12.35", and 0.5 gives
        // ".50", which parses back to 0.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(value));
    }


    @Override
    public void responseMatchBase(MatchBaseBean baseBean) {
        // Fills the weather, the temperature (with a ℃ suffix) and the wind from the match-base
        // response that onResume requests.
        tvRealTimeDataActivityWeather.setText(baseBean.getWeather());
        tvRealTimeDataActivityTemperature.setText(baseBean.getTemperature() + " ℃");
        tvRealTimeDataActivityWind.setText(baseBean.getWind());
    }


    //单独的线程每秒通知刷新比赛时间
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (isMatching) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 毫秒数转时间
     */
    public String stringForTime(long timeMs) {
        // Splits whole seconds into fields. Example: 3725000 ms gives 3725 s, shown as 1:02:05,
        // while 125000 ms has no hours and gives 00:02:05.
        long totalSeconds = timeMs / 1000;

        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        // The Formatter appends to the shared builder, so the builder is emptied first or the
        // previous result would prefix this one.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("00:%02d:%02d", minutes, seconds).toString();
    }

    @Override
    protected void onDestroy() {
        // Unregistered here to match the registration in initView.
        unregisterReceiver(bleConnectReceiver);
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (stopDialog != null && stopDialog.isShowing()) {
            stopDialog.dismiss();
        }
        if (pauseDialog != null) {
            if (pauseDialog.isShowing()) {
                pauseDialog.dismiss();
            }
            pauseDialog = null;
        }
        if (resumeDialog != null) {
            if (resumeDialog.isShowing()) {
                resumeDialog.dismiss();
            }
            resumeDialog = null;
        }
        // Stops the ticker loop, and the next line drops any queued tick, so the handler does not
        // touch views after destroy.
        isMatching = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    /**
     * Turns the devices' broadcasts into state. A stop success marks its side and writes command
     * 103 to that device. Pause and recovery successes mark their side and call their check
     * method. Open-wifi broadcasts write 124 and then a 109 whose step follows the current action,
     * and match state 4 marks a device as low power.
     */
    class BleConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in initView but handled with no action here.
            if (intent.getAction().equals(BleInfo.connect_success)) {

            } else if (intent.getAction().equals(BleInfo.left_stop_success)) {
                isLeftStop = true;
                bleWriteBean.setCmd(103);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                checkStop();
            } else if (intent.getAction().equals(BleInfo.left_pause_success)) {
                isLeftPause = true;
                checkPause();
            } else if (intent.getAction().equals(BleInfo.left_recovery_success)) {
                isLeftRecover = true;
                checkRecover();
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {

                bleWriteBean.setCmd(124);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));

                // At the initial step 0 no case matches, so only the 124 command is sent.
                switch (step) {
                    case 1:
                        bleWriteBean.setCmd(109);
                        bleWriteBean.setStep(1);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        break;
                    case 2:
                        bleWriteBean.setCmd(109);
                        bleWriteBean.setStep(2);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        break;
                    case 3:
                        if (isLeftDeviceEndByNoPower) {
                            bleWriteBean.setCmd(109);
                            bleWriteBean.setStep(3);
                            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        } else {
                            bleWriteBean.setCmd(124);
                            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                            bleWriteBean.setCmd(109);
                            bleWriteBean.setStep(3);
                            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        }
                        break;
                }

            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {

                bleWriteBean.setCmd(124);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));

                switch (step) {
                    case 1:
                        bleWriteBean.setCmd(109);
                        bleWriteBean.setStep(1);
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        break;
                    case 2:
                        bleWriteBean.setCmd(109);
                        bleWriteBean.setStep(2);
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        break;
                    case 3:
                        if (isLeftDeviceEndByNoPower) {
                            bleWriteBean.setCmd(109);
                            bleWriteBean.setStep(3);
                            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        } else {
                            bleWriteBean.setCmd(124);
                            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));

                            bleWriteBean.setCmd(109);
                            bleWriteBean.setStep(3);
                            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        }
                        break;
                }

            } else if (intent.getAction().equals(BleInfo.right_stop_success)) {
                isRightStop = true;
                checkStop();
                bleWriteBean.setCmd(103);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_pause_success)) {
                isRightPause = true;
                checkPause();
            } else if (intent.getAction().equals(BleInfo.right_recovery_success)) {
                isRightRecover = true;
                checkRecover();
            } else if (intent.getAction().equals(BleInfo.left_match_state)) {
                // A missing extra reads as 0, and only state 4 acts. The shared low-power dialog
                // is built on first use and shown again if hidden.
                int matchState = intent.getIntExtra("state", 0);
                if (matchState == 4) {
                    isLeftDeviceEndByNoPower = true;
                    if (noPowerStateDialog == null) {
                        showNoPowerStateDialog();
                    } else if (!noPowerStateDialog.isShowing()) {
                        noPowerStateDialog.show();
                    }
                }
            } else if (intent.getAction().equals(BleInfo.right_match_state)) {
                int matchState = intent.getIntExtra("state", 0);
                if (matchState == 4) {
                    isRightDeviceEndByNoPower = true;
                    if (noPowerStateDialog == null) {
                        showNoPowerStateDialog();
                    } else if (!noPowerStateDialog.isShowing()) {
                        noPowerStateDialog.show();
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears both low-power flags and then, when connected, writes command 121 to both
        // devices; a device that again reports state 4 sets its flag through the receiver.
        isLeftDeviceEndByNoPower = false;
        isRightDeviceEndByNoPower = false;
        mPresenter.requestMatchBase(MatchInfo.getIntMes(MatchInfo.matchId));  //获取天气温度等信息
        //问一下匹配状态
        if (BluetoothUtils.isConnect()) {
            bleWriteBean.setCmd(121);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
        }
    }

    /**
     * Waits for both recovery broadcasts and resets both flags before the request, so the next
     * resume needs two fresh reports. The loading dialog is dismissed before the server answers.
     */
    private synchronized void checkRecover() {
        if (isLeftRecover && isRightRecover) {
            isLeftRecover = false;
            isRightRecover = false;
            mPresenter.requestlogMatchStatus(MatchInfo.getIntMes(MatchInfo.matchId), "continue");
            if (resumeDialog != null && resumeDialog.isShowing()) {
                resumeDialog.dismiss();
            }
        }
    }

    /**
     * Same pattern as checkRecover for pause: both sides must report, then the flags reset and a
     * pause status is logged.
     */
    private synchronized void checkPause() {
        if (isLeftPause && isRightPause) {
            isLeftPause = false;
            isRightPause = false;
            mPresenter.requestlogMatchStatus(MatchInfo.getIntMes(MatchInfo.matchId), "pause");
            if (pauseDialog != null && pauseDialog.isShowing()) {
                pauseDialog.dismiss();
            }
        }
    }

    /**
     * Called after each stop success. Either low-power flag is enough to request the finish;
     * otherwise both devices must have reported stop.
     */
    private synchronized void checkStop() {
        if (isLeftDeviceEndByNoPower || isRightDeviceEndByNoPower) {
            //只要有一个停电，就结束比赛
            mPresenter.requestFinishMatch(MatchInfo.getIntMes(MatchInfo.matchId), 1);
        } else if (isLeftStop && isRightStop) {
            //两边都停止了数据，就去请求结束比赛的接口
            isLeftStop = false;
            isRightStop = false;
            mPresenter.requestFinishMatch(MatchInfo.getIntMes(MatchInfo.matchId), 1);
        }
    }

    /**
     * Builds the shared low-power alert, whose End button ends the match according to which sides
     * are flagged.
     */
    private void showNoPowerStateDialog() {
        noPowerStateDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.low_power_end_match_dialog_body), new MyDialogListener() {
            @Override
            public void onFirst() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // With both sides flagged the finish is requested at once. With one side flagged,
                // command 102 with step 3 goes only to the other device, and that device's stop
                // success then reaches checkStop, which finishes because a flag is set.
                if (isLeftDeviceEndByNoPower && isRightDeviceEndByNoPower) {
                    mPresenter.requestFinishMatch(MatchInfo.getIntMes(MatchInfo.matchId), 1);
                } else if (isLeftDeviceEndByNoPower && !isRightDeviceEndByNoPower) {
                    bleWriteBean.setCmd(102);
                    step = 3;
                    bleWriteBean.setStep(3);
                    BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                } else if (!isLeftDeviceEndByNoPower && isRightDeviceEndByNoPower) {
                    bleWriteBean.setCmd(102);
                    step = 3;
                    bleWriteBean.setStep(3);
                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                }

            }

            @Override
            public void onSecond() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onThird() {

            }
        }).setBtnText(getResources().getString(R.string.end), null, null).show();
        // Set after show() returns the dialog, so it cannot be dismissed by back or an outside
        // touch.
        noPowerStateDialog.setCancelable(false);
    }
}
