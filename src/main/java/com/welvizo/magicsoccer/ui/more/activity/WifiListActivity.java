/*
 * Shows the Wi-Fi networks stored on two Bluetooth devices, a left one and a right one, and lets
 * the user add or remove entries through other screens. initView sends command 108 to both
 * devices, or opens the connect dialog when there is no connection. Replies arrive as broadcasts
 * to BleConnectReceiver, which records each side's count, map and comma-joined strings and sets
 * that side's isGet flag. checkWifi waits for both flags, draws one row per network only when the
 * two maps are equal, and then sends command 124 to both devices. Returning from SetWifiActivity
 * or DeleteWifiActivity with a matching result code clears the rows and re-queries with command
 * 102.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.inuker.bluetooth.library.BluetoothClient;
import com.welvizo.magicsoccer.AppApplication;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.ui.main.dialog.BleConnectDialog;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.BluetoothUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WifiListActivity extends BaseActivity {

    private static final String TAG = "WifiListActivity";
    /**
     * onActivityResult tests resultCode, not requestCode, against these two values, so the list
     * reloads only when the started screen sets 9999 or 8888 as its result.
     */
    private static final int DELETE_CODE = 9999;
    private static final int SET_CODE = 8888;
    @BindView(R.id.ll_wifi_list_list)
    LinearLayout llWifiListList;
    @BindView(R.id.bt_wifi_list_activity_set)
    Button btWifiListActivitySet;
    private BluetoothClient mClient;
    private IntentFilter intentFilter;
    /**
     * Both addresses are read once, when the activity object is built, and are never reassigned,
     * so every write from this instance goes to those addresses.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    /**
     * One bean is reused for every write: each send sets cmd first, and the same JSON is written
     * to one or both sides.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    private Gson mGson = new Gson();
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /**
     * leftWifiNum gates the add button and starts at 0 before any reply; the param fields hold the
     * last wifi_state value received for each side.
     */
    private int leftWifiNum, rightWifiNum, leftParam1, rightParam1;
    /**
     * Filled from the get_wifi broadcasts; rightWifi is set to null when the right side reports
     * zero networks.
     */
    private HashMap<String, String> leftWifi, rightWifi;//ssid -> 密码
    /**
     * Comma-joined strings from the same broadcasts; the rows themselves are built from leftWifi,
     * not from these strings.
     */
    private String leftSsid, rightSsid, leftPasswd, rightPasswd;
    /**
     * Set by the get_wifi broadcasts; checkWifi acts only when both are true, and onActivityResult
     * clears both before re-querying.
     */
    private boolean isGetRightWifi = false;
    private boolean isGetLeftWifi = false;
    /**
     * Created on first use with setCancelable(false), so back cannot close it; a reply, checkWifi
     * or onDestroy has to dismiss it.
     */
    private Dialog loadingDialog;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        mClient = AppApplication.instance.getBluetoothClient();
        // Seven actions: reconnect, plus list reply, open-Wi-Fi and Wi-Fi state for each side.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.connect_success);
        intentFilter.addAction(BleInfo.left_get_wifi);
        intentFilter.addAction(BleInfo.right_get_wifi);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);
        intentFilter.addAction(BleInfo.left_wifi_state);
        intentFilter.addAction(BleInfo.right_wifi_state);
        // Without a connection only the connect dialog opens; the query then starts when
        // connect_success reaches the receiver.
        if (!BluetoothUtils.isConnect()) {
            new BleConnectDialog().showDialogForBle(this);
        } else {
            bleWriteBean.setCmd(108);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            // The add button stays disabled until a reply re-enables it: any right reply does, a
            // left reply only when its count is zero.
            btWifiListActivitySet.setClickable(false);
            // An existing dialog is reused and just re-shown, so repeated queries never stack
            // dialogs.
            if (loadingDialog == null) {
                loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.query_wifi_dialog_body)).show();
                loadingDialog.setCancelable(false);
            } else {
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_list;
    }

    @OnClick({R.id.bt_wifi_list_activity_set})
    public void onViewClicked() {
        // Taps repeated quickly on the same id are ignored; a leftWifiNum of 0 or 1 opens
        // SetWifiActivity, and 2 or more shows the no_more_three_wifi toast instead.
        if (!ButtonUtils.isFastDoubleClick(R.id.bt_wifi_list_activity_set)) {
            if (leftWifiNum >= 2) {
                ToastUitl.showShort(getResources().getString(R.string.no_more_three_wifi));
            } else {
                startActivityForResult(SetWifiActivity.class, SET_CODE);
            }
        }
    }

    /**
     * Does nothing until both sides have reported. Rows are appended, never replaced here, so
     * callers that re-query clear llWifiListList first, as onActivityResult does.
     */
    private synchronized void checkWifi() {
        if (isGetLeftWifi && isGetRightWifi) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // HashMap.equals compares key-value pairs regardless of order: {a=1, b=2} and {b=2,
            // a=1} are equal, but a different password for one SSID makes them unequal, and then
            // no rows are drawn.
            if (leftWifi.equals(rightWifi)) {
                String[] ssid = rightSsid.split(",");
                String[] passwd = rightPasswd.split(",");
                // Row order follows HashMap iteration, not the order in which the device listed
                // its networks.
                Iterator<Map.Entry<String, String>> iter = leftWifi.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    String key = entry.getKey();
                    String val = entry.getValue();
                    // attachToRoot is false, so the row is returned unattached and added
                    // explicitly with addView below.
                    View view = LayoutInflater.from(WifiListActivity.this).inflate(R.layout.item_wifi_item, llWifiListList,
                            false);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // key and val are captured per iteration, so each row's listener
                            // passes its own SSID and password to DeleteWifiActivity.
                            Intent intent = new Intent(WifiListActivity.this, DeleteWifiActivity.class);
                            intent.putExtra("ssid", key);
                            intent.putExtra("passwd", val);
                            startActivityForResult(intent, DELETE_CODE);
                        }
                    });
                    TextView tv_ssid = (TextView) view.findViewById(R.id.tv_wifi_item_name);
                    tv_ssid.setText(key);
                    llWifiListList.addView(view);
                }
            }
            // Command 124 goes to both devices after every completed comparison, whether or not
            // rows were drawn.
            bleWriteBean.setCmd(124);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rows and the isGet flags are cleared before command 102 is re-sent, so the list is
        // built once, from both new reports.
        if (resultCode == SET_CODE || resultCode == DELETE_CODE) {
            llWifiListList.removeAllViews();
            isGetLeftWifi = false;
            isGetRightWifi = false;
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
        }
    }

    /**
     * Handles each device reply by action; connect_success writes to both devices, and every other
     * branch writes only to the side that reported.
     */
    class BleConnectReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "--------------------------------------onReceive: " + intent.getAction());
            // After a reconnect, command 102 is sent to both devices, as in onActivityResult.
            if (intent.getAction().equals(BleInfo.connect_success)) {
                bleWriteBean.setCmd(102);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                btWifiListActivitySet.setClickable(false);
                if (loadingDialog == null) {
                    loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.query_wifi_dialog_body)).show();
                    loadingDialog.setCancelable(false);
                } else {
                    if (!loadingDialog.isShowing())
                        loadingDialog.show();
                }
            } else if (intent.getAction().equals(BleInfo.left_wifi_state)) {
                // A missing param1 reads as 0 and takes the command 102 branch; 1, 2 and 3 send
                // command 113 to the left device, and any other value sends nothing.
                leftParam1 = intent.getIntExtra("param1", 0);
                switch (leftParam1) {
                    case 0:
                        bleWriteBean.setCmd(102);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        bleWriteBean.setCmd(113);
                        BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
                        break;
                    default:
                        break;
                }
            } else if (intent.getAction().equals(BleInfo.right_wifi_state)) {
                // Mirrors the left branch, writing only to the right device.
                rightParam1 = intent.getIntExtra("param1", 0);
                Log.i(TAG, "onReceive: "+rightParam1);
                switch (rightParam1) {
                    case 0:
                        bleWriteBean.setCmd(102);
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        break;
                    case 1:
                    case 2:
                    case 3:
                        bleWriteBean.setCmd(113);
                        BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
                        break;
                    default:
                        break;
                }
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                //打开WiFi
                bleWriteBean.setCmd(113);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {
                //打开WiFi
                bleWriteBean.setCmd(113);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.left_get_wifi)) {
                //获取WiFi列表
                isGetLeftWifi = true;
                // A missing num counts as 0. A zero count dismisses the dialog and enables the
                // button but never calls checkWifi, so no rows are drawn and command 124 is not
                // sent.
                leftWifiNum = intent.getIntExtra("num", 0);
                if (leftWifiNum == 0) {
                    ToastUitl.showShort(R.string.wifi_is_null);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    btWifiListActivitySet.setClickable(true);
                } else {
                    // If the right reply has not arrived yet, checkWifi returns at once; the right
                    // branch calls it later, once leftWifiNum is nonzero.
                    leftWifi = (HashMap<String, String>) intent.getSerializableExtra("leftWifi");
                    leftSsid = intent.getStringExtra("ssid");
                    Log.i(TAG, "onReceive: " + leftSsid);
                    leftPasswd = intent.getStringExtra("passwd");
                    checkWifi();
                }
            } else if (intent.getAction().equals(BleInfo.right_get_wifi)) {
                //获取WiFi列表
                isGetRightWifi = true;
                rightWifiNum = intent.getIntExtra("num", 0);
                // A right count of zero clears the right list and runs the comparison once the
                // left side has reported networks.
                if (rightWifiNum != 0) {
                    rightWifi = (HashMap<String, String>) intent.getSerializableExtra("rightWifi");
                    rightSsid = intent.getStringExtra("ssid");
                    Log.i(TAG, "onReceive: " + rightSsid);
                    rightPasswd = intent.getStringExtra("passwd");
                    btWifiListActivitySet.setClickable(true);
                    // checkWifi also runs from the left branch, so whichever reply comes second
                    // triggers the comparison.
                    if (leftWifiNum != 0) {
                        checkWifi();
                    }
                } else {
                    rightWifi = null;
                    btWifiListActivitySet.setClickable(true);
                    if (leftWifiNum != 0) {
                        checkWifi();
                    }
                }
            }
        }
    }

    /**
     * 求数组交集的方法
     */
    public static String[] intersect(String[] arr1, String[] arr2) {
        // Duplicates in arr1 are dropped by the contains check, and the result holds each string
        // found in both arrays once, in HashSet order; for example {a, b, b} and {b, c, b} give
        // {b}.
        List<String> list = new LinkedList<String>();
        Set<String> common = new HashSet<String>();
        for (String str : arr1) {
            if (!list.contains(str)) {
                list.add(str);
            }
        }
        for (String str : arr2) {
            if (list.contains(str)) {
                common.add(str);
            }
        }
        // Passing an empty array makes toArray allocate a new array of exactly the needed size.
        String[] result = {};
        return common.toArray(result);
    }

    /**
     * 求数组 {arr1 与 arr2 的差集} 的方法
     */
    public static String[] substract(String[] arr1, String[] arr2) {
        // Keeps the first occurrence of each arr1 string, in order, then removes any that also
        // occur in arr2; since duplicates are already gone, a single remove suffices. For example
        // {a, b, a, c} minus {b} gives {a, c}.
        LinkedList<String> list = new LinkedList<String>();
        for (String str : arr1) {
            if (!list.contains(str)) {
                list.add(str);
            }
        }
        for (String str : arr2) {
            if (list.contains(str)) {
                list.remove(str);
            }
        }
        String[] result = {};
        return list.toArray(result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so replies that arrive while SetWifiActivity or DeleteWifiActivity
        // is on top are not received.
        registerReceiver(bleConnectReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(bleConnectReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onBackClick() {
        super.onBackClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before its reference is dropped, so a showing dialog does not
        // outlive the activity's window.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

}
