/*
 * Sends a download path and a version to the left and right devices and tracks each side's
 * progress from their state reports. initView reads the path, stripped of its host prefix, and an
 * integer version from the launch intent. Pressing OK sends command 102 to both devices and starts
 * a Handler poll that sends command 108 to both, first after one second and then every two
 * seconds. When a device reports that its Wi-Fi is open, the receiver sends that device command
 * 119 with the path and version. Its wifi_state reports update that side's text and flags, and the
 * poll stops once both sides are done.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;

public class WifiUpgradeActivity extends BaseActivity {

    @BindView(R.id.bt_wifi_upgrade_activity_ok)
    Button btWifiUpgradeActivityOk;
    /**
     * A side's start flag is set by states 2, 3 or 5, and only then does state 0 count as done.
     */
    private boolean isLeftStart = false;
    private boolean isRightStart = false;
    @BindView(R.id.tv_wifi_upgrade_activity_hint)
    TextView tvWifiUpgradeActivityHint;
    @BindView(R.id.tv_wifi_upgrade_activity_hint_l)
    TextView tvWifiUpgradeActivityHintL;
    @BindView(R.id.tv_wifi_upgrade_activity_hint_r)
    TextView tvWifiUpgradeActivityHintR;
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    private IntentFilter intentFilter;
    /**
     * Both must be true for the poll to stop with the success toast; once set, they are never
     * reset to false.
     */
    private boolean isLeftOk = false, isRightOk = false;
    private String url;
    private int version;
    @BindView(R.id.bt_10)
    Button bt_10;

    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.connect_success)) {

            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                // Command 119 carries action 0, the path in str and the version in param1, sent
                // only to the side that reported. The shared bean keeps these fields, so later 108
                // writes carry them too.
                bleWriteBean.setCmd(119);
                bleWriteBean.setAction(0);
                bleWriteBean.setStr(url);
                bleWriteBean.setParam1(version);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {
                bleWriteBean.setCmd(119);
                bleWriteBean.setAction(0);
                bleWriteBean.setStr(url);
                bleWriteBean.setParam1(version);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.left_wifi_state)) {
                // A missing state reads as 0, and 1 or unknown values change nothing. For example,
                // left reports 2, then 3, then 0: the text goes from download to upgrading to
                // done, and isLeftOk becomes true.
                int state = intent.getIntExtra("state", 0);
                switch (state) {
                    case 0:
                        if (isLeftStart) {
                            tvWifiUpgradeActivityHintL.setText(R.string.left_stuarts_done);
                            isLeftOk = true;
                        }
                        break;
                    case 2:
                        tvWifiUpgradeActivityHintL.setText(R.string.left_stuarts_download);
                        isLeftStart = true;
                        break;
                    case 3:
                        tvWifiUpgradeActivityHintL.setText(R.string.left_stuarts_upgrading);
                        isLeftStart = true;
                        break;
                    case 4:
                        // A failure resets isLeftStart, so a later state 0 is treated as idle.
                        tvWifiUpgradeActivityHintL.setText(R.string.left_stuarts_upgrade_fail);
                        isLeftStart = false;
                        break;
                    case 5:
                        tvWifiUpgradeActivityHintL.setText(R.string.left_stuarts_connected_wifi);
                        isLeftStart = true;
                        break;
                    default:
                        break;
                }
            } else if (intent.getAction().equals(BleInfo.right_wifi_state)) {
                // Same transitions as the left side, applied to the right text and flags.
                int state = intent.getIntExtra("state", 0);
                switch (state) {
                    case 0:
                        if (isRightStart) {
                            tvWifiUpgradeActivityHintR.setText(R.string.right_stuarts_done);
                            isRightOk = true;
                        }
                        break;
                    case 2:
                        tvWifiUpgradeActivityHintR.setText(R.string.right_stuarts_download);
                        isRightStart = true;
                        break;
                    case 3:
                        tvWifiUpgradeActivityHintR.setText(R.string.right_stuarts_upgrading);
                        isRightStart = true;
                        break;
                    case 4:
                        tvWifiUpgradeActivityHintR.setText(R.string.right_stuarts_upgrade_fail);
                        isRightStart = false;
                        break;
                    case 5:
                        tvWifiUpgradeActivityHintR.setText(R.string.right_stuarts_connected_wifi);
                        isRightStart = true;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_upgrade;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The launch intent must carry both extras: a missing url makes replace throw, and a
        // version that is not a decimal int makes parseInt throw NumberFormatException.
        url = intent.getStringExtra("url").replace("https://api.vendor.example", "");
        version = Integer.parseInt(intent.getStringExtra("version"));
        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_wifi_state);
        intentFilter.addAction(BleInfo.right_wifi_state);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        // Tapping bt_10 swaps url for a fixed path, which only 119 commands sent after the tap
        // use.
        bt_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                url = "http://api.vendor.example/uploads/device-code/202004131709462571.bin";
                url = url.replace("http://api.vendor.example", "");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so state reports that arrive while the screen is in the background
        // are not received and the flags do not advance.
        registerReceiver(bleConnectReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(bleConnectReceiver);
    }

    @OnClick({R.id.bt_wifi_upgrade_activity_ok})
    public void onViewClicked() {
        // Command 102 goes out first, and the first poll follows one second later.
        bleWriteBean.setCmd(102);
        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
        tvWifiUpgradeActivityHint.setText(R.string.upgrading);
        handler.sendEmptyMessageDelayed(0, 1 * 1000);
    }
    /**
     * Each message 0 writes command 108 to both devices before checking the flags, so one last 108
     * is sent even when both sides are done. Returning false lets the Handler's own handleMessage
     * run as well, which does nothing for a plain Handler.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    bleWriteBean.setCmd(108);
                    BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                    BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                    // The poll repeats every 2 seconds until both sides report done.
                    if (isLeftOk && isRightOk) {
                        ToastUitl.showShort(R.string.upgrade_success);
                    } else {
                        handler.sendEmptyMessageDelayed(0, 2 * 1000);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onBackClick() {
        super.onBackClick();
        // Back navigation and onDestroy all clear pending messages and null the handler, so
        // whichever runs first stops the poll, and the null check lets the later ones skip.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
