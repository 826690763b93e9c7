/*
 * Shows a modal dialog that scans for BLE devices, picks out the left and right devices by their
 * stored names, saves their MAC addresses in BleInfo, then connects to both and shows the result.
 * showDialogForBle registers a receiver and starts searchBle. When the scan stops, a missing
 * device sets status to 1 (search again); otherwise the notify service is started and connect is
 * called. Each connect response and each received broadcast calls checkConnect, which sets status
 * to 0 or 2 from the client's connection state. The shared status field decides what the OK button
 * does. Dismissing the dialog stops the search and unregisters the receiver.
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
import com.welvizo.magicsoccer.service.BleNotifyService;

import java.util.ArrayList;

public class BleConnectDialog {
    /**
     * Null until showDialogForBle runs; the click handlers check it before dismissing.
     */
    public Dialog mDialog;
    private ImageView iv_close;
    private ImageView iv_left_connect;
    private ImageView iv_right_connect;
    private TextView bt_ok;
    private View gv_loading;
    private Activity mContext;
    /**
     * Entries are only added, never removed, so devices found in earlier searches are matched
     * again after a re-search.
     */
    private ArrayList<SearchResult> bleList = new ArrayList<>();
    private BluetoothClient mClient;
    private TextView tv_title;
    private ImageView iv_left_foot_connect;
    private ImageView iv_right_foot_connect;
    /**
     * Both MACs are read back from BleInfo after each scan, so they may be empty when a device was
     * not matched.
     */
    private String mac_r;
    private String mac_l;
    /**
     * Compared with 2 in checkConnect and only refreshed when the stored MAC is non-empty, so
     * otherwise they keep their last value, starting at 0.
     */
    private int left_status = 0;
    private int right_status = 0;
    private static final String TAG = "BleBindDialog";
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * 0 makes OK close the dialog, 1 makes it search again, 2 makes it announce success; written
     * by the scan callback and checkConnect, read by the click listener.
     */
    private int status = 0;
    /**
     * Counts checkConnect calls since the last connect(); the result is only evaluated from the
     * second call on.
     */
    private int connectNum;

    /**
     * Creates and shows a new dialog, and registers the receiver on the given activity; each call
     * is balanced by the unregister in the dismiss listener.
     */
    public Dialog showDialogForBle(Activity context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_connect, null);

        iv_close = (ImageView) view.findViewById(R.id.iv_connect_dialog_close);
        iv_left_connect = (ImageView) view.findViewById(R.id.iv_connect_dialog_left);
        iv_right_connect = (ImageView) view.findViewById(R.id.iv_connect_dialog_right);
        iv_left_foot_connect = (ImageView) view.findViewById(R.id.iv_connect_dialog_left_foot);
        iv_right_foot_connect = (ImageView) view.findViewById(R.id.iv_connect_dialog_right_foot);
        tv_title = (TextView) view.findViewById(R.id.tv_connect_dialog_title);
        bt_ok = (TextView) view.findViewById(R.id.bt_connect_dialog_ok);
        gv_loading = view.findViewById(R.id.gv_connect_dialog_loading);

        // The client comes from the application object, so the scan and connections are shared
        // with the rest of the app.
        mClient = AppApplication.instance.getBluetoothClient();

        iv_close.setOnClickListener(onClickListener);
        bt_ok.setOnClickListener(onClickListener);

        iv_close.setVisibility(View.VISIBLE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.left_unlock_success);
        intentFilter.addAction(BleInfo.left_connect_fail);
        intentFilter.addAction(BleInfo.right_unlock_success);
        intentFilter.addAction(BleInfo.right_connect_fail);

        // Registered before the search starts, so unlock or failure broadcasts sent during
        // connecting are not missed.
        mContext.registerReceiver(bleConnectReceiver,intentFilter);

        searchBle();

        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.setContentView(view);
        // With both flags off, only the close icon or the OK button can end the dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Stops any scan still running, so its callbacks do not update views of a closed
                // dialog.
                mClient.stopSearch();
                mContext.unregisterReceiver(bleConnectReceiver);
            }
        });
        return mDialog;
    }

    private void searchBle() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(1000, 3)  // 扫BLE蓝牙1s，重复3次
                .build();

        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                bt_ok.setClickable(false);
                bt_ok.setText(R.string.searching_device);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Skips devices already listed, so repeated sightings across the three scan rounds
                // add one entry.
                if (!bleList.contains(device)) {
                    bleList.add(device);
                }
            }

            @Override
            public void onSearchStopped() {
                Logger.i(TAG, "onSearchStopped: ");
                // For each found device whose name equals a stored side name, that device's
                // address is saved for the side; a later match overwrites an earlier one. Nothing
                // here clears a stored MAC, so a value saved before this scan still counts as
                // found.
                for (int i = 0; i < bleList.size(); i++) {
                    if (bleList.get(i).getName().equals(BleInfo.getStringMes(BleInfo.left_ble_name))) {
                        BleInfo.setStringMes(BleInfo.left_ble_mac, bleList.get(i).getAddress());
                    }
                    if (bleList.get(i).getName().equals(BleInfo.getStringMes(BleInfo.right_ble_name))) {
                        BleInfo.setStringMes(BleInfo.right_ble_mac, bleList.get(i).getAddress());
                    }
                }

                mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
                mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);

                // A side is treated as found when its saved MAC is non-empty. If either side is
                // missing, OK becomes "search again" (status 1); connecting only starts when both
                // MACs are present.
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
                    // The listener and notify service are set up before connect() so they are in
                    // place when the connections complete.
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

    private void connect() {
        // Resets the counter, then issues both connect requests at once without waiting; their
        // responses may arrive in either order.
        connectNum = 0;
        connectLeft();
        connectRight();
    }

    private void connectRight() {
        // An empty MAC skips the request, so no response arrives and checkConnect gets one call
        // fewer from this side.
        if (!TextUtils.isEmpty(mac_r)) {
            mClient.connect(mac_r, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    // Response code 0 is taken as success; any other code shows this side as
                    // failed until checkConnect decides the final state.
                    if (code == 0) {
                        Logger.i(TAG, "onResponse: 右脚连接成功");
                        iv_right_connect.setVisibility(View.VISIBLE);
                        iv_right_connect.setSelected(true);
                        iv_right_foot_connect.setSelected(true);
                    } else {
                        Logger.i(TAG, "onResponse: 右脚连接失败");
                        iv_right_connect.setVisibility(View.VISIBLE);
                        iv_right_connect.setSelected(false);
                        iv_right_foot_connect.setSelected(false);
                    }
                    checkConnect();
                }
            });
        }
    }

    private void connectLeft() {
        if (!TextUtils.isEmpty(mac_l)) {
            mClient.connect(mac_l, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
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
     * Synchronized because both connect callbacks and the receiver call it. Example: left responds
     * (count 1, nothing happens), right responds (count 2, state evaluated), then an unlock
     * broadcast arrives (count 3, evaluated again). Broadcasts count too, so one broadcast before
     * the second response can trigger evaluation after only one response.
     */
    synchronized private void checkConnect() {
        connectNum++;
        if (connectNum >= 2) {
            String left_mac = BleInfo.getStringMes(BleInfo.left_ble_mac);
            String right_mac = BleInfo.getStringMes(BleInfo.right_ble_mac);
            if (!TextUtils.isEmpty(left_mac)) {
                // The result is read from the client rather than taken from the response codes;
                // only the value 2 counts as connected.
                left_status = mClient.getConnectStatus(left_mac);
            }
            if (!TextUtils.isEmpty(right_mac)) {
                right_status = mClient.getConnectStatus(right_mac);
            }
            Logger.i(TAG, "checkConnect: left_status   " + left_status + "   right_status   " + right_status);
            // Only when both sides report 2 does OK become the confirm action (status 2); every
            // re-evaluation can switch this back.
            if (left_status == 2 && right_status == 2) {
                ToastUitl.showShort(R.string.device_connect_success_please_enter_ok);
                tv_title.setText(R.string.connect_success);
                iv_left_connect.setVisibility(View.VISIBLE);
                iv_left_connect.setSelected(true);
                iv_left_foot_connect.setSelected(true);
                iv_right_connect.setVisibility(View.VISIBLE);
                iv_right_connect.setSelected(true);
                iv_right_foot_connect.setSelected(true);
                status = 2;
                bt_ok.setClickable(true);
                bt_ok.setText(R.string.ok);

            } else {
                // Any side not at 2 makes OK close the dialog (status 0) instead of searching
                // again.
                ToastUitl.showLong(R.string.device_connect_fail_re_scan);
                bt_ok.setClickable(true);
                bt_ok.setText(R.string.close);
                status = 0;
                // Only the failing side is marked, so icons of a side that did connect keep their
                // selected state.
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

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // One listener serves both the close icon and the OK button, dispatching on view id.
            switch (view.getId()) {
                case R.id.iv_connect_dialog_close:
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case R.id.bt_connect_dialog_ok:
                    switch (status) {
                        case 0://未连接
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            break;
                        case 1://未找到设备 重新搜索
                            // The button stays unclickable until the new scan's stop callback sets
                            // it clickable again.
                            gv_loading.setVisibility(View.VISIBLE);
                            bt_ok.setText(R.string.please_wait);
                            bt_ok.setClickable(false);
                            searchBle();
                            break;
                        case 2://查询成功 连接成功
                            // The success broadcast is sent before dismissing, and dismissing then
                            // unregisters this dialog's receiver.
                            Intent intent = new Intent(BleInfo.connect_success);
                            mContext.sendBroadcast(intent);
                            mDialog.dismiss();
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Listens for the four left/right unlock-success and connect-fail actions but does not read
     * which one arrived; each delivery simply triggers another check.
     */
    class BleConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkConnect();
        }
    }

}
