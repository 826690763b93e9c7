/*
 * Shows and manages the state of a paired left and right Bluetooth device: link status, battery
 * level, GPS and Wi-Fi flags and firmware versions, with actions to set Wi-Fi, start a Wi-Fi or
 * Bluetooth upgrade, send a clear command and unbind. On start it asks the presenter for upgrade
 * info and registers a broadcast receiver. From then on, status arrives as broadcasts that update
 * the views and the version fields. checkConnect reads link state from the app-wide Bluetooth
 * client and writes JSON commands through BleWriteUtils using one shared BleWriteBean. The upgrade
 * buttons compare the received versions with the server's latest version, and a successful unbind
 * clears the stored pairing and closes the screen.
 */
package com.welvizo.magicsoccer.v2.ui.me.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.more.activity.UpgradeTestActivity;
import com.welvizo.magicsoccer.ui.more.activity.WifiListActivity;
import com.welvizo.magicsoccer.ui.more.activity.WifiUpgradeActivity;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;
import com.welvizo.magicsoccer.ui.more.contract.DeviceContract;
import com.welvizo.magicsoccer.ui.more.model.DeviceModel;
import com.welvizo.magicsoccer.ui.more.presenter.DevicePresenter;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;

/**
 * Bound to DevicePresenter and DeviceModel through BaseActivity; the three response methods are
 * this activity's side of DeviceContract.View.
 */
public class DeviceV2Activity extends BaseActivity<DevicePresenter, DeviceModel> implements DeviceContract.View {

