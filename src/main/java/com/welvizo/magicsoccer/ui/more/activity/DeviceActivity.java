/*
 * Shows the state of a paired left and right Bluetooth device, namely connection, battery level
 * and firmware versions, and offers firmware upgrades, unbinding from the user account, a delete
 * request and a clear command. Connection state is read once in initView through checkConnect.
 * After that, BleConnectReceiver keeps it current, but only between onResume and onPause. Device
 * commands go out as JSON of one shared BleWriteBean whose cmd is set just before each write.
 * Network requests go through the presenter, and their replies arrive in the response methods;
 * upgradeInfoBean stays null until responseUpgradeInfo runs, and both upgrade buttons depend on
 * it.
 */
package com.welvizo.magicsoccer.ui.more.activity;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;
import com.welvizo.magicsoccer.ui.more.contract.DeviceContract;
import com.welvizo.magicsoccer.ui.more.model.DeviceModel;
import com.welvizo.magicsoccer.ui.more.presenter.DevicePresenter;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;

public class DeviceActivity extends BaseActivity<DevicePresenter, DeviceModel> implements DeviceContract.View {

    private static final String TAG = "DeviceActivity";
    @BindView(R.id.rl_device_activity_left)
    RelativeLayout rlDeviceActivityLeft;
    @BindView(R.id.iv_device_activity_left)
    ImageView ivDeviceActivityLeft;
    @BindView(R.id.tv_device_activity_left)
    TextView tvDeviceActivityLeft;
    @BindView(R.id.iv_device_activity_left_power)
    ImageView ivDeviceActivityLeftPower;
    @BindView(R.id.tv_device_activity_left_power)
    TextView tvDeviceActivityLeftPower;
    @BindView(R.id.tv_device_activity_left_version)
    TextView tvDeviceActivityLeftVersion;
    @BindView(R.id.rl_device_activity_right)
    RelativeLayout rlDeviceActivityRight;
    @BindView(R.id.iv_device_activity_right)
    ImageView ivDeviceActivityRight;
    @BindView(R.id.tv_device_activity_right)
    TextView tvDeviceActivityRight;
    @BindView(R.id.iv_device_activity_right_power)
    ImageView ivDeviceActivityRightPower;
    @BindView(R.id.tv_device_activity_right_power)
    TextView tvDeviceActivityRightPower;
    @BindView(R.id.tv_device_activity_right_version)
    TextView tvDeviceActivityRightVersion;
    @BindView(R.id.bt_device_activity_upgrade)
    Button btDeviceActivityUpgrade;
    @BindView(R.id.bt_device_activity_unbind)
    Button btDeviceActivityUnbind;
    /**
     * Result dialog of the delete request, read by its own button listeners to dismiss itself. The
     * assignment completes before any button can be pressed.
     */
    private Dialog deleteDialog;
    private BluetoothClient mClient;
    /**
     * Null until responseUpgradeInfo stores a reply; both upgrade buttons stop with a toast while
     * it is null.
     */
    private UpgradeInfoBean upgradeInfoBean;
    private String name_l;
    /**
     * Versions from the last version broadcast for each side, taken from the intent extras and 0
     * when an extra is absent.
     */
    private int left_ble_version;
    private int left_wifi_version;
    private String name_r;
    private int right_ble_version;
    private int right_wifi_version;
    /**
     * Built once in initView and reused on every onResume registration.
     */
    private IntentFilter intentFilter;
    private Dialog unBindDialog;
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    private Gson mGson = new Gson();
    /**
     * One bean reused for every write. Each command sets cmd just before it is serialised, and any
     * field set earlier, such as id from the clear command, stays on the bean for later writes.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * Read when the activity is constructed; checkConnect reloads both, so later changes in
     * BleInfo are picked up on its next run.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    private AlertDialog clearDialog;

    /**
     * Last states queried by checkConnect. A side whose MAC is empty keeps its previous value,
     * initially 0, and so counts as not connected.
     */
    private int left_status = 0;
    private int right_status = 0;

