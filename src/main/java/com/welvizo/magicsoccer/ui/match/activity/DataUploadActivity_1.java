/*
 * Shows upload progress as record counts instead of a percentage. UpLoadInfo holds target totals
 * (the *_num keys) and transferred counts (the *_count keys) for sensor, gps and compass data on
 * each side. A background MyThread posts a message to the main-thread Handler once per second
 * until isFinish is set. Each message sums both groups, uses the target sum as the bar maximum and
 * the transferred sum as its value, estimates the time left from the rate since startTime, and
 * declares the transfer finished once transferred reaches target. responseMatchBase is empty, so
 * the presenter fills no views here, and the calorie text is set once in initView.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.circlebar.CircleBar;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.Logger;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.info.UpLoadInfo;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;
import com.welvizo.magicsoccer.ui.match.contract.DataUploadActivityContract;
import com.welvizo.magicsoccer.ui.match.model.DataUploadActivityModel;
import com.welvizo.magicsoccer.ui.match.presenter.DataUploadActivityPresenter;
import com.welvizo.magicsoccer.utils.Tools;

public class DataUploadActivity_1 extends BaseActivity<DataUploadActivityPresenter, DataUploadActivityModel> implements DataUploadActivityContract.View {


    private static final String TAG = "DataUploadActivity";

    @BindView(R.id.cb_data_upload_activity_progress)
    CircleBar cbDataUploadActivityProgress;
    @BindView(R.id.tv_is_finish)
    TextView tv_isFinish;
    @BindView(R.id.tv_data_upload_activity_time)
    TextView tvDataUploadActivityTime;
    //消耗
    @BindView(R.id.tv_data_upload_activity_calorie)
    TextView tvDataUploadActivityCalorie;





    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    public int getLayoutId() {
        return R.layout.activity_data_upload;
    }



    private BluetoothClient mClient = AppApplication.instance.getBluetoothClient();


    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);

    private int left_sensor_num = UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_num);
    private int left_gps_num = UpLoadInfo.getIntMes(UpLoadInfo.left_gps_num);
    private int right_sensor_num = UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_num);
    private int right_gps_num = UpLoadInfo.getIntMes(UpLoadInfo.right_gps_num);
    private StringBuilder leftStringBuilder = new StringBuilder();
    private StringBuilder rightStringBuilder = new StringBuilder();
    /**
     * Loop condition of MyThread; set by the handler on completion and by onDestroy, and it stops
     * the thread after that thread's current sleep.
     */
    private boolean isFinish = false;
    private boolean isFinishRight = false;
    private int num = 0;

    public void initView() {
        cbDataUploadActivityProgress.setShaderColor(new int[]{0xFFFFE600, 0xFF00FFD6});

        // The thread sleeps a full second before its first message, so the startNum and startTime
        // values set just below are in place before any tick reads them.
        MyThread m1  = new MyThread();
        Thread t1  = new Thread(m1);
        t1.start();
        // The baseline is taken again at initView time, so the rate covers only records that move
        // while this screen is open.
        startNum = UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_count)
                + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_count)
                + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_count ) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_count);
        // Start of the window used for the remaining-time estimate.
        startTime = System.currentTimeMillis();
        tvDataUploadActivityCalorie.setText(MatchInfo.getStringMes(MatchInfo.calorie)+"焦耳");
    }

    private int startNum = UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_count)
            + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_count)
            + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_count ) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_count);
    private long startTime = System.currentTimeMillis();
    /**
     * Stays 0 until a tick sees a positive target sum.
     */
    private int maxNum;
    private int uploadNum;


    /**
     * Sleeps one second and then posts message 1; any exception, interruption included, is
     * swallowed, so only isFinish ends the loop.
     */
    public class MyThread implements Runnable {
        public void run() {
            while (!isFinish) {
                try {
                    Thread.sleep(1000);
                    //更改进度条 handle
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }
            }


        }
    }


    @Override
    public void responseMatchBase(MatchBaseBean matchBaseBean) {

    }




    /**
     * Created on the main thread during field initialisation, so messages posted from MyThread are
     * handled on the main looper where views may be changed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // Logs each side's target and transferred count on every tick.
                    Logger.i(TAG, "handleMessage: UpLoadInfo.left_sensor_num:"+UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_num)+" UpLoadInfo.left_sensor_count:"+UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_count));
                    Logger.i(TAG, "handleMessage: UpLoadInfo.left_gps_num:"+UpLoadInfo.getIntMes(UpLoadInfo.left_gps_num)+" UpLoadInfo.left_gps_count:"+UpLoadInfo.getIntMes(UpLoadInfo.left_gps_count));
                    Logger.i(TAG, "handleMessage: UpLoadInfo.left_compass_num:"+UpLoadInfo.getIntMes(UpLoadInfo.left_compass_num)+" UpLoadInfo.left_compass_count:"+UpLoadInfo.getIntMes(UpLoadInfo.left_compass_count));
                    Logger.i(TAG, "handleMessage: UpLoadInfo.right_sensor_num:"+UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_num)+" UpLoadInfo.right_sensor_count:"+UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_count));
                    Logger.i(TAG, "handleMessage: UpLoadInfo.right_compass_num:"+UpLoadInfo.getIntMes(UpLoadInfo.right_compass_num)+" UpLoadInfo.right_compass_count:"+UpLoadInfo.getIntMes(UpLoadInfo.right_compass_count));
                    // The maximum is updated only when targets are known, so until then the bar
                    // keeps whatever maximum it had.
                    if ((UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_num) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_num)
                            + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_num) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_num)
                            + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_num) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_num)) > 0) {
                        maxNum = UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_num) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_num)
                                + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_num) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_num)
                                + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_num) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_num);
                        cbDataUploadActivityProgress.setMaxstepnumber(maxNum);
                    }


                    uploadNum = UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_count)
                            + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_count)
                            + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_count) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_count);
                    // The raw transferred count is drawn against maxNum.
                    cbDataUploadActivityProgress.update(uploadNum, 0);

                    // With no progress since the baseline, the baseline moves to one below the
                    // current count so the divisor is positive: for example, startNum 500 and
                    // uploadNum 500 give startNum 499 and a difference of 1. If the counts fall,
                    // the baseline follows them down.
                    if (uploadNum <= startNum) {
                        startNum = uploadNum - 1;
                    }
                    int temp = uploadNum - startNum > 0 ? uploadNum - startNum : uploadNum;
                    if (temp != 0) {
                        // A failure while estimating or formatting is printed and skipped, so the
                        // completion check below still runs.
                        try {

                            Log.i(TAG, "handleMessage: time"+(int) ((System.currentTimeMillis() - startTime) / (uploadNum - startNum > 0 ? uploadNum - startNum : uploadNum) * (maxNum - uploadNum)) / 1000+"       --- "+ Tools.secToTime((int) ((System.currentTimeMillis() - startTime) / (uploadNum - startNum) * (maxNum - uploadNum)) / 1000));
                            // Remaining time is elapsed ms divided by records moved, times records
                            // left, divided by 1000. For example, 20000 ms, 400 moved and 1600
                            // left give 20000/400 = 50 ms per record, 50×1600 = 80000 ms, which is
                            // 80 s passed to Tools.secToTime; the long division truncates the
                            // per-record time.
                            tvDataUploadActivityTime.setText(Tools.secToTime((int) ((System.currentTimeMillis() - startTime) / (uploadNum - startNum > 0 ? uploadNum - startNum : uploadNum) * (maxNum - uploadNum)) / 1000));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Finishes when the transferred sum is at least the target sum, which
                        // includes the case where both sums are 0.
                        if (UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_count)
                                + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_count) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_count)
                                + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_count) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_count)
                                >= (UpLoadInfo.getIntMes(UpLoadInfo.left_sensor_num) + UpLoadInfo.getIntMes(UpLoadInfo.left_gps_num)
                                + UpLoadInfo.getIntMes(UpLoadInfo.right_sensor_num) + UpLoadInfo.getIntMes(UpLoadInfo.left_compass_num)
                                + UpLoadInfo.getIntMes(UpLoadInfo.right_compass_num) + UpLoadInfo.getIntMes(UpLoadInfo.right_gps_num))) {

                            tv_isFinish.setText("matchId" + MatchInfo.getIntMes(MatchInfo.matchId) + "传输完成");
                            tvDataUploadActivityTime.setText("传输完成");
                            // MyThread may still post one more message after this; that tick
                            // repeats the check and finishes again.
                            isFinish = true;

                            // Resetting the bar to 100 out of 100 shows it full whatever maxNum
                            // was.
                            cbDataUploadActivityProgress.setMaxstepnumber(100);
                            cbDataUploadActivityProgress.update(100, 0);
                            // Returning here keeps the "uploading" status below from replacing the
                            // finished text.
                            return false;
                        }
                        // Status line built from the current matchId, shown while transfer is
                        // still short of target.
                        tv_isFinish.setText("matchId" + MatchInfo.getIntMes(MatchInfo.matchId) + "正在上传");

                    }

                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        // Stops the thread's loop and drops queued messages so no tick touches views after
        // destroy.
        isFinish = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }
}
