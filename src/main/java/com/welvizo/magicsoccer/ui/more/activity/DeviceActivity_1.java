/*
 * Manages the screen that checks and shows the link to a pair of left and right foot Bluetooth LE
 * devices, and lets the user unbind the device. On start it reads stored names and MACs from
 * BleInfo and subscribes to notifications on the stored MACs. If BluetoothUtils already reports a
 * connection it runs one status check; otherwise it scans, matches found names to the stored ones,
 * saves their MACs, connects each side and starts a 30-second polling timer. checkConnect reloads
 * the MACs from BleInfo on each call, updates both foot views and, when both sides report status
 * 2, writes a command to the left device, which starts a notify-and-write chain between the two
 * feet. isStopConnect, set when the timer ends or the screen is destroyed, stops further connect
 * attempts.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braravex.common.base.BaseActivity;
import com.braravex.common.basebean.BaseResponse;
import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.ui.more.bean.UpgradeInfoBean;
import com.welvizo.magicsoccer.ui.more.contract.DeviceContract;
import com.welvizo.magicsoccer.ui.more.model.DeviceModel;
import com.welvizo.magicsoccer.ui.more.presenter.DevicePresenter;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUUID;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Implements DeviceContract.View so DevicePresenter can deliver the unbind result to
 * responseUnBindUser.
 */
public class DeviceActivity_1 extends BaseActivity<DevicePresenter, DeviceModel> implements DeviceContract.View {
    private static final String TAG = "DeviceActivity_1";

    @BindView(R.id.tv_device_activity_left)
    TextView tvDeviceActivityLeft;
    @BindView(R.id.tv_device_activity_right)
    TextView tvDeviceActivityRight;
    @BindView(R.id.iv_device_activity_left)
    ImageView ivDeviceActivityLeft;
    @BindView(R.id.rl_device_activity_left)
    RelativeLayout rlDeviceActivityLeft;
    @BindView(R.id.iv_device_activity_right)
    ImageView ivDeviceActivityRight;
    @BindView(R.id.rl_device_activity_right)
    RelativeLayout rlDeviceActivityRight;
    @BindView(R.id.bt_device_activity_unbind)
    Button btDeviceActivityUnbind;

