/*
 * Shows a modal dialog that scans for BLE devices, matches them by name to the left and right
 * Bluetooth names in a DeviceBean, connects both, and then offers to bind the device to the
 * current user. showDialogForBle builds the view, registers a broadcast receiver and starts
 * searchBle. When the scan stops, the matched addresses are stored in BleInfo, and either status
 * is set to 1 for a re-search or connect() is called. Both connect callbacks feed checkConnect,
 * which after the second callback sets status to 2 (bind) or 0 (close). The OK button reads status
 * to pick its action, and dismissing the dialog stops the scan and unregisters the receiver.
 */
package com.welvizo.magicsoccer.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.common.commonutil.Logger;
import com.braravex.common.commonutil.ToastUitl;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.info.UserInfo;
import com.welvizo.magicsoccer.service.BleNotifyService;
import com.welvizo.magicsoccer.ui.main.bean.DeviceBean;
import com.welvizo.magicsoccer.ui.more.activity.ConnectActivity;

import java.util.ArrayList;

/**
 * One instance holds the views and progress state of one dialog; each showDialogForBle call
 * overwrites these fields.
 */
public class BleBindDialog {
    private Activity mContext;
    public Dialog mDialog;
    private static final String TAG = "BleBindDialog";
    private View gv_loading;
    /**
     * Found devices build up here across every search of this instance, because nothing here
     * clears the list, so a re-search still matches devices seen in earlier rounds.
     */
    private ArrayList<SearchResult> bleList = new ArrayList<>();
    private BluetoothClient mClient;
    private TextView tv_title;
    private ImageView iv_left_connect;
    private ImageView iv_right_connect;
    private ImageView iv_left_foot_connect;
    private ImageView iv_right_foot_connect;
    private ImageView iv_close;
    /**
     * Drives the OK button: 0 dismisses and finishes the activity, 1 starts a new search, 2
     * requests binding. It starts at 0.
     */
    private int status = 0;
    private TextView bt_ok;
    /**
     * Copied from BleInfo at the end of each search; empty when that side's device name was not
     * found.
     */
    private String mac_l;
    private String mac_r;
    /**
     * Last values returned by getConnectStatus, updated only when the stored address for that side
     * is non-empty.
     */
    private int left_status = 0;
    private int right_status = 0;
    private DeviceBean deviceBean;

    /**
     * 蓝牙连接
     */

