/*
 * Shows the upload of match data from the left and right devices as a circular bar plus a
 * percentage, reading the progress value stored in AppInfo under uoload_Progress; this class only
 * resets it to 0 and reads it afterwards. initView resets that value, asks the presenter for match
 * details (delivered back through responseMatchBase), builds the receiver's filter and starts a
 * one-second Handler loop. Each tick redraws the bar and text, and every third tick writes a
 * command to both devices over BLE. At 100 it sends a different command, clears the MatchInfo
 * isUpMatchData flag and stops the loop, while the broadcast receiver turns wifi state codes into
 * hint text.
 */
package com.welvizo.magicsoccer.ui.match.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.circlebar.CircleBar;
import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.AppInfo;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.MatchInfo;
import com.welvizo.magicsoccer.ui.match.bean.MatchBaseBean;
import com.welvizo.magicsoccer.ui.match.contract.DataUploadActivityContract;
import com.welvizo.magicsoccer.ui.match.model.DataUploadActivityModel;
import com.welvizo.magicsoccer.ui.match.presenter.DataUploadActivityPresenter;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;

public class DataUploadActivity extends BaseActivity<DataUploadActivityPresenter, DataUploadActivityModel> implements DataUploadActivityContract.View {


    private static final String TAG = "DataUploadActivity";

    @BindView(R.id.cb_data_upload_activity_progress)
    CircleBar cbDataUploadActivityProgress;
    @BindView(R.id.tv_data_upload_activity_time)
    TextView tvDataUploadActivityTime;
    @BindView(R.id.tv_is_finish)
    TextView tvIsFinish;
    @BindView(R.id.tv_data_upload_activity_match_time)
    TextView tvDataUploadActivityMatchTime;
    @BindView(R.id.tv_data_upload_activity_hint_l)
    TextView tvDataUploadActivityHintL;
    @BindView(R.id.tv_data_upload_activity_hint_r)
    TextView tvDataUploadActivityHintR;
    @BindView(R.id.tv_data_upload_activity_match_address)
    TextView tvDataUploadActivityMatchAddress;
    @BindView(R.id.tv_data_upload_activity_match_temperature)
    TextView tvDataUploadActivityMatchTemperature;
    @BindView(R.id.tv_data_upload_activity_match_weather)
    TextView tvDataUploadActivityMatchWeather;