    /**
     * Maps a status change to the left or right indicator by comparing the MAC with both stored
     * addresses; a MAC matching neither side changes nothing.
     */
    private BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // 16: connected, 32: disconnected
            if (status == 16) {
                Logger.i(TAG, "onConnectStatusChanged: 连接成功");
                if (mac.equals(mac_l)) {
                    Logger.i(TAG, "onConnectStatusChanged: 左脚连接正常");
                    ivDeviceActivityLeft.setVisibility(View.VISIBLE);
                    ivDeviceActivityLeft.setSelected(true);
                    tvDeviceActivityLeft.setText(R.string.left_normal);
                } else if (mac.equals(mac_r)) {
                    Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接正常");
                    ivDeviceActivityRight.setVisibility(View.VISIBLE);
                    ivDeviceActivityRight.setSelected(true);
                    tvDeviceActivityRight.setText(R.string.right_normal);
                }
            } else if (status == 32) {
                if (mac.equals(mac_l)) {
                    Logger.i(TAG, "onConnectStatusChanged: 左脚连接断开");
                    ivDeviceActivityLeft.setVisibility(View.VISIBLE);
                    ivDeviceActivityLeft.setSelected(false);
                    tvDeviceActivityLeft.setText(R.string.left_abnormal);
                } else if (mac.equals(mac_r)) {
                    Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接断开");
                    ivDeviceActivityRight.setVisibility(View.VISIBLE);
                    ivDeviceActivityRight.setSelected(false);
                    tvDeviceActivityRight.setText(R.string.right_abnormal);
                }
            }

        }
    };

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The client must be set before checkConnect at the end of this method, which queries it.
        mClient = AppApplication.instance.getBluetoothClient();
        name_l = BleInfo.getStringMes(BleInfo.left_ble_name);
        name_r = BleInfo.getStringMes(BleInfo.right_ble_name);
        // The request is asynchronous; the result reaches upgradeInfoBean later through
        // responseUpgradeInfo.
        mPresenter.requestUpgradeInfo(BleInfo.getIntMes(BleInfo.device_id));
        // The receiver is not registered here; onResume registers it with this filter.
        intentFilter = new IntentFilter();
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
        // The connect dialog only prompts the user. checkConnect still runs and draws any side
        // that is not in state 2 as abnormal.
        if (!BluetoothUtils.isConnect()) {
            BleConnectDialog bleConnectDialog = new BleConnectDialog();
            bleConnectDialog.showDialogForBle(this);
        }
        checkConnect(true);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public void responseUnBindUser(BaseResponse baseResponse) {
        // Only code 200 clears the stored pairing and closes the screen; any other code leaves all
        // state and the activity as they were.
        if (baseResponse.code == 200) {
            ToastUitl.showShort(R.string.device_unbind_success);
            // The MACs are read for disconnect before they are blanked below. Reversing the order
            // would pass empty addresses to the client.
            AppApplication.instance.getBluetoothClient().disconnect(BleInfo.getStringMes(BleInfo.left_ble_mac));
            AppApplication.instance.getBluetoothClient().disconnect(BleInfo.getStringMes(BleInfo.right_ble_mac));
            BleInfo.setStringMes(BleInfo.device_sn, "");
            BleInfo.setStringMes(BleInfo.right_ble_mac, "");
            BleInfo.setStringMes(BleInfo.right_ble_name, "");
            BleInfo.setStringMes(BleInfo.left_ble_mac, "");
            BleInfo.setStringMes(BleInfo.left_ble_name, "");
            BleInfo.setStringMes(BleInfo.left_versions, "");
            BleInfo.setStringMes(BleInfo.right_versions, "");
            finish();
        }
    }

    @Override
    public void responseSendDeviceSn(BaseResponse baseResponse) {
        // Code 200 selects dialog type 0, and any other code selects type 1.
        if (baseResponse.code == 200) {
            showDeviceDialog(0);
        } else {
            showDeviceDialog(1);
        }
    }

    /**
     * Type 0 shows pin_dialog_body; every other value shows pin_7_day_dialog_body.
     */
    private void showDeviceDialog(int type) {
        String text;
        if (type == 0) {
            text = getResources().getString(R.string.pin_dialog_body);
        } else {
            text = getResources().getString(R.string.pin_7_day_dialog_body);
        }
        // Both buttons only dismiss the dialog. The third button gets no text and does nothing.
        deleteDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), text, new MyDialogListener() {
            @Override
            public void onFirst() {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }

            }

            @Override
            public void onSecond() {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            }

            @Override
            public void onThird() {

            }
        }).setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).show();
    }

    @OnClick({R.id.bt_device_activity_upgrade,  R.id.bt_device_activity_unbind, R.id.bt_device_activity_delete,R.id.bt_device_activity_wifi_upgrade,R.id.bt_device_activity_clear})
    public void onViewClicked(View view) {
        // A fast repeat on the same button only shows a toast, and no branch of the switch runs.
        if (ButtonUtils.isFastDoubleClick(view.getId())) {
            ToastUitl.showShort(R.string.fast_double_click);
        } else {
            switch (view.getId()) {
                case R.id.bt_device_activity_delete:
                    // The reply arrives in responseSendDeviceSn, which picks the dialog text from
                    // its code.
                    mPresenter.requestSendDeviceSn(UserInfo.getIntMes(UserInfo.user_id));
                    break;
                case R.id.bt_device_activity_upgrade:
                    // The Bluetooth upgrade needs both a live connection and upgrade info; if
                    // either is missing, it stops here before building the bundle.
                    if (!BluetoothUtils.isConnect()) {
                        BleConnectDialog bleConnectDialog = new BleConnectDialog();
                        bleConnectDialog.showDialogForBle(this);
                        return;
                    }
                    if (upgradeInfoBean == null) {
                        ToastUitl.showShort(R.string.no_upgrade_version);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // UpgradeTestActivity receives the OTA file of the Bluetooth section under the
                    // key "url".
                    bundle.putString("url", upgradeInfoBean.getBluebooth().getOTAFile());
                    startActivity(UpgradeTestActivity.class, bundle);
                    break;
                case R.id.bt_device_activity_wifi_upgrade:
                 // Only missing upgrade info stops the Wi-Fi upgrade; no connection check is made
                 // on this path.
                 if (upgradeInfoBean == null){
                     ToastUitl.showShort(R.string.no_upgrade_version);
                     return;
                 }
                    Bundle bundle2 = new Bundle();

                    // WifiUpgradeActivity receives the Wi-Fi OTA file under "url" and its latest
                    // version under "version".
                    bundle2.putString("url", upgradeInfoBean.getWifi().getOTAFile());
                    bundle2.putString("version", upgradeInfoBean.getWifi().getLastVersion());
                    startActivity(WifiUpgradeActivity.class, bundle2);
                    break;
                case R.id.bt_device_activity_unbind:
                    // The unbind request is sent only after the first (sure) button is pressed,
                    // using the stored device serial and user id; the reply goes to
                    // responseUnBindUser.
                    unBindDialog = StyledDialog.buildIosAlert(getResources().getString(R.string.hint), getResources().getString(R.string.unbind_dialog_body), new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            if (unBindDialog != null) {
                                unBindDialog.dismiss();
                            }
                            mPresenter.requestUnBindUer(BleInfo.getStringMes(BleInfo.device_sn), UserInfo.getIntMes(UserInfo.user_id));
                        }

                        @Override
                        public void onSecond() {
                            if (unBindDialog != null) {
                                unBindDialog.dismiss();
                            }
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnText(getResources().getString(R.string.sure), getResources().getString(R.string.cancel), null).show();
                    break;
                case R.id.bt_device_activity_clear:
                    // Confirming writes cmd 114 with id 1 to the left side and then to the right;
                    // cancel only closes the dialog.
                    clearDialog = new AlertDialog.Builder(this).setIcon(R.mipmap.logo)
                            .setTitle(R.string.hint)
                            .setMessage(R.string.device_clear_dialog_body)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (clearDialog != null){
                                        clearDialog.dismiss();
                                    }
                                    // Setting id here leaves it at 1 on the shared bean for every
                                    // later write, including checkConnect's and the receiver's.
                                    bleWriteBean.setCmd(114);
                                    bleWriteBean.setId(1);
                                    BleWriteUtils.writeBle(mac_l,mGson.toJson(bleWriteBean));
                                    BleWriteUtils.writeBle(mac_r,mGson.toJson(bleWriteBean));
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (clearDialog != null){
                                        clearDialog.dismiss();
                                    }
                                }
                            }).create();
                    clearDialog.show();
                    break;
            }
        }
    }

    @Override
    public void responseUpgradeInfo(UpgradeInfoBean upgradeInfoBean) {
        // Stores the reply for the upgrade buttons; a null reply leaves them reporting that there
        // is no upgrade version.
        this.upgradeInfoBean = upgradeInfoBean;
    }

    /**
     * Reloads both MACs, queries the client for each non-empty one and redraws the indicators.
     * When both sides report 2, it shows a toast, marks both sides normal, writes cmd 101 to both
     * sides, and then writes cmd 102 to the left side only. With isEnd false, a side not in state
     * 2 would be left as drawn; both callers here pass true.
     */
    private void checkConnect(boolean isEnd) {
        mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
        mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
        if (!TextUtils.isEmpty(mac_l)) {
            // An empty MAC skips the query, so that side keeps its previous status.
            left_status = mClient.getConnectStatus(mac_l);
        }
        if (!TextUtils.isEmpty(mac_r)) {
            right_status = mClient.getConnectStatus(mac_r);
        }
        Logger.i(TAG, "checkConnect: left_status   " + left_status + "   right_status   " + right_status);
        // 2: device connected
        if (left_status == 2 && right_status == 2) {
            ToastUitl.showShort(R.string.connect_success);
            ivDeviceActivityLeft.setVisibility(View.VISIBLE);
            ivDeviceActivityLeft.setSelected(true);
            tvDeviceActivityLeft.setText(R.string.left_normal);
            ivDeviceActivityRight.setVisibility(View.VISIBLE);
            ivDeviceActivityRight.setSelected(true);
            tvDeviceActivityRight.setText(R.string.right_normal);
            bleWriteBean.setCmd(101);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            // The cmd is overwritten on the shared bean after the 101 writes; doing it earlier
            // would change what those writes serialise.
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
        }
        // This branch runs even after the both-connected branch above, but it only matches a side
        // that is not in state 2.
        if (left_status != 2 && isEnd) {
            ivDeviceActivityLeft.setVisibility(View.VISIBLE);
            ivDeviceActivityLeft.setSelected(false);
            tvDeviceActivityLeft.setText(R.string.left_abnormal);
        }
        if (right_status != 2 && isEnd) {
            ivDeviceActivityRight.setVisibility(View.VISIBLE);
            ivDeviceActivityRight.setSelected(false);
            tvDeviceActivityRight.setText(R.string.right_abnormal);
        }

    }

    @Override
    protected void onStop() {

        super.onStop();
        // The unbind dialog is dismissed only when the activity is finishing, so a plain stop,
        // such as moving to another activity, leaves it in place.
        if (isFinishing()) {
            if (unBindDialog != null) {
                unBindDialog.dismiss();
                unBindDialog = null;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerReceiver in onResume. Broadcasts sent while the activity is paused
        // are not received, so the indicators catch up only on the next broadcast.
        unregisterReceiver(bleConnectReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(bleConnectReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A showing clear dialog is dismissed before the reference is dropped, so it is not left
        // attached to the destroyed window.
        if (clearDialog != null){
            if (clearDialog.isShowing()){
                clearDialog.dismiss();
            }
            clearDialog = null;
        }
    }

    /**
     * Dispatches on the intent action and touches views directly. connect_success re-runs the full
     * check, the per-side success and fail actions each set one indicator, the energy actions read
     * their level from BleInfo rather than the intent, and the version actions read the
     * ble_version and wifi_version extras.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BleInfo.connect_success)) {
                checkConnect(true);
            } else if (intent.getAction().equals(BleInfo.left_connect_success)) {
                Logger.i(TAG, "onConnectStatusChanged: 左脚连接正常");
                ivDeviceActivityLeft.setVisibility(View.VISIBLE);
                ivDeviceActivityLeft.setSelected(true);
                tvDeviceActivityLeft.setText(R.string.left_normal);
            } else if (intent.getAction().equals(BleInfo.left_connect_fail)) {
                Logger.i(TAG, "onConnectStatusChanged: 左脚连接断开");
                ivDeviceActivityLeft.setVisibility(View.VISIBLE);
                ivDeviceActivityLeft.setSelected(false);
                tvDeviceActivityLeft.setText(R.string.left_abnormal);
            } else if (intent.getAction().equals(BleInfo.right_connect_success)) {
                Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接正常");
                ivDeviceActivityRight.setVisibility(View.VISIBLE);
                ivDeviceActivityRight.setSelected(true);
                tvDeviceActivityRight.setText(R.string.right_normal);
            } else if (intent.getAction().equals(BleInfo.right_connect_fail)) {
                Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接断开");
                ivDeviceActivityRight.setVisibility(View.VISIBLE);
                ivDeviceActivityRight.setSelected(false);
                tvDeviceActivityRight.setText(R.string.right_abnormal);
            } else if (intent.getAction().equals(BleInfo.left_action_energy)) {
                // The drawable level and the text use the same stored value; for example, 80 gives
                // level 80 and the text "80%".
                ivDeviceActivityLeftPower.getDrawable().setLevel(BleInfo.getIntMes(BleInfo.left_energy));
                tvDeviceActivityLeftPower.setText(BleInfo.getIntMes(BleInfo.left_energy) + "%");
            } else if (intent.getAction().equals(BleInfo.left_action_version)) {
                Log.i(TAG, "onReceive: ");
                // Receiving the left side's version sends cmd 116 to the right side before the
                // left versions are drawn.
                bleWriteBean.setCmd(116);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                left_ble_version = intent.getIntExtra("ble_version", 0);
                left_wifi_version = intent.getIntExtra("wifi_version", 0);
                // The text spans two lines; for example, wifi 3 and ble 5 show "wifi:3" and then
                // "ble:5", and a missing extra shows 0.
                tvDeviceActivityLeftVersion.setText("wifi:" + left_wifi_version + "\nble:" + left_ble_version);
            } else if (intent.getAction().equals(BleInfo.right_action_energy)) {
                ivDeviceActivityRightPower.getDrawable().setLevel(BleInfo.getIntMes(BleInfo.right_energy));
                tvDeviceActivityRightPower.setText(BleInfo.getIntMes(BleInfo.right_energy) + "%");
            } else if (intent.getAction().equals(BleInfo.right_action_version)) {
                right_ble_version = intent.getIntExtra("ble_version", 0);
                right_wifi_version = intent.getIntExtra("wifi_version", 0);
                tvDeviceActivityRightVersion.setText("wifi:" + right_wifi_version + "\nble:" + right_ble_version);
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                // The left side's open-wifi broadcast sends cmd 102 to the right side.
                bleWriteBean.setCmd(102);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {
                // The right side's open-wifi broadcast sends cmd 116 to the left side.
                bleWriteBean.setCmd(116);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            }
        }
    }

}