    private static final String TAG = DeviceV2Activity.class.getSimpleName();
    /**
     * One Gson instance turns bleWriteBean into the JSON string that each BLE write sends.
     */
    private Gson mGson = new Gson();
    private BluetoothClient mClient;
    private IntentFilter intentFilter;
    /**
     * Shared, mutable command object. Each write sets cmd and serializes at once, so the JSON
     * carries the cmd set just before it. Fields set only once, such as the id set by the clear
     * action, stay on the bean for every later write.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private String name_l;
    /**
     * Read from stored settings when the activity is built and read again at the start of each
     * checkConnect. The clear and open-Wi-Fi writes use whatever these held at the last check.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    private String name_r;
    private AlertDialog clearDialog;
    private Dialog loadingDialog;
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * Keeps the last value read from the client. It stays unchanged when the stored address is
     * empty, so it is 0 until a check runs with an address.
     */
    private int left_status = 0;//当前连接状态
    private int right_status = 0;//当前连接状态
    private Dialog unBindDialog;//解绑Dialog
    /**
     * All four version fields stay 0 until the matching version broadcast arrives, and the upgrade
     * buttons compare them as decimal strings.
     */
    private int left_ble_version;//左脚蓝牙版本号
    private int left_wifi_version;//左脚wifi版本号
    private int right_ble_version;//右脚蓝牙版本号
    private int right_wifi_version;//右脚wifi版本号
    /**
     * Null until responseUpgradeInfo runs; both upgrade buttons check for null before using it.
     */
    private UpgradeInfoBean upgradeInfoBean;//升级信息
    /**
     * Last param1 value from each side's Wi-Fi state broadcast; only the values 0 to 3 change the
     * GPS and Wi-Fi labels.
     */
    private int leftParam1;
    private int rightParam1;
    @BindView(R.id.iv_device_v2_activity_left)
    ImageView ivDeviceV2ActivityLeft;
    @BindView(R.id.tv_device_v2_activity_left_connect)
    TextView tvDeviceV2ActivityLeftConnect;
    @BindView(R.id.tv_device_v2_activity_left_power)
    TextView tvDeviceV2ActivityLeftPower;
    @BindView(R.id.tv_device_v2_activity_left_state)
    TextView tvDeviceV2ActivityLeftState;
    @BindView(R.id.tv_device_v2_activity_left_gps)
    TextView tvDeviceV2ActivityLeftGps;
    @BindView(R.id.tv_device_v2_activity_left_wifi)
    TextView tvDeviceV2ActivityLeftWifi;
    @BindView(R.id.iv_device_v2_activity_right)
    ImageView ivDeviceV2ActivityRight;
    @BindView(R.id.tv_device_v2_activity_right_connect)
    TextView tvDeviceV2ActivityRightConnect;
    @BindView(R.id.tv_device_v2_activity_right_power)
    TextView tvDeviceV2ActivityRightPower;
    @BindView(R.id.tv_device_v2_activity_right_state)
    TextView tvDeviceV2ActivityRightState;
    @BindView(R.id.tv_device_v2_activity_right_gps)
    TextView tvDeviceV2ActivityRightGps;
    @BindView(R.id.tv_device_v2_activity_right_wifi)
    TextView tvDeviceV2ActivityRightWifi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_v2;
    }

    @Override
    public void initPresenter() {
        // Hands this activity, as the contract view, and the model to the presenter used by
        // initView and the click handlers.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        intentFilter = new IntentFilter();
        // Uses the app-wide client, so the link state read in checkConnect is the one the whole
        // app holds.
        mClient = AppApplication.instance.getBluetoothClient();
        name_l = BleInfo.getStringMes(BleInfo.left_ble_name);
        name_r = BleInfo.getStringMes(BleInfo.right_ble_name);

        // The answer is kept in upgradeInfoBean; until it arrives, both upgrade buttons only show
        // the no-upgrade toast.
        mPresenter.requestUpgradeInfo(BleInfo.getIntMes(BleInfo.device_id));

        // Each action is a broadcast sent from elsewhere in the app; BleConnectReceiver routes
        // each one to its handler by comparing the action string.
        intentFilter.addAction(BleInfo.left_wifi_state);
        intentFilter.addAction(BleInfo.right_wifi_state);
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_connect_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_connect_success);
        intentFilter.addAction(BleInfo.right_connect_fail);
        intentFilter.addAction(BleInfo.left_action_energy);
        intentFilter.addAction(BleInfo.left_action_version);
        intentFilter.addAction(BleInfo.right_action_energy);
        intentFilter.addAction(BleInfo.right_action_version);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        intentFilter.addAction(BleInfo.left_action_version);
        intentFilter.addAction(BleInfo.right_action_version);
        // Registered here, and unregistered in onBackPressed, onBackClick and onDestroy.
        registerReceiver(bleConnectReceiver, intentFilter);

        // With no link, only the connect dialog is shown and no query is sent; a later
        // connect_success broadcast runs checkConnect instead.
        if (!BluetoothUtils.isConnect()) {
            new BleConnectDialog().showDialogForBle(DeviceV2Activity.this);
        } else {
            checkConnect();
        }


    }

    @Override
    public void responseSendDeviceSn(BaseResponse baseResponse) {
    }

    /**
     * Only code 200 is acted on: both links are dropped, the stored serial, addresses, names and
     * version strings are set to empty strings, and the screen closes. Any other code leaves
     * everything as it is and shows no message.
     */
    @Override
    public void responseUnBindUser(BaseResponse baseResponse) {
        if (baseResponse.code == 200) {
            ToastUitl.showShort(R.string.device_unbind_success);
            // The disconnects read the stored addresses, so they must run before the lines below
            // clear them.
            AppApplication.instance.getBluetoothClient().disconnect(BleInfo.getStringMes(BleInfo.left_ble_mac));
            AppApplication.instance.getBluetoothClient().disconnect(BleInfo.getStringMes(BleInfo.right_ble_mac));
            BleInfo.setStringMes(BleInfo.device_sn,"");
            BleInfo.setStringMes(BleInfo.right_ble_mac,"");
            BleInfo.setStringMes(BleInfo.right_ble_name,"");
            BleInfo.setStringMes(BleInfo.left_ble_mac,"");
            BleInfo.setStringMes(BleInfo.left_ble_name,"");
            BleInfo.setStringMes(BleInfo.left_versions,"");
            BleInfo.setStringMes(BleInfo.right_versions,"");
            finish();
        }
    }

    /**
     * Stores the server's upgrade info for the two upgrade buttons; a later call replaces it.
     */
    @Override
    public void responseUpgradeInfo(UpgradeInfoBean upgradeInfoBean) {
        this.upgradeInfoBean = upgradeInfoBean;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Refreshes both sides from the live link state and sends the status queries. The loading
     * dialog it shows is dismissed when a version broadcast arrives from either side, or at once
     * when neither side is connected.
     */
    private void checkConnect() {
        // Re-read so that a pairing stored after the activity was built is used both for these
        // queries and for later writes.
        mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
        mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
        // The dialog is built once and then reused. setCancelable(false) keeps it up until a
        // version broadcast or the check at the end of this method closes it.
        if(loadingDialog == null){
            loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.query_ble_dialog_body)).show();
            loadingDialog.setCancelable(false);
        }else {
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }
        // An empty address skips the lookup and leaves the previous status in place.
        if (!TextUtils.isEmpty(mac_l))
            left_status = mClient.getConnectStatus(mac_l);
        if (!TextUtils.isEmpty(mac_r))
            right_status = mClient.getConnectStatus(mac_r);

        // 2: connected
        if (left_status == 2) {
            tvDeviceV2ActivityLeftConnect.setText(R.string.connected);
            // Three query commands go to each connected side: 102, 101, 108 to the left and 101,
            // 102, 108 to the right. Each setCmd must come right before its toJson because the
            // bean is shared.
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            bleWriteBean.setCmd(101);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            bleWriteBean.setCmd(108);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            tvDeviceV2ActivityLeftState.setText(R.string.on_state);

            // Battery comes from the stored value, not a fresh reading; for example, a stored 80
            // sets image level 80 and the text "80%".
            ivDeviceV2ActivityLeft.setImageLevel(BleInfo.getIntMes(BleInfo.left_energy));
            tvDeviceV2ActivityLeftPower.setText(BleInfo.getIntMes(BleInfo.left_energy)+"%");
        } else {
            tvDeviceV2ActivityLeftConnect.setText(R.string.no_connect);
        }
        if (right_status == 2) {
            tvDeviceV2ActivityRightConnect.setText(R.string.connected);
            bleWriteBean.setCmd(101);
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            bleWriteBean.setCmd(108);
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            tvDeviceV2ActivityRightState.setText(R.string.on_state);

            ivDeviceV2ActivityRight.setImageLevel(BleInfo.getIntMes(BleInfo.right_energy));
            tvDeviceV2ActivityRightPower.setText(BleInfo.getIntMes(BleInfo.right_energy)+"%");
        } else {
            tvDeviceV2ActivityRightConnect.setText(R.string.no_connect);
        }
        // Example: left 2 and right 0 keep the dialog up until a version broadcast, while left 0
        // and right 0 close it here.
        if (left_status != 2 && right_status != 2 && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Set Wi-Fi and both upgrade actions first check the Bluetooth link and show the connect
     * dialog when there is none; clear and unbind skip that check.
     */
    @OnClick({R.id.rl_device_v2_activity_set_wifi, R.id.rl_device_v2_activity_wifi_update, R.id.rl_device_v2_activity_ble_update, R.id.rl_device_v2_activity_clear, R.id.rl_device_v2_activity_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_device_v2_activity_set_wifi:
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(DeviceV2Activity.this);
                } else {
                    startActivity(WifiListActivity.class);
                }
                break;
            case R.id.rl_device_v2_activity_wifi_update://wifi升级
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(DeviceV2Activity.this);
                } else {
                    if (upgradeInfoBean == null) {
                        ToastUitl.showShort(R.string.no_upgrade_version);
                        return;
                    }
                    // The toast appears only when both sides match the latest version. For
                    // example, latest "5" with left 5 and right 4 opens the upgrade screen. A side
                    // whose version never arrived compares as "0".
                    if (upgradeInfoBean.getWifi().getLastVersion().equals(left_wifi_version + "") && upgradeInfoBean.getWifi().getLastVersion().equals(right_wifi_version + "")) {
                        ToastUitl.showShort(R.string.no_upgrade_version);
                        return;
                    }
                    Bundle wifiBundle = new Bundle();
                    // The Wi-Fi upgrade screen gets both the OTA file URL and the target version;
                    // the Bluetooth upgrade below gets only the URL.
                    wifiBundle.putString("url", upgradeInfoBean.getWifi().getOTAFile());
                    wifiBundle.putString("version", upgradeInfoBean.getWifi().getLastVersion());
                    startActivity(WifiUpgradeActivity.class, wifiBundle);
                }
                break;
            case R.id.rl_device_v2_activity_ble_update://蓝牙升级
                if (!BluetoothUtils.isConnect()) {
                    new BleConnectDialog().showDialogForBle(DeviceV2Activity.this);
                } else {
                    if (upgradeInfoBean == null) {
                        ToastUitl.showShort(R.string.no_upgrade_version);
                        return;
                    }
                    // Same two-side rule as the Wi-Fi case, using the Bluetooth versions.
                    if (upgradeInfoBean.getBluebooth().getLastVersion().equals(left_ble_version + "") && upgradeInfoBean.getBluebooth().getLastVersion().equals(right_ble_version + "")) {
                        ToastUitl.showShort(R.string.no_upgrade_version);
                        return;
                    }
                    Bundle bleBundle = new Bundle();
                    bleBundle.putString("url", upgradeInfoBean.getBluebooth().getOTAFile());
                    startActivity(UpgradeTestActivity.class, bleBundle);
                }
                break;
            case R.id.rl_device_v2_activity_clear:
                // Kept in a field so its own buttons and onDestroy can dismiss it.
                clearDialog = new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.logo)
                        .setTitle(R.string.hint)
                        .setMessage(R.string.device_clear_dialog_body)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (clearDialog != null)
                                    clearDialog.dismiss();
                                // Command 114 with id 1 is written to both stored addresses
                                // without checking whether either side is connected.
                                bleWriteBean.setCmd(114);
                                bleWriteBean.setId(1);
                                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (clearDialog != null)
                                    clearDialog.dismiss();
                            }
                        })
                        .create();
                clearDialog.show();
                break;
            case R.id.rl_device_v2_activity_unbind:
                // The first button closes the dialog and asks the presenter to unbind, using the
                // stored serial and the user id; the second button only closes the dialog.
                unBindDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.unbind_dialog_body), new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        if (unBindDialog != null)
                            unBindDialog.dismiss();
                        mPresenter.requestUnBindUer(BleInfo.getStringMes(BleInfo.device_sn), UserInfo.getIntMes(UserInfo.user_id));
                    }

                    @Override
                    public void onSecond() {
                        if (unBindDialog != null)
                            unBindDialog.dismiss();
                    }

                    @Override
                    public void onThird() {

                    }
                }).setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).show();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so that none outlives the activity.
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(clearDialog != null && clearDialog.isShowing()){
            clearDialog.dismiss();
        }
        try {
            unregisterReceiver(bleConnectReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered by a back action.
        }
    }

    /**
     * An inner class, so each branch can update this activity's views and fields directly.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A new link reruns the full check, which sends fresh queries to both sides and may
            // show the loading dialog again.
            if (intent.getAction().equals(BleInfo.connect_success)) {
                checkConnect();
            } else if (intent.getAction().equals(BleInfo.left_connect_success)) {
                Logger.i(TAG, "onConnectStatusChanged: 左脚连接正常");
                // A success only updates the state text, battery icon and percentage; the
                // connected label is set only by checkConnect.
                tvDeviceV2ActivityLeftState.setText(R.string.on_state);
                ivDeviceV2ActivityLeft.setImageLevel(BleInfo.getIntMes(BleInfo.left_energy));
                tvDeviceV2ActivityLeftPower.setText(BleInfo.getIntMes(BleInfo.left_energy)+"%");

            } else if (intent.getAction().equals(BleInfo.left_connect_fail)) {
                Logger.i(TAG, "onConnectStatusChanged: 左脚连接断开");
                tvDeviceV2ActivityLeftConnect.setText(R.string.no_connect);
                // Image level -1 marks the lost link; the battery text keeps its last value.
                ivDeviceV2ActivityLeft.setImageLevel(-1);
            } else if (intent.getAction().equals(BleInfo.right_connect_success)) {
                Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接正常");
                tvDeviceV2ActivityRightState.setText(R.string.on_state);

                ivDeviceV2ActivityRight.setImageLevel(BleInfo.getIntMes(BleInfo.right_energy));
                tvDeviceV2ActivityRightPower.setText(BleInfo.getIntMes(BleInfo.right_energy)+"%");
            } else if (intent.getAction().equals(BleInfo.right_connect_fail)) {
                Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接断开");
                tvDeviceV2ActivityRightConnect.setText(R.string.no_connect);
                ivDeviceV2ActivityRight.setImageLevel(-1);
            } else if (intent.getAction().equals(BleInfo.left_action_energy)) { //电量广播
                // Energy broadcasts are not read for extras here; the value is read back from
                // stored settings.
                ivDeviceV2ActivityLeft.setImageLevel(BleInfo.getIntMes(BleInfo.left_energy));
                tvDeviceV2ActivityLeftPower.setText(BleInfo.getIntMes(BleInfo.left_energy)+"%");
            } else if (intent.getAction().equals(BleInfo.left_action_version)) { //版本广播
                Log.i(TAG, "onReceive: ");
                // Either side's version broadcast closes the loading dialog, so the first side to
                // answer ends the wait.
                if(loadingDialog != null){
                    if(loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
                // Missing extras give 0, which the upgrade checks then compare as "0".
                left_ble_version = intent.getIntExtra("ble_version", 0);
                left_wifi_version = intent.getIntExtra("wifi_version", 0);
            } else if (intent.getAction().equals(BleInfo.right_action_energy)) {
                ivDeviceV2ActivityRight.setImageLevel(BleInfo.getIntMes(BleInfo.right_energy));
                tvDeviceV2ActivityRightPower.setText(BleInfo.getIntMes(BleInfo.right_energy)+"%");
            } else if (intent.getAction().equals(BleInfo.right_action_version)) {
                // Same dismissal as on the left, so a right-only link also ends the wait.
                if(loadingDialog != null){
                    if(loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                }
                right_ble_version = intent.getIntExtra("ble_version", 0);
                right_wifi_version = intent.getIntExtra("wifi_version", 0);
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                // An open-Wi-Fi broadcast is answered by writing command 116 to the same side's
                // stored address.
                bleWriteBean.setCmd(116);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {
                bleWriteBean.setCmd(116);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.left_wifi_state)) {
                // Mapping: 0 turns GPS and Wi-Fi off, 1 or 2 turns GPS off and Wi-Fi on, and 3
                // turns both on. Any other value leaves both labels as they were.
                leftParam1 = intent.getIntExtra("param1", 0);
                switch (leftParam1){
                    case 0:
                        tvDeviceV2ActivityLeftGps.setText(R.string.off);
                        tvDeviceV2ActivityLeftWifi.setText(R.string.off);
                        break;
                    case 1:
                    case 2:
                        tvDeviceV2ActivityLeftGps.setText(R.string.off);
                        tvDeviceV2ActivityLeftWifi.setText(R.string.on);
                        break;
                    case 3:
                        tvDeviceV2ActivityLeftGps.setText(R.string.on);
                        tvDeviceV2ActivityLeftWifi.setText(R.string.on);
                        break;
                }
            } else if (intent.getAction().equals(BleInfo.right_wifi_state)) {
                // The right side maps the values as the left side does.
                rightParam1 = intent.getIntExtra("param1", 0);
                Log.i(TAG, "onReceive: "+rightParam1);
                switch (rightParam1){
                    case 0:
                        tvDeviceV2ActivityRightGps.setText(R.string.off);
                        tvDeviceV2ActivityRightWifi.setText(R.string.off);
                        break;
                    case 1:
                    case 2:
                        tvDeviceV2ActivityRightGps.setText(R.string.off);
                        tvDeviceV2ActivityRightWifi.setText(R.string.on);
                        break;
                    case 3:
                        tvDeviceV2ActivityRightGps.setText(R.string.on);
                        tvDeviceV2ActivityRightWifi.setText(R.string.on);
                        break;
                }
            }
        }

    }

    /**
     * Unregisters after the activity starts finishing. A second unregister of the same receiver
     * would throw, so onDestroy ignores that error when it unregisters again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        unregisterReceiver(bleConnectReceiver);
    }

    /**
     * Does the same unregister as onBackPressed on the base class's back-click path; onDestroy
     * then ignores the error from its own second unregister.
     */
    @Override
    protected void onBackClick() {
        super.onBackClick();
        unregisterReceiver(bleConnectReceiver);
    }
}
