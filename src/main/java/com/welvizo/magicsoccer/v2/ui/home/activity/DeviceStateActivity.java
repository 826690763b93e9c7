/*
 * Shows the connection, battery, GPS and WiFi state of the left and right devices. initView builds
 * the intent filter and gets the Bluetooth client. Each onResume then registers the receiver and
 * runs checkConnect. checkConnect re-reads the stored MAC addresses and, for each connected side,
 * writes command 108 and shows the stored energy. The receiver updates the GPS and WiFi labels
 * from the "param1" extra of each side's broadcast. onPause unregisters the receiver, so those
 * labels change only while the screen is in the foreground.
 */
package com.welvizo.magicsoccer.v2.ui.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;

public class DeviceStateActivity extends BaseActivity {
    @BindView(R.id.iv_device_state_activity_left)
    ImageView ivDeviceStateActivityLeft;
    @BindView(R.id.tv_device_state_activity_left_state)
    TextView tvDeviceStateActivityLeftState;
    @BindView(R.id.tv_device_state_activity_left_power)
    TextView tvDeviceStateActivityLeftPower;
    @BindView(R.id.tv_device_state_activity_left_gps)
    TextView tvDeviceStateActivityLeftGps;
    @BindView(R.id.tv_device_state_activity_left_wifi)
    TextView tvDeviceStateActivityLeftWifi;
    @BindView(R.id.tv_device_state_activity_left_connect)
    TextView tvDeviceStateActivityLeftConnect;
    @BindView(R.id.iv_device_state_activity_right)
    ImageView ivDeviceStateActivityRight;
    @BindView(R.id.tv_device_state_activity_right_state)
    TextView tvDeviceStateActivityRightState;
    @BindView(R.id.tv_device_state_activity_right_power)
    TextView tvDeviceStateActivityRightPower;
    @BindView(R.id.tv_device_state_activity_right_gps)
    TextView tvDeviceStateActivityRightGps;
    @BindView(R.id.tv_device_state_activity_right_wifi)
    TextView tvDeviceStateActivityRightWifi;
    @BindView(R.id.tv_device_state_activity_right_connect)
    TextView tvDeviceStateActivityRightConnect;

    /**
     * Taken from the application in initView. checkConnect asks it for each side's connection
     * status.
     */
    private BluetoothClient mClient;
    private Gson mGson = new Gson();
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * Starting values only. checkConnect reads both addresses again on every resume.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);

    /**
     * Registered in onResume and unregistered in onPause. Each resume and pause therefore pairs
     * one registration with one removal.
     */
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    private IntentFilter intentFilter;
    /**
     * Overwritten only when that side has a stored MAC. With an empty MAC, the value from an
     * earlier check is kept and still drives the display; it is 0 if no check has set it.
     */
    private int left_status = 0;
    private int right_status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_state;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Both sides' actions go into one filter, and onReceive tells them apart by action.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.left_wifi_state);
        intentFilter.addAction(BleInfo.right_wifi_state);
        mClient = AppApplication.instance.getBluetoothClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered before checkConnect writes to the devices, so broadcasts for
        // either action from then on reach this screen.
        registerReceiver(bleConnectReceiver, intentFilter);
        checkConnect();
    }

    private void checkConnect() {
        // Reading again on each resume picks up a device bound while this screen was in the
        // background.
        mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
        mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
        if (!TextUtils.isEmpty(mac_l)) {
            left_status = mClient.getConnectStatus(mac_l);
        }
        if (!TextUtils.isEmpty(mac_r)) {
            right_status = mClient.getConnectStatus(mac_r);
        }
        // 连接状态2表示已连接
        if (left_status == 2) {
            tvDeviceStateActivityLeftConnect.setText(R.string.connected);
            // The shared bean is set to command 108 and written to each connected side in turn.
            bleWriteBean.setCmd(108);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            tvDeviceStateActivityLeftState.setText(R.string.on_state);
            // The icon level is the raw stored energy. For example, 75 gives level 75 and the text
            // "75%".
            ivDeviceStateActivityLeft.setImageLevel(BleInfo.getIntMes(BleInfo.left_energy));
            tvDeviceStateActivityLeftPower.setText(BleInfo.getIntMes(BleInfo.left_energy) + "%");
        } else {
            // When a side is not connected, only its connection label changes. Its state, power
            // and icon keep whatever they showed before.
            tvDeviceStateActivityLeftConnect.setText(R.string.no_connect);
        }
        if (right_status == 2) {
            tvDeviceStateActivityRightConnect.setText(R.string.connected);
            bleWriteBean.setCmd(108);
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            tvDeviceStateActivityRightState.setText(R.string.on_state);
            ivDeviceStateActivityRight.setImageLevel(BleInfo.getIntMes(BleInfo.right_energy));
            tvDeviceStateActivityRightPower.setText(BleInfo.getIntMes(BleInfo.right_energy) + "%");
        } else {
            tvDeviceStateActivityRightConnect.setText(R.string.no_connect);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is never left registered while the
        // screen is paused.
        unregisterReceiver(bleConnectReceiver);
    }

    /**
     * Last "param1" received for each side.
     */
    private int leftParam1;
    private int rightParam1;


    class BleConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.left_wifi_state)) {
                // A missing extra reads as 0, so both labels show off. A value outside 0 to 3
                // matches no case and leaves the labels unchanged.
                leftParam1 = intent.getIntExtra("param1", 0);
                // Both sides map 2 to WiFi on and GPS off, and 3 to both on.
                switch (leftParam1) {
                    case 0://关WiFi，关GPS
                        tvDeviceStateActivityLeftGps.setText(R.string.off);
                        tvDeviceStateActivityLeftWifi.setText(R.string.off);
                        break;
                    case 1://开WiFi，关GPS
                    case 2:
                        tvDeviceStateActivityLeftGps.setText(R.string.off);
                        tvDeviceStateActivityLeftWifi.setText(R.string.on);
                        break;
                    case 3:
                        tvDeviceStateActivityLeftGps.setText(R.string.on);
                        tvDeviceStateActivityLeftWifi.setText(R.string.on);
                        break;
                }
            } else if (intent.getAction().equals(BleInfo.right_wifi_state)) {
                // Same mapping as the left side, applied to the right side's labels.
                rightParam1 = intent.getIntExtra("param1", 0);
                switch (rightParam1) {
                    case 0://关WiFi，关GPS
                        tvDeviceStateActivityRightGps.setText(R.string.off);
                        tvDeviceStateActivityRightWifi.setText(R.string.off);
                        break;
                    case 1://开WiFi，关GPS
                    case 2:
                        tvDeviceStateActivityRightGps.setText(R.string.off);
                        tvDeviceStateActivityRightWifi.setText(R.string.on);
                        break;
                    case 3:
                        tvDeviceStateActivityRightGps.setText(R.string.on);
                        tvDeviceStateActivityRightWifi.setText(R.string.on);
                        break;
                }
            }
        }
    }
}