    /**
     * Shared client taken from AppApplication; every scan, connect, write and notification
     * subscription here goes through it.
     */
    private BluetoothClient mClient;
    /**
     * Device names read once in initView; onSearchStopped compares scanned names against them to
     * pick each foot's MAC.
     */
    private String name_l;
    private String name_r;
    /**
     * Working copies of the MACs; onSearchStopped and every checkConnect call reload them from
     * BleInfo, so BleInfo holds the value that counts.
     */
    private String mac_l;
    private String mac_r;
    /**
     * Last status codes read from the client; they start at 0 and keep their previous value when
     * the matching MAC is empty, because checkConnect only refreshes a side whose MAC is set.
     */
    private int left_status = 0;
    private int right_status = 0;
    /**
     * Scan results gathered during one search; the contains() check keeps a result equal to one
     * already in the list from being added again.
     */
    private ArrayList<SearchResult> bleList = new ArrayList<>();
    /**
     * Once true, connectLeft and connectRight return at once, which also ends the retry loop a
     * failed connect starts.
     */
    private boolean isStopConnect = false;
    /**
     * Polling timer created in countDown; checkConnect cancels it once both sides match, and
     * onDestroy cancels and clears it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initPresenter() {
        // Wires this view and the model into the presenter so requestUnBindUer can later call back
        // responseUnBindUser.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The client must be set before the notify calls below, which use it right away.
        mClient = AppApplication.instance.getBluetoothClient();
        name_l = BleInfo.getStringMes(BleInfo.left_ble_name);
        name_r = BleInfo.getStringMes(BleInfo.right_ble_name);
        // Subscribes on the MACs saved earlier, before any scan; searchBle later clears these
        // stored values and replaces them with what it finds.
        setLeftNotify(BleInfo.getStringMes(BleInfo.left_ble_mac));
        setRightNotify(BleInfo.getStringMes(BleInfo.right_ble_mac));

        // When already connected, only one check runs, with isEnd true so failures are shown; no
        // scan and no timer are started on this path.
        if (BluetoothUtils.isConnect()) {
            checkConnect(true);
        } else {
            searchBle();
        }
    }

    @Override
    public void responseUpgradeInfo(UpgradeInfoBean upgradeInfoBean) {

    }

    @Override
    public void responseSendDeviceSn(BaseResponse baseResponse) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public void responseUnBindUser(BaseResponse baseResponse) {
        // Only code 200 counts as success; on any other code the screen stays open and the stored
        // serial number is kept.
        if (baseResponse.code == 200) {
            ToastUitl.showShort("设备解绑成功");
            // Clears the stored serial number before the screen closes.
            BleInfo.setStringMes(BleInfo.device_sn, "");
            finish();
        }
    }

    @OnClick(R.id.bt_device_activity_unbind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_device_activity_unbind:
                // Sends the stored serial number and user id; the outcome arrives through
                // responseUnBindUser.
                mPresenter.requestUnBindUer(BleInfo.getStringMes(BleInfo.device_sn), UserInfo.getIntMes(UserInfo.user_id));
                break;
        }
    }

    private void searchBle() {
        // searchBluetoothLeDevice(3000, 3) asks the library for an LE scan of 3000 ms repeated 3
        // times, so onSearchStopped follows roughly 9 seconds later.
        SearchRequest req = new SearchRequest
                .Builder()
                .searchBluetoothLeDevice(3000, 3)
                .build();

        mClient.search(req, new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (!bleList.contains(device)) {
                    bleList.add(device);
                }
            }

            @Override
            public void onSearchStopped() {
                Logger.i(TAG, "onSearchStopped: ");
                // Both stored MACs are wiped first, so a foot not found in this scan ends up with
                // an empty MAC rather than the old one.
                BleInfo.setStringMes(BleInfo.left_ble_mac, "");
                BleInfo.setStringMes(BleInfo.right_ble_mac, "");
                for (int i = 0; i < bleList.size(); i++) {
                    //未命名的设备跳过
                    if (bleList.get(i).getName() == null) {
                        continue;
                    }
                    // These are two separate ifs: if both stored names are equal, one device fills
                    // both sides, and if several devices share a name, the last one in the list
                    // wins.
                    if (bleList.get(i).getName().equals(name_l)) {
                        BleInfo.setStringMes(BleInfo.left_ble_mac, bleList.get(i).getAddress());
                    }
                    if (bleList.get(i).getName().equals(name_r)) {
                        BleInfo.setStringMes(BleInfo.right_ble_mac, bleList.get(i).getAddress());
                    }
                }

                // Read back from BleInfo so the fields match what was stored, including empty
                // strings for any side not found.
                mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
                mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);


                // Each missing side gets its own toast; the scan is not repeated.
                if (TextUtils.isEmpty(mac_l)) {
                    ToastUitl.showShort("未搜索到左脚设备，请检查后重新尝试");
                }
                if (TextUtils.isEmpty(mac_r)) {
                    ToastUitl.showShort("未搜索到右脚设备，请检查后重新尝试");
                }

                // Connects only when BluetoothUtils does not already report a connection; the
                // timer starts either way, so status is polled for 30 seconds.
                if (!BluetoothUtils.isConnect()) {
                    connect();
                }
                countDown();
            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    private void connect() {
        // Both sides start independently; each returns at once when its MAC is empty or
        // isStopConnect is set.
        connectLeft();
        connectRight();
    }

    private void connectRight() {
        if (isStopConnect) {
            return;
        }
        if (TextUtils.isEmpty(mac_r)) {
            return;
        }
        // When the client reports status 2 for this MAC, no new connection is opened and
        // checkConnect(false) only refreshes the views.
        int status = mClient.getConnectStatus(mac_r);
        if (status == 2) {
            checkConnect(false);
        } else {
            mClient.connect(mac_r, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    if (code == 0) {
                        Logger.i(TAG, "onResponse: 右脚连接成功");
                        // Unregistering first keeps the shared listener from being registered
                        // twice for this MAC if a later connect succeeds again.
                        mClient.unregisterConnectStatusListener(mac_r, mBleConnectStatusListener);
                        mClient.registerConnectStatusListener(mac_r, mBleConnectStatusListener);
                        // Re-subscribes on the scanned MAC, which may differ from the stored one
                        // used in initView.
                        setRightNotify(mac_r);
                    } else {
                        // A failed connect retries at once; the loop ends only on success, when
                        // isStopConnect is set, or when a later attempt finds status 2.
                        connectRight();
                        Logger.i(TAG, "onResponse: 右脚连接失败");
                    }
                }
            });
        }
    }

    /**
     * Same flow as connectRight for the left MAC: on success it registers the shared status
     * listener and re-subscribes to left notifications.
     */
    private void connectLeft() {
        if (isStopConnect) {
            return;
        }
        if (TextUtils.isEmpty(mac_l)) {
            return;
        }
        int status = mClient.getConnectStatus(mac_l);
        if (status == 2) {
            checkConnect(false);
        } else {
            mClient.connect(mac_l, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    if (code == 0) {
                        Logger.i(TAG, "onResponse: 左脚连接成功");
                        mClient.unregisterConnectStatusListener(mac_l, mBleConnectStatusListener);
                        mClient.registerConnectStatusListener(mac_l, mBleConnectStatusListener);
                        setLeftNotify(mac_l);

                    } else {
                        connectLeft();
                        Logger.i(TAG, "onResponse: 左脚连接失败");
                    }
                }
            });
        }
    }

    /**
     * 每3秒检查一次连接，30秒后停止
     */
    private void countDown() {
        // Ticks every 3000 ms over 30000 ms; CountDownTimer also fires onTick right after start,
        // so about ten checks run before onFinish.
        countDownTimer = new CountDownTimer(30000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                checkConnect(false);
            }

            @Override
            public void onFinish() {
                // The flag is set before the final check so any pending connect retry stops
                // starting new attempts.
                isStopConnect = true;
                // isEnd true makes this last check show failure text and a toast for any side
                // still not at status 2.
                checkConnect(true);
            }
        };
        countDownTimer.start();

    }

    private void checkConnect(boolean isEnd) {
        // Reloaded on each call, so MACs written by searchBle are picked up even if the fields
        // were set earlier.
        mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
        mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);

        if (!TextUtils.isEmpty(mac_l)) {
            left_status = mClient.getConnectStatus(mac_l);
        }
        if (!TextUtils.isEmpty(mac_r)) {
            right_status = mClient.getConnectStatus(mac_r);
        }
        Logger.i(TAG, "checkConnect: left_status   " + left_status + "   right_status   " + right_status);
        // Example: left 2 and right 0 skips this block; with isEnd false nothing on screen
        // changes, with isEnd true a failure toast shows and the right view gets the failure text.
        if (left_status == 2 && right_status == 2) {
            ToastUitl.showShort("设备连接成功");


            ivDeviceActivityLeft.setVisibility(View.VISIBLE);
            ivDeviceActivityLeft.setSelected(true);
            tvDeviceActivityLeft.setText("左脚正常");
            ivDeviceActivityRight.setVisibility(View.VISIBLE);
            ivDeviceActivityRight.setSelected(true);
            tvDeviceActivityRight.setText("右脚正常");
            // Type 1 sends the fixed command to the left device; the left notification handler
            // then forwards a command to the right device.
            writeStr(mac_l, 1);
            // Stops polling once both sides match; the timer is still null when this runs from
            // initView.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            if (isEnd) {
                ToastUitl.showLong("设备连接失败");
            }
        }

        // A side is only marked as failed when isEnd is true, so timer ticks never show failure
        // text.
        if (left_status != 2 && isEnd) {
            ivDeviceActivityLeft.setVisibility(View.VISIBLE);
            ivDeviceActivityLeft.setSelected(false);
            tvDeviceActivityLeft.setText("左脚异常,无法连接");

        }
        if (right_status != 2 && isEnd) {
            ivDeviceActivityRight.setVisibility(View.VISIBLE);
            ivDeviceActivityRight.setSelected(false);
            tvDeviceActivityRight.setText("右脚异常,无法连接");

        }
    }

    /**
     * One listener is shared by both feet and registered per MAC after each successful connect.
     */
    private BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Status 16 is only logged; status 32 runs a check with isEnd true, which may show
            // failure text for either side.
            if (status == 16) {
                Logger.i(TAG, "onConnectStatusChanged: 连接成功");
            } else if (status == 32) {
                checkConnect(true);
                if (mac.equals(mac_l)) {
                    Logger.i(TAG, "onConnectStatusChanged: 左脚连接断开");
                } else if (mac.equals(mac_r)) {
                    Logger.i(TAG, "onConnectStatusChanged: 右脚脚连接断开");
                }
            }
        }
    };

    /**
     * Type 0 appends the stored device PIN after a comma; any other type sends the fixed command.
     * getBytes uses the platform default charset.
     */
    private void writeStr(String mac, int type) {
        String order;
        if (type == 0) {
            order = "$LQF100," + BleInfo.getStringMes(BleInfo.device_pin);
        } else {
            order = "$LQF105";
        }
        // Writes to the RX characteristic; the callback only logs when code is 0.
        mClient.write(mac,
                BluetoothUUID.RX_SERVICE_UUID,
                BluetoothUUID.RX_CHAR_UUID,
                order.getBytes(),
                new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        if (code == 0) {
                            Logger.i(TAG, "onResponse: 指令 发送成功");

                        }

                    }
                });
    }

    private void setLeftNotify(String mac_l) {
        // Unsubscribes first and subscribes inside the unnotify callback, so the subscription is
        // replaced rather than stacked; notify runs whatever code unnotify returns.
        mClient.unnotify(mac_l, BluetoothUUID.RX_SERVICE_UUID,
                BluetoothUUID.TX_CHAR_UUID,
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                        mClient.notify(mac_l,
                                BluetoothUUID.RX_SERVICE_UUID,
                                BluetoothUUID.TX_CHAR_UUID,
                                new BleNotifyResponse() {
                                    @Override
                                    public void onNotify(UUID service, UUID character, byte[] value) {
                                        // Decodes the bytes with the platform default charset.
                                        String str = new String(value);
                                        // A left message containing "unlock ok" sends the PIN
                                        // command (type 0) to the right device; any other left
                                        // message sends the fixed command (type 1) to the right
                                        // device.
                                        Logger.i(TAG, "onNotify: 左脚消息" + str);
                                        //解锁成功返回数据
                                        if (str.contains("unlock ok")) {
                                            //右脚指令
                                            writeStr(mac_r, 0);

                                        }else {
                                            writeStr(mac_r, 1);
                                        }
                                    }

                                    @Override
                                    public void onResponse(int code) {

                                    }
                                });
                    }
                });
    }

    /**
     * Runs from initView with the stored MAC, and again after each successful right-foot connect
     * with the address found by searchBle.
     */
    private void setRightNotify(String mac_r) {
        // Same replace-then-subscribe order as setLeftNotify, applied to the right MAC.
        mClient.unnotify(mac_r, BluetoothUUID.RX_SERVICE_UUID,
                BluetoothUUID.TX_CHAR_UUID,
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                        mClient.notify(mac_r,
                                BluetoothUUID.RX_SERVICE_UUID,
                                BluetoothUUID.TX_CHAR_UUID,
                                new BleNotifyResponse() {
                                    @Override
                                    public void onNotify(UUID service, UUID character, byte[] value) {
                                        String str = new String(value);
                                        Logger.i(TAG, "onNotify: 右脚消息" + str);
                                        // Only "unlock ok" from the right side is acted on: it
                                        // resends the fixed command to the left device, which can
                                        // restart the left-to-right chain.
                                        if (str.contains("unlock ok")) {
                                            Logger.i(TAG, "onNotify: 双脚解锁成功");
                                            writeStr(mac_l, 1);
                                        }
                                    }

                                    @Override
                                    public void onResponse(int code) {

                                    }
                                });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running scan, then removes the shared status listener for both MACs.
        mClient.stopSearch();
        mClient.unregisterConnectStatusListener(mac_l, mBleConnectStatusListener);
        mClient.unregisterConnectStatusListener(mac_r, mBleConnectStatusListener);
        // Setting the flag ends any connect retry loop still running from a failed attempt.
        isStopConnect = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }


}