    /**
     * Handles the three actions added to intentFilter; connect_success is accepted and ignored,
     * and each wifi state action picks a string for the left or right hint from the "state" extra.
     * As an inner class it writes the activity's views directly.
     */
    class BleConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.connect_success)) {
                // connection events need no handling here
            } else if (intent.getAction().equals(BleInfo.left_wifi_state)){
                // A missing extra gives 0, and 0 or any value outside 1 to 5 matches no case, so
                // the hint keeps its current text.
                int wifiState = intent.getIntExtra("state",0);
                switch (wifiState){
                    case 1:
                        tvDataUploadActivityHintL.setText(R.string.left_stuarts_data_upload);
                        break;
                    case 2:
                        tvDataUploadActivityHintL.setText(R.string.left_stuarts_download);
                        break;
                    case 3:
                        tvDataUploadActivityHintL.setText(R.string.left_stuarts_upgrading);
                        break;
                    case 4:
                        tvDataUploadActivityHintL.setText(R.string.left_stuarts_upgrade_fail);
                        break;
                    case 5:
                        tvDataUploadActivityHintL.setText(R.string.left_stuarts_connected_wifi);
                        break;
                }
            } else if (intent.getAction().equals(BleInfo.right_wifi_state)){
                // Same mapping as the left side, applied to the right hint view.
                int wifiState = intent.getIntExtra("state",0);
                switch (wifiState){
                    case 1:
                        tvDataUploadActivityHintR.setText(R.string.right_stuarts_data_upload);
                        break;
                    case 2:
                        tvDataUploadActivityHintR.setText(R.string.right_stuarts_download);
                        break;
                    case 3:
                        tvDataUploadActivityHintR.setText(R.string.right_stuarts_upgrading);
                        break;
                    case 4:
                        tvDataUploadActivityHintR.setText(R.string.right_stuarts_upgrade_fail);
                        break;
                    case 5:
                        tvDataUploadActivityHintR.setText(R.string.right_stuarts_connected_wifi);
                        break;
                }
            }
        }
    }


    /**
     * One receiver instance is reused for every onResume and onPause pair.
     */
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * Built in initView and then passed to registerReceiver in onResume, so it has to exist before
     * the first onResume.
     */
    private IntentFilter intentFilter;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_upload;
    }

    private boolean isFinish = false;
    /**
     * One bean is reused: its cmd is set before each pair of writes, then Gson serialises it to
     * the JSON text sent to both MACs.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();
    /**
     * Both MACs are read once when the activity is constructed, so a device change after that is
     * not seen by this screen.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);

    /**
     * Tick counter, raised once per handler message; it drives the every-third-tick command and
     * the one-off hint at tick 60.
     */
    private int i = 0;

    public void initView() {
        // Without this reset, a 100 left over from an earlier upload would end the loop on its
        // first tick.
        AppInfo.setIntMes(AppInfo.uoload_Progress, 0);
        // A maximum of 100 lets the bar take the stored percentage directly.
        cbDataUploadActivityProgress.setMaxstepnumber(100);
        cbDataUploadActivityProgress.setShaderColor(new int[]{0xFF2F7CB5, 0xFF228EAC});
        mPresenter.requestMatchBase(MatchInfo.getIntMes(MatchInfo.matchId));  //获取天气温度等信息

        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_wifi_state);
        intentFilter.addAction(BleInfo.right_wifi_state);

        // The first tick runs one second later, and each tick schedules the next, so there is at
        // most one pending message.
        handler.sendEmptyMessageDelayed(1, 1000);
    }


    @Override
    public void responseMatchBase(MatchBaseBean matchBaseBean) {
        // The presenter's result fills the four match detail views; the time length gets a unit
        // suffix.
        tvDataUploadActivityMatchTime.setText(matchBaseBean.getTime_length() + "秒");
        // Concatenating with "" turns the value into a String, so a null address shows as the text
        // "null".
        tvDataUploadActivityMatchAddress.setText("" + matchBaseBean.getAddress());
        tvDataUploadActivityMatchTemperature.setText(matchBaseBean.getTemperature() + " ℃");
        tvDataUploadActivityMatchWeather.setText("" + matchBaseBean.getWeather());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hint updates only arrive while the activity is in the foreground.
        registerReceiver(bleConnectReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must pair with the register in onResume, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(bleConnectReceiver);
    }

    @Override
    protected void onDestroy() {
        // Removing all queued messages first means no tick runs after destroy.
        isFinish = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    /**
     * Created during field initialisation on the main thread, so its callback runs on the main
     * looper and may touch views.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    i++;
                    // With the first tick after one second, the command goes out at ticks 3, 6, 9
                    // and so on, about every three seconds.
                    if (i % 3 == 0) {
                        bleWriteBean.setCmd(108);

                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));

                    }
                    // Only one tick can have i equal to 60, so after about a minute with progress
                    // still 0 both hints are replaced once, until a wifi state broadcast
                    // overwrites them.
                    if (i == 60 && AppInfo.getIntMes(AppInfo.uoload_Progress) == 0){
                        tvDataUploadActivityHintL.setText("左脚状态: 可能未处在保存的wifi环境下");
                        tvDataUploadActivityHintR.setText("右脚状态: 可能未处在保存的wifi环境下");
                    }

                    cbDataUploadActivityProgress.update(AppInfo.getIntMes(AppInfo.uoload_Progress), 0);
                    tvDataUploadActivityTime.setText(AppInfo.getIntMes(AppInfo.uoload_Progress) + "%");
                    //更改text状态
                    if (AppInfo.getIntMes(AppInfo.uoload_Progress) == 100){
                        // Only an exact 100 ends the loop; any other value, including one above
                        // 100, keeps it running.
                        tvDataUploadActivityTime.setText(R.string.upload_finish);
                        tvDataUploadActivityHintL.setText("左脚状态: 传输完成");
                        tvDataUploadActivityHintR.setText("右脚状态: 传输完成");
                        MatchInfo.setBooleanMes(MatchInfo.isUpMatchData, false);
                        isFinish = true;

                        cbDataUploadActivityProgress.setMaxstepnumber(100);
                        // Redrawing at full makes the bar show complete whatever value it drew
                        // last.
                        cbDataUploadActivityProgress.update(100, 0);

                        // The command is changed and then sent once to each device, the same way
                        // as the periodic one.
                        bleWriteBean.setCmd(0x7c);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        // Nothing is rescheduled on this branch, so the loop ends here.
                        handler.removeCallbacksAndMessages(null);
                    }else {
                        // The loop continues only while the value is below or above 100.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

}