    public Dialog showDialogForBle(final Activity context, final DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
        mContext = context;
        // With a null bean no view, receiver or scan is created and the caller gets null.
        if (deviceBean != null) {
            View connectView = LayoutInflater.from(context).inflate(R.layout.dialog_connect, null);
            iv_close = connectView.findViewById(R.id.iv_connect_dialog_close);
            iv_left_connect = connectView.findViewById(R.id.iv_connect_dialog_left);
            iv_right_connect = connectView.findViewById(R.id.iv_connect_dialog_right);
            iv_left_foot_connect = connectView.findViewById(R.id.iv_connect_dialog_left_foot);
            iv_right_foot_connect = connectView.findViewById(R.id.iv_connect_dialog_right_foot);
            tv_title = connectView.findViewById(R.id.tv_connect_dialog_title);
            bt_ok = connectView.findViewById(R.id.bt_connect_dialog_ok);
            gv_loading = connectView.findViewById(R.id.gv_connect_dialog_loading);
            mClient = AppApplication.instance.getBluetoothClient();
            //关闭按钮的监听事件和确认按钮的监听事件
            iv_close.setOnClickListener(onClickListener);
            bt_ok.setOnClickListener(onClickListener);
            iv_close.setVisibility(View.VISIBLE);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BleInfo.left_unlock_success);
            intentFilter.addAction(BleInfo.left_connect_fail);
            intentFilter.addAction(BleInfo.right_unlock_success);
            intentFilter.addAction(BleInfo.right_connect_fail);
            // Paired with the unregisterReceiver call in the dismiss listener below.
            mContext.registerReceiver(bleConnectReceiver, intentFilter);
            // The scan callbacks write to bt_ok and status, which are already set at this point.
            searchBle();
            mDialog = new Dialog(context, R.style.CustomDialog);
            mDialog.setContentView(connectView);
            mDialog.setCanceledOnTouchOutside(false);
            // Back presses and outside taps are ignored, so the close icon or the OK button are
            // the only ways out.
            mDialog.setCancelable(false);
            mDialog.show();
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Ends any scan still running and releases the receiver registered above,
                    // whichever button caused the dismiss.
                    mClient.stopSearch();
                    mContext.unregisterReceiver(bleConnectReceiver);
                }
            });
            return mDialog;
        }
        return null;
    }

    /**
     * The close icon dismisses the dialog. The OK action
     * depends on status, which is set by the search and connect results.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_connect_dialog_close:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.bt_connect_dialog_ok:
                    // The button's text always matches status, because each place that sets status
                    // also sets the text.
                    switch (status) {
                        case 0:
                            //关闭对话框并退出页面
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            // The hosting activity is finished even after a failed connection,
                            // because status 0 is also what checkConnect sets on failure.
                            mContext.finish();
                            break;
                        case 1:
                            //重新搜索蓝牙设备
                            gv_loading.setVisibility(View.VISIBLE);
                            bt_ok.setText(R.string.please_wait);
                            bt_ok.setClickable(false);
                            searchBle();
                            break;
                        case 2:
                            //绑定
                            ((ConnectActivity) mContext).mPresenter.requestBindUser
                                    (deviceBean.getDeviceInfo().getDevice_sn(), UserInfo
                                            .getIntMes(UserInfo.user_id));
                            mDialog.dismiss();
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Scans for BLE devices in three rounds of 3000 ms each. All decisions are made in
     * onSearchStopped, not per device.
     */
    private void searchBle() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)   // 先扫BLE设备3次，每次3s
                .build();

        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                bt_ok.setClickable(false);
                bt_ok.setText(R.string.searching_device);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Keeps one entry per result, as judged by SearchResult equality.
                if (!bleList.contains(device)) {
                    bleList.add(device);
                }
            }

            @Override
            public void onSearchStopped() {
                Logger.i(TAG, "onSearchStopped: ");
                // Clears both stored addresses before matching, so an address from an earlier
                // search cannot survive a round in which that device was not seen.
                BleInfo.setStringMes(BleInfo.left_ble_mac, "");
                BleInfo.setStringMes(BleInfo.right_ble_mac, "");
                for (int i = 0; i < bleList.size(); i++) {
                    Log.i(TAG, "onSearchStopped: " + bleList.get(i).getName() + "     " +
                            deviceBean.getDeviceInfo().getBluetooth_l() + "   " +
                            deviceBean.getDeviceInfo().getBluetooth_r());
                    // A device matches only when its name equals the configured name exactly. If
                    // several devices share a name, the one later in the list wins.
                    if (bleList.get(i).getName().equals(deviceBean.getDeviceInfo().getBluetooth_l
                            ())) {
                        BleInfo.setStringMes(BleInfo.left_ble_mac, bleList.get(i).getAddress());
                    }
                    if (bleList.get(i).getName().equals(deviceBean.getDeviceInfo().getBluetooth_r
                            ())) {
                        BleInfo.setStringMes(BleInfo.right_ble_mac, bleList.get(i).getAddress());
                    }
                }
                mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
                mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
                // If either side is missing, the user is asked to search again. For example, if
                // only the left name matched, mac_r is empty, a right-side toast is shown and
                // status becomes 1.
                if (TextUtils.isEmpty(mac_r) && TextUtils.isEmpty(mac_l)) {
                    ToastUitl.showShort(R.string.no_found_device);
                    bt_ok.setClickable(true);
                    bt_ok.setText(R.string.re_search);
                    status = 1;
                } else if (TextUtils.isEmpty(mac_l)) {
                    ToastUitl.showShort(R.string.no_found_left_device);
                    bt_ok.setClickable(true);
                    bt_ok.setText(R.string.re_search);
                    status = 1;
                } else if (TextUtils.isEmpty(mac_r)) {
                    ToastUitl.showShort(R.string.no_found_right_device);
                    bt_ok.setClickable(true);
                    bt_ok.setText(R.string.re_search);
                    status = 1;
                } else {
                    // The listener and the notify service are started before connecting, so that
                    // they are in place when both sides connect.
                    AppApplication.instance.registerBleConnectListner();
                    Intent intent = new Intent(mContext, BleNotifyService.class);
                    mContext.startService(intent);
                    connect();
                }

            }

            @Override
            public void onSearchCanceled() {

            }
        });
    }

    /**
     * Counts finished connect callbacks since the last connect() call. checkConnect acts once it
     * reaches 2.
     */
    private int connectNum;

    /**
     * Both connections are started at once. Their callbacks arrive separately and in any order,
     * which is why the counter is reset first.
     */
    private void connect() {
        connectNum = 0;
        connectLeft();
        connectRight();
    }

    private void connectRight() {
        if (!TextUtils.isEmpty(mac_r)) {
            // A response code of 0 is treated as success. Either way, the right-side icons show
            // the outcome before checkConnect counts this callback.
            mClient.connect(mac_r, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    Log.i(TAG, "右脚连接状态onResponse: " + code);
                    if (code == 0) {
                        Logger.i(TAG, "onResponse: 右脚连接成功");
                        iv_right_connect.setVisibility(View.VISIBLE);
                        iv_right_connect.setSelected(true);
                        iv_right_foot_connect.setSelected(true);
                    } else {
                        iv_right_connect.setVisibility(View.VISIBLE);
                        iv_right_connect.setSelected(false);
                        iv_right_foot_connect.setSelected(false);
                        Logger.i(TAG, "onResponse: 右脚连接失败");
                    }
                    checkConnect();
                }
            });
        }
    }

    private void connectLeft() {
        if (!TextUtils.isEmpty(mac_l)) {
            // Mirrors connectRight for the left address and icons.
            mClient.connect(mac_l, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    Log.i(TAG, "左脚连接状态onResponse: " + code);
                    if (code == 0) {
                        Logger.i(TAG, "onResponse: 左脚连接成功");
                        iv_left_connect.setVisibility(View.VISIBLE);
                        iv_left_connect.setSelected(true);
                        iv_left_foot_connect.setSelected(true);
                    } else {
                        Logger.i(TAG, "onResponse: 左脚连接失败");
                        iv_left_connect.setVisibility(View.VISIBLE);
                        iv_left_connect.setSelected(false);
                        iv_left_foot_connect.setSelected(false);
                    }
                    checkConnect();
                }
            });
        }
    }

    /**
     * Synchronized so that the two callbacks cannot both miss or both pass the count check. On the
     * second call it asks the client for each side's status. Example: left 2 and right not 2 gives
     * status 0, a "close" button, and only the right icons deselected.
     */
    private synchronized void checkConnect() {
        connectNum++;
        if (connectNum >= 2) {
            String left_mac = BleInfo.getStringMes(BleInfo.left_ble_mac);
            String right_mac = BleInfo.getStringMes(BleInfo.right_ble_mac);
            if (!TextUtils.isEmpty(left_mac)) {
                left_status = mClient.getConnectStatus(left_mac);
            }
            if (!TextUtils.isEmpty(right_mac)) {
                right_status = mClient.getConnectStatus(right_mac);
            }
            Logger.i(TAG, "checkConnect: left_status   " + left_status + "   right_status   " +
                    right_status);
            // Both sides must report status 2 for binding to be offered. Any other pair takes the
            // failure branch.
            if ((left_status == 2 && right_status == 2)) {
                ToastUitl.showShort(R.string.device_connect_success_please_bind);
                tv_title.setText(R.string.connect_success);
                iv_left_connect.setVisibility(View.VISIBLE);
                iv_left_connect.setSelected(true);
                iv_left_foot_connect.setSelected(true);
                iv_right_connect.setVisibility(View.VISIBLE);
                iv_right_connect.setSelected(true);
                iv_right_foot_connect.setSelected(true);
                status = 2;
                bt_ok.setClickable(true);
                bt_ok.setText(R.string.bind);
            } else {
                ToastUitl.showLong(R.string.device_connect_fail_re_scan);
                bt_ok.setClickable(true);
                bt_ok.setText(R.string.close);
                // Returns the OK button to dismiss-and-finish. A new scan is not offered after a
                // connect failure.
                status = 0;
                if (left_status != 2) {
                    iv_left_connect.setVisibility(View.VISIBLE);
                    iv_left_connect.setSelected(false);
                    iv_left_foot_connect.setSelected(false);
                }
                if (right_status != 2) {
                    iv_right_connect.setVisibility(View.VISIBLE);
                    iv_right_connect.setSelected(false);
                    iv_right_foot_connect.setSelected(false);
                }
            }
        }
    }

    /**
     * The instance registered for the four BleInfo actions in showDialogForBle and unregistered
     * when the dialog is dismissed.
     */
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();

    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
