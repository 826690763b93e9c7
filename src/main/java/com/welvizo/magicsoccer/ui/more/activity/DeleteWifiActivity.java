/*
 * Shows a saved Wi-Fi network's ssid and password, and removes that network from a device with two
 * Bluetooth modules, left and right. A delete tap shows a non-cancelable loading dialog and writes
 * command 102 to the left module. Every later step is driven by broadcasts caught by
 * BleConnectReceiver, which is registered only between onResume and onPause. The writes run left
 * 102, right 102, left 119 with the ssid, then right 119 with the ssid. The final right_delet_wifi
 * broadcast closes the screen with result DELETE_CODE.
 */
package com.welvizo.magicsoccer.ui.more.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.braravex.common.base.BaseActivity;
import com.braravex.common.commonutil.ToastUitl;
import com.hss01248.dialog.StyledDialog;
import com.welvizo.magicsoccer.R;
import com.welvizo.magicsoccer.info.BleInfo;
import com.welvizo.magicsoccer.utils.Bluetooth.BleWriteUtils;
import com.welvizo.magicsoccer.utils.Bluetooth.bean.BleWriteBean;
import com.welvizo.magicsoccer.utils.ButtonUtils;

/**
 * 忘记此网络
 */

public class DeleteWifiActivity extends BaseActivity {
    private static final int DELETE_CODE = 9999;
    private static final int SET_CODE = 8888;
    @BindView(R.id.bt_delete_wifi_activity_delete)
    Button btDeleteWifiActivityDelete;
    @BindView(R.id.tv_delete_wifi_activity_ssid)
    TextView tvDeleteWifiActivitySsid;
    @BindView(R.id.tv_delete_wifi_activity_pwd)
    TextView tvDeleteWifiActivityPwd;
    private String ssid, passwd;
    private Dialog loadingDialog;

    /*****
     * 蓝牙连接
     ********************************************************************/
    private Gson mGson = new Gson();
    /**
     * One bean is reused for every write. Each step sets cmd, and the 119 steps also set action 1
     * and the ssid before Gson serializes the bean.
     */
    private BleWriteBean bleWriteBean = new BleWriteBean();
    /**
     * Both MACs are read once, when the activity object is created.
     */
    private String mac_l = BleInfo.getStringMes(BleInfo.left_ble_mac);
    private String mac_r = BleInfo.getStringMes(BleInfo.right_ble_mac);
    private IntentFilter intentFilter;
    private BleConnectReceiver bleConnectReceiver = new BleConnectReceiver();
    /*****
     * 蓝牙连接
     ********************************************************************/

    @Override
    public void initPresenter() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_wifi;
    }

    @Override
    public void initView() {
        ssid = getIntent().getStringExtra("ssid");
        passwd = getIntent().getStringExtra("passwd");

        tvDeleteWifiActivityPwd.setText(passwd);
        tvDeleteWifiActivitySsid.setText(ssid);
        intentFilter = new IntentFilter();
        intentFilter.addAction(BleInfo.left_delet_wifi);
        intentFilter.addAction(BleInfo.right_delet_wifi);
        intentFilter.addAction(BleInfo.left_open_wifi);
        intentFilter.addAction(BleInfo.right_open_wifi);

    }

    @OnClick({R.id.bt_delete_wifi_activity_delete})
    public void onViewClicked() {

        if (!ButtonUtils.isFastDoubleClick()) {
            // The loading dialog is built on the first tap and shown again on later taps instead
            // of being recreated.
            if (loadingDialog == null) {
                loadingDialog = StyledDialog.buildLoading(getResources().getString(R.string.deleting_wifi)).show();
                loadingDialog.setCancelable(false);
            } else {
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
            bleWriteBean.setCmd(102);
            BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));

        }else{
            ToastUitl.showShort(R.string.fast_double_click);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration follows the visible lifecycle, so a broadcast sent while the screen is
        // paused is not received and the sequence stops at that step.
        registerReceiver(bleConnectReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(bleConnectReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here as well, so that a dialog still showing when the sequence never finished
        // does not outlive the activity.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }


    class BleConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each action triggers the next write, alternating sides. Left open leads to right
            // 102, right open to left 119, left delete to right 119, and right delete ends the
            // sequence.
            if (intent.getAction().equals(BleInfo.left_delet_wifi)) {
                bleWriteBean.setCmd(119);
                bleWriteBean.setAction(1);
                bleWriteBean.setStr(ssid);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_delet_wifi)) {
                ToastUitl.showShort(R.string.delete_wifi_success);
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                // The result carries no intent, only DELETE_CODE.
                DeleteWifiActivity.this.setResult(DELETE_CODE);
                finish();
            } else if (intent.getAction().equals(BleInfo.left_open_wifi)) {
                bleWriteBean.setCmd(102);
                BleWriteUtils.writeBle(mac_r, mGson.toJson(bleWriteBean));
            } else if (intent.getAction().equals(BleInfo.right_open_wifi)) {
                bleWriteBean.setCmd(119);
                bleWriteBean.setAction(1);
                bleWriteBean.setStr(ssid);
                BleWriteUtils.writeBle(mac_l, mGson.toJson(bleWriteBean));
            }
        }
    }

}
